/*
 * Refreshes the main page whenever the scanner connection state changes. On disconnect it closes
 * the device info, upgrade progress and firmware dialogs. In both states it swaps the status icon,
 * fills the device info dialog with name, serial number and USB type, and warns about USB 2.0. It
 * then replays the scan settings read through PreferenceUtils.getScanConfig into the scan config
 * popup by programmatically clicking the matching options, so the popup's own click handlers apply
 * each choice.
 */
package app.listeners;

import android.text.TextUtils;
import android.widget.Toast;

import androidx.lifecycle.Observer;

import com.selvetra.crealityscan.R;
import com.selvetra.crealityscan.databinding.DailogBodyRegionSelectorBinding;
import com.selvetra.crealityscan.databinding.DailogObjectSelectorBinding;
import com.selvetra.crealityscan.databinding.PopwindowModelConfigBinding;
import com.selvetra.crealityscan.ui.MainPageActivity;

import app.scan.ScanController;
import app.scan.config.BodySelectorPopup;
import app.scan.config.ObjectSelectorPopup;
import app.scan.config.ScanConfigPopup;
import app.toast.ToastUtils;
import log.Logger;
import utils.PreferenceUtils;

public class DeviceStatusObserver implements Observer<Boolean> {

    public final MainPageActivity activity;

