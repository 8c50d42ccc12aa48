/*
 * Turns firmware upgrade status messages from the scanner into feedback on the main page. Every
 * status is logged first. Success shows a long toast, while any of the three failure messages
 * opens a blocking notification dialog. Other message IDs match no case and have no effect beyond
 * the log line.
 */
package com.selvetra.crealityscan.ui;

import android.widget.Toast;

import androidx.lifecycle.Observer;

import com.selvetra.crealityscan.R;
import com.selvalix.orbbecscan.OBScanMessageID;

import app.dialogs.NotificationDialog;
import app.toast.ToastUtils;
import log.Logger;

public class FirmwareUpgradeResultObserver implements Observer<OBScanMessageID> {

    /**
     * Used as the context for strings, the toast and the dialog, and as the holder of the dialog's
     * reference.
     */
    public final MainPageActivity activity;

    public FirmwareUpgradeResultObserver(MainPageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(OBScanMessageID id) {
        Logger.d("DeviceFirmwareUpgradeStatus:" + id);
        switch (id) {
            case OB_SCAN_MESSAGE_ID_DEVICE_UPGRADE_SUCCESS: {
                ToastUtils.showToast(activity, activity.getString(R.string.device_firmware_upgrade_success), Toast.LENGTH_LONG);
                break;
            }
            // A failed upgrade or reboot gets a dialog with no buttons that cannot be cancelled
            // (a disconnect closes it). Its only reference is kept in activity.firmwareDialog.
            case OB_SCAN_MESSAGE_ID_DEVICE_UPGRADE_FAILED:
            case OB_SCAN_MESSAGE_ID_DEVICE_UPGRADE_FAILED_IMAGE_PROBLEM:
            case OB_SCAN_MESSAGE_ID_DEVICE_UPGRADE_REBOOT_FAILED: {
                NotificationDialog.Builder builder = new NotificationDialog.Builder(activity);
                builder.cancelable = false;
                builder.showCancel = false;
                builder.showOk = false;
                builder.message = activity.getString(R.string.device_firmware_upgrade_reboot_failed);
                (activity.firmwareDialog = builder.build()).show();
                break;
            }
        }
    }

}
