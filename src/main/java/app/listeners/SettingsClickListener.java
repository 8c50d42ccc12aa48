/*
 * Click listener for settings links, chosen by an action id fixed at construction. Action 0 opens
 * the user manual address from a string resource with a view intent, and any other value opens the
 * FAQ screen.
 */
package app.listeners;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.selvetra.crealityscan.R;
import com.selvetra.crealityscan.ui.FaqActivity;
import com.selvetra.crealityscan.ui.SettingsActivity;

/**
 * 设置点击监听
 */
public final class SettingsClickListener implements View.OnClickListener {
    private final int action;
    private final SettingsActivity activity;

    public SettingsClickListener(SettingsActivity settingsActivity, int action) {
        this.action = action;
        this.activity = settingsActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                // An implicit ACTION_VIEW intent, so the system chooses an app that can show the
                // parsed address.
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(activity.getString(R.string.selvetra_scan_user_manual_url)));
                activity.startActivity(intent);
                break;
            default:
                // FAQ
                // Unlike the manual, the FAQ is an in-app screen started with an explicit intent.
                this.activity.startActivity(new Intent(this.activity, FaqActivity.class));
        }
    }
}
