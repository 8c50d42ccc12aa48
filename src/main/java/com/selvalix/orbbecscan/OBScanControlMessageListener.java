package com.selvalix.orbbecscan;

/**
 * @brief Listener for scan control messages.
 */
public interface OBScanControlMessageListener {

	/**
	 * Callback function of message.
	 * @param msg implementation of message.
	 */
	void onMessage( OBScanControlMessage msg );
}
