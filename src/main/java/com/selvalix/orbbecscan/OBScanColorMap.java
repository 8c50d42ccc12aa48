/*
 * Maps each color pattern to its integer code. get looks up a constant by exact code in
 * declaration order, and it returns null when nothing matches.
 */
package com.selvalix.orbbecscan;

/**
 * Color pattern.
 */
public enum OBScanColorMap {
	// Bone pattern
	OB_SCAN_COLOR_MAP_BONE( 0 ),
	OB_SCAN_COLOR_MAP_JET( 1 ),
	OB_SCAN_COLOR_MAP_RAINBOW( 2 );

	private final int mValue;

	OBScanColorMap( int value ){
		mValue = value;
	}

	public int value(){
		return mValue;
	}

	public static OBScanColorMap get( int code ) {
		for ( int i = 0; i < OBScanColorMap.values().length; i++ ) {
			if ( OBScanColorMap.values()[i].value() == code ) {
				return OBScanColorMap.values()[i];
			}
		}
		return null;
	}
}
