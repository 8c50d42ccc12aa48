/*
 * Click listener that calls the version info screen's onBackPressed, the same method the system
 * back key calls.
 */
package app.listeners;

import android.view.View;

import com.selvetra.crealityscan.ui.VersionInfoActivity;

/**
 * 版本信息返回监听
 */
public class VersionInfoBackListener implements View.OnClickListener {
    private final VersionInfoActivity activity;

    public VersionInfoBackListener(VersionInfoActivity versionInfoActivity) {
        activity = versionInfoActivity;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}
