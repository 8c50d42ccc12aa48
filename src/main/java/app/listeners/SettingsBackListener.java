/*
 * Click listener that calls the settings screen's onBackPressed, the same method the system back
 * key calls.
 */
package app.listeners;

import android.view.View;

import com.selvetra.crealityscan.ui.SettingsActivity;

/**
 * 返回按键监听
 */
public class SettingsBackListener implements View.OnClickListener {
    private final SettingsActivity activity;

    public SettingsBackListener(SettingsActivity settingsActivity) {
        activity = settingsActivity;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}
