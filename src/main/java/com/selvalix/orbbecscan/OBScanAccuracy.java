/*
 * Maps each accuracy option to the integer code used by native code. get scans values() and
 * returns the matching constant, or null when no code matches.
 */
package com.selvalix.orbbecscan;

/**
 * Accuracy
 */
public enum OBScanAccuracy {
	// General purpose.
	OB_SCAN_ACCURACY_FAST( 0 ),
	// High precision, fine.
	OB_SCAN_ACCURACY_HIGH( 1 );

	private final int mValue;

	OBScanAccuracy( int value ){
		mValue = value;
	}

	public int value(){
		return mValue;
	}

	public static OBScanAccuracy get( int code ) {
		for ( int i = 0; i < OBScanAccuracy.values().length; i++ ) {
			if ( OBScanAccuracy.values()[i].value() == code ) {
				return OBScanAccuracy.values()[i];
			}
		}
		return null;
	}
}
