/*
 * Owns one native scan context. The constructor prepares the log directories, takes a Wi-Fi
 * multicast lock, creates the native handle and starts a DeviceWatcher, and destroy tears these
 * down again. Each listener setter keeps the caller's listener in a field. It then gives native
 * code an adapter that turns raw integer ids into enum constants, drops unknown ids, and wraps the
 * data handle in a message object. Every public instance method first checks for a non-zero
 * handle, so after a failed nCreate or after destroy, calls throw OBScanException.
 */
package com.selvalix.orbbecscan;

import android.content.Context;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import com.selvalix.internal.DeviceWatcher;

import java.io.File;

/**
 * The context of the application, used to find the scan devices and initialize the
 * global components.
 */
public class OBScanContext extends LobsClass {
	private final static String TAG = "OBScanContext";
	/**
	 * The adapters read these listener fields at each callback instead of capturing them, so
	 * registering again replaces the delegate for later callbacks.
	 */
	private OBScanDeviceMessageIDListener deviceMsgIdListener; //设备消息监听接口
	private OBScanHardwareInfoListener hardwareInfoListener; //硬件信息监听接口
	private OBScanDataMessageListener dataMsgListener; //数据消息监听接口
	private OBScanProcessMessageListener processMsgListener; //处理消息监听接口
	private OBScanControlMessageListener controlMessageListener; //控制消息监听接口


	/**
	 * Kept so getWifiConnectionType can look up the Wi-Fi service.
	 */
	private Context context;
	private DeviceWatcher deviceWatcher;
	/**
	 * Held from construction until destroy, and released only after the native handle is
	 * destroyed.
	 */
	private WifiManager.MulticastLock multicastLock;



	/**
	 * Get the version number of the SDK core.
	 * @return the version number of the SDK core.
	 */
	public static String getCoreVersionName( ) {
		// Needs no handle, so it works without constructing a context; the native library loads
		// when the class initializes.
		return nGetCoreVersionName( );
	}

	private native static String nGetCoreVersionName( );




	/**
	 * (Re)Registers the event call back for device messages.
	 * @param l the listener to device messages.
	 */
	public void setDeviceMessageListener( OBScanDeviceMessageIDListener l ) {
		throwInitializeException( );

		if ( null == l ) {
			throw new OBScanException( "setDeviceMessageListener: bad argument, the listener is null!" );
		}

		deviceMsgIdListener = l;
		// The adapter converts the raw id with OBScanDeviceMessageID.get. An id with no constant
		// is logged at error level and dropped, and dataHandle is not used for device messages.
		nSetDeviceMessageListener( handle, new OBScanMessageListenerImpl( ) {
			public void onMessage( int messageID, long dataHandle ) {
				OBScanDeviceMessageID msgID = OBScanDeviceMessageID.get( messageID );
				if ( null == msgID ) {
					Log.e( TAG, "onMessage: unknown device message id:" + messageID + "!" );
					return;
				}

				if ( null != deviceMsgIdListener ) {
					deviceMsgIdListener.onMessageID( msgID );
				}
			}
		} );
	}

	private native static void nSetDeviceMessageListener( long handle, OBScanMessageListenerImpl l );

	/**
	 * Request the hardware info of the device.
	 *
	 * @param l the listener to hardware info message.
	 */
	public void setHardwareInfoListener( final OBScanHardwareInfoListener l ) {
		throwInitializeException( );

		if ( null == l ) {
			throw new OBScanException( "setHardwareInfoListener: bad argument, the listener is null!" );
		}

		hardwareInfoListener = l;
		// Each call issues a new native request. The adapter packs the four values into an
		// OBScanHardwareInfo and passes it to whichever listener is stored when the reply arrives.
		nGetHardwareInfo( handle, new OBScanHardwareInfoListenerImpl( ) {
			public void onHardwareInfo( float freeMemory, float totalMemory, float temperature, boolean powerStatus ) {
				OBScanHardwareInfo hwInfo = new OBScanHardwareInfo( freeMemory, totalMemory, temperature, powerStatus );
				if ( null != hardwareInfoListener )
					hardwareInfoListener.onHardwareInfo( hwInfo );
			}
		} );
	}

	private native static void nGetHardwareInfo( long handle, OBScanHardwareInfoListenerImpl l );

	private static interface OBScanHardwareInfoListenerImpl {
		void onHardwareInfo( float freeMemory, float totalMemory, float temperature, boolean powerStatus );
	}

