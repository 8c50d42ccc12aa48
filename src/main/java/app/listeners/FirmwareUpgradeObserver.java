package app.listeners;

import androidx.lifecycle.Observer;

import com.selvetra.crealityscan.R;
import com.selvetra.crealityscan.ui.MainPageActivity;

import app.dialogs.NotificationDialog;
import log.Logger;

/**
 * Shows a firmware upgrade prompt whenever an upgrade URL is posted; the URL is only logged.
 */
public class FirmwareUpgradeObserver implements Observer<String> {

    public final MainPageActivity activity;

    public FirmwareUpgradeObserver(MainPageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(String url) {
        Logger.debug(url);
        NotificationDialog.Builder builder = new NotificationDialog.Builder(activity);
        // Not cancelable and no cancel button, so the upgrade action is the only exit. Stored in
        // firmwareDialog so a disconnect dismisses it.
        builder.cancelable = false;
        builder.showCancel = false;
        builder.message = activity.getString(R.string.device_firmware_upgrade_notice);
        builder.okText = activity.getString(R.string.upgrade);
        builder.callback = new MainPageUpgradeCallbacks(activity);
        (activity.firmwareDialog = builder.build()).show();
    }

}
