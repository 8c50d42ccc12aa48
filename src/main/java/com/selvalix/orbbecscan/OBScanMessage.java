package com.selvalix.orbbecscan;

/**
 * One message from any of the context's four channels, under its combined id. The data is an
 * OBScanImage (new RGB, depth or IR image), an OBScanFrame (frame ready), an OBScanStatus (the
 * failure ids that carry one), a Float (button long presses) or null.
 */
public class OBScanMessage {
	private OBScanMessageID scanMessageID;
	private Object data;

	protected OBScanMessage( OBScanMessageID messageId, Object data ) {
		this.scanMessageID = messageId;
		this.data = data;
	}

	/**
	 * Get the message id.
	 * @return ID of the message
	 */
	public OBScanMessageID getScanMessageID() {
		return scanMessageID;
	}

	/**
	 * Get the data of the message, the type depends on the message id.
	 * @return the data, or null
	 */
	@SuppressWarnings( "unchecked" )
	public <T> T getData() {
		return (T) data;
	}

	@Override
	public String toString() {
		return "OBScanMessage{" +
				"scanMessageID=" + scanMessageID +
				", data=" + data +
				'}';
	}
}