    public DeviceStatusObserver(MainPageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Boolean isConnect) {
        // deviceInfoDialog is used without a null check; the other two dialogs are null-checked
        // since they exist only once opened, firmwareDialog for instance being set only when the
        // upgrade prompt is built.
        if (!isConnect) {
            if (activity.deviceInfoDialog.isShowing()) {
                activity.deviceInfoDialog.dismiss();
            }
            if (activity.upgradeProgressDialog != null) {
                activity.upgradeProgressDialog.dismiss();
            }
            if (activity.firmwareDialog != null) {
                activity.firmwareDialog.dismiss();
            }
        }
        int statusIcon = isConnect
                ? R.drawable.ic_device_connect_halfway
                : R.drawable.ic_device_disconnect_halfway;
        activity.binding.ivDeviceStatus.setImageDrawable(activity.getDrawable(statusIcon));

        ScanController nameController = activity.viewModel.usbState.scanController;
        String deviceName;
        // Any failure reading the device info, including a null controller or scan context, falls
        // back to an empty name so the dialog still updates.
        try {
            deviceName = nameController.scanContext.getDeviceInfo().getScannerName();
        } catch (Exception e) {
            Logger.e("Get device name failed:" + e.getMessage());
            deviceName = "";
        }
        activity.deviceInfoDialog.binding.tvDeviceName.setText(deviceName);

        // Starts empty so a failed lookup leaves the serial field blank.
        String serialNumber = "";
        ScanController serialController = activity.viewModel.usbState.scanController;
        try {
            serialNumber = serialController.scanContext.getDeviceInfo().getScannerSN();
        } catch (Exception e) {
            Logger.e("Get device serial number failed:" + e.getMessage());
        }
        activity.deviceInfoDialog.binding.tvDeviceSn.setText(serialNumber);

        String usbType = activity.viewModel.getUsbType();
        activity.deviceInfoDialog.binding.tvUsbType.setText(usbType);
        // Only the exact string "USB2.0" triggers the notice; the type is fetched again here
        // rather than reusing usbType.
        if (TextUtils.equals(activity.viewModel.getUsbType(), "USB2.0")) {
            ToastUtils.showToast(activity, activity.getString(R.string.usb_2_0_notice), Toast.LENGTH_LONG);
        }

        ScanConfigPopup scanConfigWindow = activity.scanConfigWindow;
        if (scanConfigWindow != null) {
            // Restore the saved selections by clicking the matching items

            ObjectSelectorPopup objectSelector = scanConfigWindow.objectSelector;
            DailogObjectSelectorBinding objectBinding = objectSelector.binding;
            // The value at index 0 drives the object choice: 1, 2 and 3 click the small, middle
            // and big items, and any other value clicks nothing.
            int objectSize = PreferenceUtils.getScanConfig(objectSelector.context, 0);
            // Marks the small item selected before the saved value is replayed, so it remains the
            // selection when the saved value matches none of the three.
            objectSelector.setItemSelected(objectBinding.clSmallObj, true);
            if (objectSize == 1) {
                objectBinding.clSmallObj.callOnClick();
            } else if (objectSize == 2) {
                objectBinding.clMiddleObj.callOnClick();
            } else if (objectSize == 3) {
                objectBinding.clBigObj.callOnClick();
            }

            BodySelectorPopup bodyRegionSelector = scanConfigWindow.bodySelector;
            DailogBodyRegionSelectorBinding bodyBinding = bodyRegionSelector.binding;
            // The body selector reads the same index 0 value: 4 clicks the full body item, 0 the
            // face item, and 1 to 3 click nothing here.
            int bodyRegion = PreferenceUtils.getScanConfig(bodyRegionSelector.context, 0);
            if (4 == bodyRegion) {
                bodyBinding.clBody.callOnClick();
            } else if (bodyRegion == 0) {
                bodyBinding.clFace.callOnClick();
            }

            PopwindowModelConfigBinding configBinding = scanConfigWindow.binding;
            // Index 0 is read a third time to colour the popup summary, e.g. a value of 2 tints
            // the object icons and label blue and the body icons black, while 0 or 4 does the
            // reverse.
            int scanObject = PreferenceUtils.getScanConfig(scanConfigWindow.context, 0);
            int blue = R.color.model_manage_icon_blue;
            // 1, 2 and 3 are object sizes, anything else is a body region
            if (1 == scanObject || 2 == scanObject || 3 == scanObject) {
                configBinding.ivObject.setColorFilter(scanConfigWindow.context.getColor(blue));
                configBinding.ivObjSelected.setColorFilter(scanConfigWindow.context.getColor(blue));
                configBinding.tvSelectedObj.setTextColor(scanConfigWindow.context.getColor(blue));
                configBinding.ivBody.setColorFilter(scanConfigWindow.context.getColor(R.color.black));
                configBinding.ivBodySelected.setColorFilter(scanConfigWindow.context.getColor(R.color.black));
            } else {
                configBinding.ivBodySelected.setColorFilter(scanConfigWindow.context.getColor(blue));
                configBinding.ivBody.setColorFilter(scanConfigWindow.context.getColor(blue));
                configBinding.tvSelectedBody.setTextColor(scanConfigWindow.context.getColor(blue));
                configBinding.ivObject.setColorFilter(scanConfigWindow.context.getColor(R.color.black));
                configBinding.ivObjSelected.setColorFilter(scanConfigWindow.context.getColor(R.color.black));
            }

            // Index 1 picks the feature type: 0 clicks geometry, 1 clicks texture, and other
            // values leave the current choice.
            int featureType = PreferenceUtils.getScanConfig(scanConfigWindow.context, 1);
            if (featureType == 0) {
                configBinding.clFeatureTypeGeometry.callOnClick();
            } else if (1 == featureType) {
                configBinding.clFeatureTypeTexture.callOnClick();
            }

            int scanQuality = PreferenceUtils.getScanConfig(scanConfigWindow.context, 2);
            // The high-quality option is enabled first so that replaying a saved value of 1 can
            // click it; index 2 gives 0 for fast.
            scanConfigWindow.setOptionEnabled(configBinding.clScanHighQuality, true);
            if (scanQuality == 0) {
                configBinding.clFast.callOnClick();
            } else if (1 == scanQuality) {
                configBinding.clScanHighQuality.callOnClick();
            }

            // Index 3 picks colour mapping: 0 clicks the mapped option, 1 the no-mapping option.
            int colorMapping = PreferenceUtils.getScanConfig(scanConfigWindow.context, 3);
            if (colorMapping == 0) {
                configBinding.clColorMapped.callOnClick();
            } else if (1 == colorMapping) {
                configBinding.clNoMapping.callOnClick();
            }
        } else {
            // Without the popup nothing is restored; only an error is logged.
            Logger.error("refreshModelConfigWindow failed: mModelConfigWindow is uninitialized!");
        }
    }

}
