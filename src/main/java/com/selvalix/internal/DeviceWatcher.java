package com.selvalix.internal;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;
import android.util.Log;

/**
 * Watches USB devices being attached and detached while a scan context lives. An attached device
 * the app may not open yet gets a permission request, so the native core can open it.
 */
public class DeviceWatcher {
	private static final String TAG = "DeviceWatcher";
	private static final String ACTION_USB_PERMISSION = "com.selvalix.internal.USB_PERMISSION";

	private final Context context;
	private final UsbManager usbManager;

	private final BroadcastReceiver receiver = new BroadcastReceiver( ) {
		@Override
		public void onReceive( Context ctx, Intent intent ) {
			UsbDevice device = intent.getParcelableExtra( UsbManager.EXTRA_DEVICE );
			if ( null == device ) {
				return;
			}
			if ( UsbManager.ACTION_USB_DEVICE_ATTACHED.equals( intent.getAction( ) ) ) {
				Log.i( TAG, "attached: " + device.getDeviceName( ) );
				requestPermission( device );
			} else if ( UsbManager.ACTION_USB_DEVICE_DETACHED.equals( intent.getAction( ) ) ) {
				Log.i( TAG, "detached: " + device.getDeviceName( ) );
			}
		}
	};

	public DeviceWatcher( Context ctx ) {
		context = ctx;
		usbManager = (UsbManager) ctx.getSystemService( Context.USB_SERVICE );
		IntentFilter filter = new IntentFilter( );
		filter.addAction( UsbManager.ACTION_USB_DEVICE_ATTACHED );
		filter.addAction( UsbManager.ACTION_USB_DEVICE_DETACHED );
		context.registerReceiver( receiver, filter );
		// Devices plugged in before the watcher started get the same request as new ones.
		if ( null != usbManager ) {
			for ( UsbDevice device : usbManager.getDeviceList( ).values( ) ) {
				requestPermission( device );
			}
		}
	}

	private void requestPermission( UsbDevice device ) {
		if ( null == usbManager || usbManager.hasPermission( device ) ) {
			return;
		}
		Intent intent = new Intent( ACTION_USB_PERMISSION ).setPackage( context.getPackageName( ) );
		usbManager.requestPermission( device,
				PendingIntent.getBroadcast( context, 0, intent, PendingIntent.FLAG_IMMUTABLE ) );
	}

	/**
	 * Stops watching.
	 */
	public void close( ) {
		context.unregisterReceiver( receiver );
	}
}
