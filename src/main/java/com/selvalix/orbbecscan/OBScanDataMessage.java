/*
 * Wraps one data message: the enum id and the native data handle it arrived with. getData turns
 * the handle into a typed object chosen by the id, and every call builds a new wrapper over the
 * same handle.
 */
package com.selvalix.orbbecscan;

/**
 * @brief Data message for scanning, involving data such as RGBD images.
 */
public class OBScanDataMessage {
	private OBScanDataMessageID scanDataMessageID;
	private long dataHandle;

	/**
	 * Get Scan Data Message ID
	 * @return ID of scan data message
	 */
	public OBScanDataMessageID getScanDataMessageID() {
		return scanDataMessageID;
	}

	/**
	 * Constructor of data message.
	 * @param messageId message id.
	 * @param dataHandle data handle.
	 */
	protected OBScanDataMessage( OBScanDataMessageID messageId, long dataHandle ) {
		this.scanDataMessageID = messageId;
		this.dataHandle = dataHandle;
	}

	/**
	 * Get data, the data type get depend on message id.
	 * @return data pointer
	 */
	public <T> T getData() {
		T data;
		// FRAME_READY yields an OBScanFrame, and the RGB, depth and IR image ids yield an
		// OBScanImage. The caller's T must match the type for its id, or the assignment throws
		// ClassCastException.
		switch( scanDataMessageID ){
			case OB_SCAN_MESSAGE_ID_FRAME_READY:
				data = (T) new OBScanFrame( dataHandle );
				break;
			case OB_SCAN_MESSAGE_ID_NEW_RGB_IMAGE:
			case OB_SCAN_MESSAGE_ID_NEW_DEPTH_IMAGE:
			case OB_SCAN_MESSAGE_ID_NEW_IR_IMAGE:
				data = (T) new OBScanImage( dataHandle );
				break;
			default:
				data = null;
				break;
		}

		return data;
	}

	@Override
	public String toString() {
		return "OBScanDataMessage{" +
				"scanDataMessageID=" + scanDataMessageID +
				", dataHandle=" + dataHandle +
				'}';
	}

}