	/**
	 * (Re)Register the event callback to receive data frames, RGBD data streams, etc. from data messages. 
	 * @param l This listener will be registered to receive data.
	 */
	public void setDataMessageListener( OBScanDataMessageListener l ) {

		throwInitializeException( );

		if ( null == l ) {
			throw new OBScanException( "setDataMessageListener: bad argument, the listener is null!" );
		}
		this.dataMsgListener = l;

		// Unknown data ids are logged as warnings and dropped. A known id is wrapped with its
		// dataHandle in an OBScanDataMessage, whose getData picks the payload type.
		nSetDataMessageListener( handle, new OBScanMessageListenerImpl( ) {
			public void onMessage( int messageID, long dataHandle ) {
				OBScanDataMessageID msgID = OBScanDataMessageID.get( messageID );
				if ( null == msgID ) {
					Log.w( TAG, "onMessage: unknown data message id!" );
					return;
				}

				if ( null != dataMsgListener )
					dataMsgListener.onMessage( new OBScanDataMessage( msgID, dataHandle ) );
			}
		} );
	}

	private native static void nSetDataMessageListener( long handle, OBScanMessageListenerImpl l );

	/**
	 * (Re)Registers callbacks for process messages.
	 * @param l the callback listener to receive process messages.
	 */
	public void setProcessMessageListener( OBScanProcessMessageListener l ) {
		throwInitializeException( );

		if ( null == l ) {
			throw new OBScanException( "setProcessMessageListener: bad argument, the listener is null!" );
		}
		processMsgListener = l;

		// Follows the same path as data messages, but wraps the id in an OBScanProcessMessage.
		nSetProcessMessageListener( handle, new OBScanMessageListenerImpl( ) {
			public void onMessage( int messageID, long dataHandle ) {
				OBScanProcessMessageID msgID = OBScanProcessMessageID.get( messageID );
				if ( null == msgID ) {
					Log.w( TAG, "onMessage: unknown process message id!" );
					return;
				}

				if ( null != processMsgListener ) {
					processMsgListener.onMessage( new OBScanProcessMessage( msgID, dataHandle ) );
				}
			}
		} );
	}

	private native static void nSetProcessMessageListener( long handle, OBScanMessageListenerImpl l );

	/**
	 * (Re)Register to receive callbacks for control messages. \n
	 * Control messages such as button messages are supported. \n
	 * @param l A callback Listener for control messages
	 */
	public void setControlMessageListener( OBScanControlMessageListener l ) {
		throwInitializeException( );

		if ( null == l ) {
			throw new OBScanException( "setControlMessageListener: bad argument, the listener is null!" );
		}
		controlMessageListener = l;

		// Control ids, such as button presses, are wrapped in OBScanControlMessage, which reads a
		// float payload for some of them.
		nSetControlMessageListener( handle, new OBScanMessageListenerImpl( ) {
			public void onMessage( int messageID, long dataHandle ) {
				OBScanControlMessageID msgID = OBScanControlMessageID.get( messageID );
				if ( null == msgID ) {
					Log.w( TAG, "onMessage, unknown control message id!" );
					return;
				}

				if ( null != controlMessageListener )
					controlMessageListener.onMessage( new OBScanControlMessage( msgID, dataHandle ) );
			}
		} );
	}

	private native static void nSetControlMessageListener( long handle, OBScanMessageListenerImpl l );

	/**
	 * Get the device scan configuration information.
	 * @param idx Gets the array subscript of the device scan configuration information.
	 * @return The device scan configuration information.
	 */
	public String getDeviceScanConfig( int idx ) {
		throwInitializeException( );
		// idx goes to native code with no range check on the Java side.
		return nGetDeviceScanConfig( handle, idx );
	}

	private native static String nGetDeviceScanConfig( long handle, int idx );

	/**
	 * Use for Android devices with keys, such as volume Keys, to check if device key messages are responding.
	 */
	public boolean getDeviceKeyMuteStatus( ) {
		throwInitializeException( );
		return nGetDeviceKeyMuteStatus( handle );
	}

	private native static boolean nGetDeviceKeyMuteStatus( long handle );

	/**
	* @param isMute whether the device key messages are muted.
	*/
	public void configKeyMute( boolean isMute ) {
		throwInitializeException( );

		nConfigKeyMute( handle, isMute );

	}

	private native static void nConfigKeyMute( long handle, boolean muted );

	/**
	 * Get the basic information about the currently connected device.
	 * @return Information about the current device.
	 * If no device is connected, null is returned.
	 */
	public OBScanDeviceInfo getDeviceInfo( ) {

		// Goes through getDeviceInfoList, which checks the handle. A zero native list handle comes
		// back as null here and is reported as an exception, not returned as null.
		OBScanDeviceInfoList infoList = getDeviceInfoList( );
		if ( null == infoList ) {
			throw new OBScanException( "getDeviceInfo failed: didn't set the device message listener!" );
		}

		// An empty device list is the only case in which this method returns null.
		if ( 0 == infoList.getDeviceInfoCount( ) ) {
			Log.w( TAG, "getDeviceInfo: no device connected yet!" );
			return null;
		}
		// Only the first device in the list is reported, even when the list holds several.
		OBScanDeviceInfo deviceInfo = infoList.getDeviceInfo( 0 );

		// An "Ethernet" type is replaced with the phone's Wi-Fi label. For example, a connection
		// on 802.11ac makes connectionType "Wi-Fi 5", and a standard the mapping does not know
		// makes it "Wi-Fi".
		if ( TextUtils.equals( "Ethernet", deviceInfo.connectionType ) ) {
			deviceInfo.connectionType = getWifiConnectionType( );
		}


		return deviceInfo;
	}

