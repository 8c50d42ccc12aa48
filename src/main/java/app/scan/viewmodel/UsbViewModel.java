package app.scan.viewmodel;

import android.app.Application;
import android.content.Context;

import app.scan.ScanEngine;
import app.scan2.DeviceStateManager;

import java.util.Objects;

public class UsbViewModel extends ProjectViewModel {
    public DeviceStateManager repository;

    public UsbViewModel(Application application) {
        super(application);
        Context context = application.getApplicationContext();
        // Double-checked creation: the second test inside the lock stops two threads from each
        // building a DeviceStateManager.
        if (DeviceStateManager.instance == null) {
            synchronized (DeviceStateManager.class) {
                if (DeviceStateManager.instance == null) {
                    DeviceStateManager.instance = new DeviceStateManager(context);
                }
            }
        }
        repository = DeviceStateManager.instance;
    }

    public String getUsbType() {
        ScanEngine device = repository.scanController;
        // Throws NullPointerException when no scan controller is attached.
        Objects.requireNonNull(device);
        String usbType;
        try {
            usbType = device.camera.getDeviceUsbType();
        } catch (Exception e) {
            android.support.v4.media.b_2.m(e, android.support.v4.media.b_2.j("Get connect usb type failed:"));
            // Any failure while reading the type yields an empty string instead of an exception.
            usbType = "";
        }
        return usbType;
    }
}
