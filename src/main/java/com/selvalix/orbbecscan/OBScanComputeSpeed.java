/*
 * Maps each compute speed option to the integer code passed to native code. get returns the
 * constant with that exact code, or null when there is none.
 */
package com.selvalix.orbbecscan;

/**
 * Compute speed
 */
public enum OBScanComputeSpeed {
	// Calculate speed priority.
	OB_SCAN_SPEED_FAST( 0 ),
	// Priority of density points.
	OB_SCAN_SPEED_NORMAL( 1 );


	private final int mValue;

	OBScanComputeSpeed( int value ){
		mValue = value;
	}

	public int value(){
		return mValue;
	}

	public static OBScanComputeSpeed get( int code ) {
		for ( int i = 0; i < OBScanComputeSpeed.values().length; i++ ) {
			if ( OBScanComputeSpeed.values()[i].value() == code ) {
				return OBScanComputeSpeed.values()[i];
			}
		}
		return null;
	}
}