	/**
	 * Returns null instead of wrapping a zero handle in OBScanDeviceInfoList.
	 */
	private OBScanDeviceInfoList getDeviceInfoList( ) {
		throwInitializeException( );
		long infoListHandle = nGetDeviceInfoList( handle );
		if ( 0 == infoListHandle ) {
			return null;
		}
		return new OBScanDeviceInfoList( infoListHandle );
	}

	private native static long nGetDeviceInfoList( long handle );

	/**
	 * Uses the context stored by the constructor. It throws instead of returning null when the
	 * Wi-Fi service or the connection info is missing.
	 */
	private String getWifiConnectionType( ) {

		WifiManager wifiManager = (WifiManager) context.getSystemService( Context.WIFI_SERVICE );
		if ( null == wifiManager ) {
			throw new OBScanException( "getWifiConnectionType: get wifiManager failed!" );
		}
		//Get network connection information
		WifiInfo wifiInfo = wifiManager.getConnectionInfo( );
		if ( null == wifiInfo ) {
			throw new OBScanException( "getWifiConnectionType: get wifiInfo failed!" );
		}
		// Get the connection type.
		String wifiConnectionType = "Wi-Fi";
		// getWifiStandard exists only from API level 30 (R), so older releases keep the plain
		// "Wi-Fi" label. From R on, only 11n, 11ac and 11ax map to a label, and any other reported
		// standard keeps the plain label.
		if ( Build.VERSION.SDK_INT >= Build.VERSION_CODES.R ) {
			switch ( wifiInfo.getWifiStandard( ) ) {
			case ScanResult.WIFI_STANDARD_11N:
				wifiConnectionType = "Wi-Fi 4";
				break;
			case ScanResult.WIFI_STANDARD_11AC:
				wifiConnectionType = "Wi-Fi 5";
				break;
			case ScanResult.WIFI_STANDARD_11AX:
				wifiConnectionType = "Wi-Fi 6";
				break;
			default:
				break;
			}
		}
		return wifiConnectionType;

	}

	/**
	 * Upgrade the firmware. \n
	 * @param imageBytes Firmware data. \n
	 * @param l the listener to get upgrade progress.
	 */
	public void deviceUpgrade( final byte[] imageBytes, final OBScanProgressListener l ) {
		throwInitializeException( );

		if ( null == l ) {
			throw new OBScanException( "Invalid argument, listener is null!" );
		}

		if ( null == imageBytes || imageBytes.length <= 0 ) {
			throw new OBScanException( "Invalid argument, imageBytes is invalid!" );
		}

		// The caller's listener is captured directly, not stored in a field. Each upgrade
		// therefore reports progress only to the listener passed with it, and the float progress
		// is forwarded unchanged.
		nDeviceUpgrade( handle, imageBytes, new DeviceUpgradeListenerImpl( ) {
			public void onProgress( float progress ) {
				l.onProgress( progress );
			}
		} );
	}

	private native static void nDeviceUpgrade( long handle, byte[] imageBytes, DeviceUpgradeListenerImpl l );

	/**
	 * Create a scan session.
	 * @param config the session config with output directory and name.
	 * @return the session, or null if it could not be created.
	 */
	public OBScanSession createSession( OBScanSessionConfig config ) {
		throwInitializeException( );

		if ( null == config ) {
			throw new OBScanException( "Invalid argument, config is null!" );
		}

		String outputDir = config.getOutputDir( );
		String name = config.getName( );
		// Both the output directory and the name must be non-empty before the native call.
		if ( TextUtils.isEmpty( outputDir ) || TextUtils.isEmpty( name ) ) {
			throw new OBScanException( "Invalid argument, the config outputDir or name is empty!" );
		}

		// The local handle shadows the field. this.handle is the context's native handle, while
		// the returned value is the new session's handle. A result of zero gives a null session.
		long handle = nCreateSession( this.handle, outputDir, name );

		if ( 0 == handle ) {
			return null;
		} else {
			return new OBScanSession( handle );
		}
	}

	private native static long nCreateSession( long handle, String outputDir, String name );

