/*
 * Hides the main page's blurred background image when a dialog that has this listener is
 * dismissed; MainPageClickListener is where that image is shown.
 */
package app.listeners;

import android.content.DialogInterface;
import android.view.View;

import com.selvetra.crealityscan.ui.MainPageActivity;

public class MainPageDismissListener implements DialogInterface.OnDismissListener {
    private final MainPageActivity activity;

    public MainPageDismissListener(MainPageActivity mainPageActivity) {
        activity = mainPageActivity;
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        activity.binding.ivBgBlur.setVisibility(View.GONE);
    }
}
