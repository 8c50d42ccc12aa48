/*
 * Click handler that routes a click to the model store activity's back handling, as a system back
 * press would.
 */
package app.listeners;

import android.view.View;

import com.selvetra.crealityscan.ui.ModelStoreActivity;

public class BackClickListener implements View.OnClickListener {

    public final ModelStoreActivity activity;

    public BackClickListener(ModelStoreActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
