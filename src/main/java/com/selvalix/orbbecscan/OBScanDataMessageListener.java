package com.selvalix.orbbecscan;

/**
 * @brief Listener for scan data messages.
 */
public interface OBScanDataMessageListener {

	/**
	 * Callback function of data message.
	 * @param msg implementation of message.
	 */
	void onMessage( OBScanDataMessage msg );
}
