/*
 * On dialog confirm, starts a device firmware upgrade. It shows the progress dialog, copies a .bin
 * asset into the cache directory and passes its bytes to the scan context's upgrade with a
 * progress listener. Any exception in those steps dismisses the progress dialog and sends the
 * upgrade-failed message to a DeviceMessageHandler for the activity's device state. As a LiveData
 * observer, it updates config child 0 with value 0 for a non-empty ScanInfo list.
 */
package app.listeners;

import androidx.lifecycle.Observer;

import com.selvetra.crealityscan.ui.MainPageActivity;
import com.selvalix.orbbecscan.OBScanMessageID;

import java.io.File;
import java.util.List;
import java.util.Objects;

import callback.DialogCallback;
import model.ScanInfo;
import log.Logger;
import app.scan.ScanController;
import app.scan.UpgradeProgressListener;
import app.scan2.DeviceMessageHandler;
import app.scan2.DeviceStateManager;
import utils.FileUtils;

/**
 * 设备固件升级回调
 */
public class MainPageUpgradeCallbacks implements Observer, DialogCallback {
    private final MainPageActivity activity;

    public MainPageUpgradeCallbacks(MainPageActivity mainPageActivity) {
        activity = mainPageActivity;
    }

    @Override
    public void onConfirm() {
        activity.upgradeProgressDialog.show();
        DeviceStateManager manager = activity.viewModel.usbState;
        ScanController scanController = manager.scanController;
        DeviceMessageHandler handler = new DeviceMessageHandler(manager);
        Objects.requireNonNull(scanController);
        try {
            scanController.upgradeListener = handler;
            // The asset is found by its .bin suffix and copied into the cache directory under the
            // same name; the whole file is then read into memory for the upgrade call.
            String fileName = FileUtils.findFileBySuffix(scanController.context, ".bin");
            String filePath = scanController.context.getCacheDir() + File.separator + fileName;
            FileUtils.ensureFile(filePath);
            FileUtils.copyAssetFile(scanController.context, fileName, filePath);
            scanController.scanContext.deviceUpgrade(java.nio.file.Files.readAllBytes(new File(filePath).toPath()), new UpgradeProgressListener(scanController));
        } catch (Exception exception) {
            // A step that throws closes the progress and shows the upgrade failure dialog.
            Logger.e("Device firmware upgrade failed:" + exception.getMessage());
            activity.upgradeProgressDialog.dismiss();
            handler.handleMessage(OBScanMessageID.OB_SCAN_MESSAGE_ID_DEVICE_UPGRADE_FAILED);
        }
    }

    @Override
    public void onCancel() {

    }


    @Override
    public void onChanged(Object object) {
        List<ScanInfo> infoList = (List<ScanInfo>) object;
        if (infoList != null && infoList.size() > 0) {
            for (ScanInfo scanInfo : infoList) {
                Objects.requireNonNull(scanInfo);
                // The entry only passes the null check, so a list of n entries makes the same
                // update n times.
                activity.updateConfigChild(0, 0);
            }
        }
    }


    @Override
    public void onDismiss() {
    }
}
