/*
 * Banner click listener for the main page that keeps a reference to the main page activity.
 */
package app.listeners;

import com.selvetra.crealityscan.ui.MainPageActivity;
import com.selvetra.crealityscan.ui.view.MainBannerLayout;

public class MainBannerListener implements MainBannerLayout.OnBannerClickListener {

    public final MainPageActivity activity;

    public MainBannerListener(MainPageActivity activity) {
        this.activity = activity;
    }
}
