/*
 * Maps the data message kinds to their integer codes. get returns the constant with an exact
 * match, or null, which makes OBScanContext drop the message.
 */
package com.selvalix.orbbecscan;

/**
 * Displays the type of data message.
 */
public enum OBScanDataMessageID {

	/**
	 * Code 0 maps to the RGB image constant, so get(0) returns it.
	 */
	OB_SCAN_MESSAGE_ID_NEW_RGB_IMAGE( 0 ),
	OB_SCAN_MESSAGE_ID_NEW_DEPTH_IMAGE( 0x13620100 ),
	OB_SCAN_MESSAGE_ID_NEW_IR_IMAGE( 0x13620101 ),
	/**
	 * A single frame of the depth map, the greyscale map and the color map is sent.
	 */
	OB_SCAN_MESSAGE_ID_FRAME_READY( 0x13620102 );


	private final int mValue;

	OBScanDataMessageID( int value ){
		mValue = value;
	}

	public int value(){
		return mValue;
	}

	public static OBScanDataMessageID get(int code) {
		for ( int i = 0; i < OBScanDataMessageID.values().length; i++ ) {
			if ( OBScanDataMessageID.values()[i].value() == code ) {
				return OBScanDataMessageID.values()[i];
			}
		}
		return null;
	}
}
