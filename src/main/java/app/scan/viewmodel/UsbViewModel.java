/*
 * Project view model that also gets the process-wide DeviceStateManager, creating it under a
 * double-checked lock on first use. getUsbType reads the connection type from the device info of
 * that manager's scan controller and falls back to an empty string when the lookup throws.
 */
package app.scan.viewmodel;

import android.app.Application;
import android.content.Context;

import app.scan.ScanController;
import app.scan2.DeviceStateManager;

import java.util.Objects;

import log.Logger;

public class UsbViewModel extends ProjectViewModel {
    public DeviceStateManager usbState;

    public UsbViewModel(Application application) {
        super(application);
        Context context = application.getApplicationContext();
        if (DeviceStateManager.instance == null) {
            synchronized (DeviceStateManager.class) {
                if (DeviceStateManager.instance == null) {
                    DeviceStateManager.instance = new DeviceStateManager(context);
                }
            }
        }
        usbState = DeviceStateManager.instance;
    }

    public String getUsbType() {
        ScanController device = usbState.scanController;
        // A null scanController throws here, outside the try, so it is not turned into the empty
        // result.
        Objects.requireNonNull(device);
        String usbType;
        try {
            usbType = device.scanContext.getDeviceInfo().getConnectionType();
        } catch (Exception e) {
            Logger.e("Get connect usb type failed:" + e.getMessage());
            // Callers get "" rather than an exception when the device info cannot be read.
            usbType = "";
        }
        return usbType;
    }
}
