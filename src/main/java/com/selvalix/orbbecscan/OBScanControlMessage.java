/*
 * Wraps one control message: the enum id and the opaque native data handle delivered with it.
 * OBScanContext builds these in its control adapter, and getData reads a payload only for the ids
 * that carry one.
 */
package com.selvalix.orbbecscan;

/**
 * @brief The control message involves callbacks from the device keys.
 */
public class OBScanControlMessage {
	private OBScanControlMessageID scanControlMessageID;
	private long dataHandle;

	/**
	 * Get Scan Control Message ID
	 * @return ID of scan control message
	 */
	public OBScanControlMessageID getScanControlMessageID() {
		return scanControlMessageID;
	}

	/**
	 * Constructor of control message.
	 * @param messageId message id.
	 * @param dataHandle data handle.
	 */
	protected OBScanControlMessage( OBScanControlMessageID messageId, long dataHandle ) {
		this.scanControlMessageID = messageId;
		this.dataHandle = dataHandle;
	}

	/**
	 * Get data, the data type get depend on message id.
	 * @return data pointer
	 */
	public <T> T getData() {
		T data;
		// Only the left and right long-press ids carry data: a float read through nGetDataValue
		// and boxed as Float. Every other id returns null. A caller expecting any type other than
		// Float gets a ClassCastException at assignment.
		switch( scanControlMessageID ){
			case OB_SCAN_MESSAGE_ID_RAPTOR_LEFT_BUTTON_LONG_PRESS:
			case OB_SCAN_MESSAGE_ID_RAPTOR_RIGHT_BUTTON_LONG_PRESS:
				data = (T) (Float) nGetDataValue( dataHandle );
				break;
			default:
				data = null;
				break;
		}

		return data;
	}

	@Override
	public String toString() {
		return "OBScanControlMessage{" +
				"scanControlMessageID=" + scanControlMessageID +
				", dataHandle=" + dataHandle +
				'}';
	}

	private native static float nGetDataValue( long handle );

}