	/**
	 * Import a session from the given file.
	 * @param filePath Original project path\n
	 * @param l the listener to get the import progress.
	 */
	public void importSession( String filePath, final OBScanProgressListener l ) {
		throwInitializeException( );

		if ( null == l ) {
			throw new OBScanException( "Invalid argument, listener is null!" );
		}

		// check the import file
		OBScanLocalUtils.checkFileAndThrow( filePath, "Import session failed" );

		// The path check through OBScanLocalUtils.checkFileAndThrow runs before the native import
		// starts. Progress goes straight to the given listener.
		nImportSession( handle, filePath, new ImportProjectListenerImpl( ) {
			public void onProgress( float progress ) {
				l.onProgress( progress );
			}
		} );
	}

	private native static void nImportSession( long handle, String filePath, ImportProjectListenerImpl l );

	/**
	 * Destroy the scan handle object.
	 */
	public void destroy( ) {
		// A second destroy throws, because the first call sets the handle to zero.
		throwInitializeException( );

		// The order matters. The watcher closes before the native context is destroyed, then the
		// handle is zeroed so later calls fail the initialization check, and the multicast lock is
		// released last.
		if ( null != deviceWatcher ) {
			deviceWatcher.close( );
			deviceWatcher = null;
		}

		nDestroy( handle );
		handle = 0;

		if ( null != multicastLock ) {
			multicastLock.release( );
			multicastLock = null;
		}
	}

	private native static void nDestroy( long handle );





	/**
	 * The callback shape that native code invokes for all four message channels. dataHandle is
	 * passed on to the message wrappers.
	 */
	private static interface OBScanMessageListenerImpl {
		void onMessage( int messageID, long dataHandle );
	}

	private static interface DeviceUpgradeListenerImpl {
		void onProgress( float progress );
	}

	private static interface ImportProjectListenerImpl {
		void onProgress( float progress );
	}

	private native static long nCreate( String obSensorLogDir, String obScanLogDir );



	
	/**
	 * Create the scan context and its native handle.
	 */
	public OBScanContext( Context ctx ) {
		// ctx must be non-null. It is stored first because the log paths, the Wi-Fi service and
		// the DeviceWatcher all come from it.
		context = ctx;
		//初始化准备
		String logSensorDir = context.getExternalCacheDir( ) + File.separator + "OBSensor/Log/";
		String logScanDir = context.getExternalCacheDir( ) + File.separator + "OBScan/Log/";
		// check and create the necessary directory
		OBScanFileUtil.createDirs( logSensorDir );
		OBScanFileUtil.createDirs( logScanDir );
		// 申请组播锁，确保组播包不被过滤
		WifiManager wifiManager = (WifiManager) context.getSystemService( Context.WIFI_SERVICE );
		// The lock is acquired before the native handle exists and, once it exists, stays held
		// until destroy.
		multicastLock = wifiManager.createMulticastLock( "obScanWifiLock" );
		multicastLock.acquire( );
		// A zero result leaves the handle at zero, so every later checked call throws, destroy
		// included. The lock is then released here and no watcher is started.
		handle = nCreate( logSensorDir, logScanDir );
		if ( 0 == handle ) {
			multicastLock.release( );
			multicastLock = null;
			return;
		}

		if ( null == deviceWatcher ) {
			deviceWatcher = new DeviceWatcher( context );
		}

	}

	/**
	 * Create the scan context with one listener for all messages: it registers the device, data,
	 * process and control channels and hands each message on as an OBScanMessage whose id is the
	 * OBScanMessageID of the same name. Messages without such an id are logged and dropped.
	 * @param l the listener to all messages.
	 */
	public OBScanContext( Context ctx, final OBScanMessageListener l ) {
		this( ctx );
		if ( null == l ) {
			destroy( );
			throw new OBScanException( "Invalid argument, listener is null!" );
		}
		setDataMessageListener( msg -> dispatch( l, msg.getScanDataMessageID( ), msg.getData( ) ) );
		setProcessMessageListener( msg -> dispatch( l, msg.getScanProcessMessageID( ), msg.getData( ) ) );
		setControlMessageListener( msg -> dispatch( l, msg.getScanControlMessageID( ), msg.getData( ) ) );
		// Last, as the device reports its connection once this listener is set.
		setDeviceMessageListener( id -> dispatch( l, id, null ) );
	}

	private static void dispatch( OBScanMessageListener l, Enum<?> channelId, Object data ) {
		for ( OBScanMessageID id : OBScanMessageID.values( ) ) {
			if ( id.name( ).equals( channelId.name( ) ) ) {
				l.onMessage( new OBScanMessage( id, data ) );
				return;
			}
		}
		Log.w( TAG, "onMessage: no message id for " + channelId + "!" );
	}

	public static String getVersionName( ){
		// Returns a fixed string from the Java layer, while getCoreVersionName asks native code
		// for its version.
		return "2.2.6";
	}

}
