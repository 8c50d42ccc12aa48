/*
 * Shows or hides the blurred background image on the settings screen as the settings adapter
 * reports. Showing captures the current screen and sets a radius-5 blur of it.
 */
package app.listeners;

import android.graphics.Bitmap;
import android.view.View;

import com.selvetra.crealityscan.ui.SettingsActivity;

import adapters.SettingAdapter;
import app.context.ContextUtils;

/**
 * 设置页背景模糊回调
 */
public class SettingsBlurCallback implements SettingAdapter.BlurVisibilityCallback {
    private final SettingsActivity activity;

    public SettingsBlurCallback(SettingsActivity settingsActivity) {
        activity = settingsActivity;
    }

    @Override
    public void onBlurVisibilityChanged(boolean visible) {
        if (visible) {
            // A new capture and blurred bitmap are made on each show, while hiding only changes
            // visibility and keeps the old bitmap set.
            Bitmap screenshot = ContextUtils.captureBackground(activity);
            activity.binding.ivBgBlur.setVisibility(View.VISIBLE);
            activity.binding.ivBgBlur.setImageBitmap(ContextUtils.blurBitmap(activity, screenshot, 5));
        } else {
            activity.binding.ivBgBlur.setVisibility(View.GONE);
        }
    }
}
