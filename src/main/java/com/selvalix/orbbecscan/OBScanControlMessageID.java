/*
 * Gives each button or controller event the integer code used in native control messages.
 * OBScanContext passes each received code to get. get returns the first constant, in declaration
 * order, whose value matches exactly. When nothing matches it returns null, and the context logs
 * the message and drops it. Only the left and right long-press constants carry a payload, which
 * OBScanControlMessage.getData reads as a float.
 */
package com.selvalix.orbbecscan;

/**
 * Involving callbacks from the device or scan keys. 
 */
public enum OBScanControlMessageID {

	// Raptor
	//
	//       ____
	//      |    |
	//      |____|       Zoom +   Middle
	//
	//      | ## |          ^       ^
	//      |____|          '       '
	//                      '       '
	//  Left   Right  <---- 0 ---->
	//

	OB_SCAN_MESSAGE_ID_RAPTOR_MIDDLE_BUTTON_SHORT_PRESS( 0 ),
	/**
	 * The middle short press is the only constant with code 0, so get(0) returns it.
	 */
	OB_SCAN_MESSAGE_ID_RAPTOR_MIDDLE_BUTTON_LONG_PRESS( 0x14700200 ),
	OB_SCAN_MESSAGE_ID_RAPTOR_UP_BUTTON_SHORT_PRESS( 0x14700201 ),
	OB_SCAN_MESSAGE_ID_RAPTOR_UP_BUTTON_LONG_PRESS( 0x14700202 ),
	OB_SCAN_MESSAGE_ID_RAPTOR_DOWN_BUTTON_SHORT_PRESS( 0x14700203 ),
	OB_SCAN_MESSAGE_ID_RAPTOR_DOWN_BUTTON_LONG_PRESS( 0x14700204 ),
	OB_SCAN_MESSAGE_ID_RAPTOR_LEFT_BUTTON_SHORT_PRESS( 0x14700205 ),
	OB_SCAN_MESSAGE_ID_RAPTOR_LEFT_BUTTON_LONG_PRESS( 0x14700206 ),
	OB_SCAN_MESSAGE_ID_RAPTOR_RIGHT_BUTTON_SHORT_PRESS( 0x14700207 ),
	OB_SCAN_MESSAGE_ID_RAPTOR_RIGHT_BUTTON_LONG_PRESS( 0x14700208 ),

	// Otter
	//
	//       ____
	//     /      \
	//    |   ##   |    Middle Button.
	//     \______/
	//
	OB_SCAN_MESSAGE_ID_OTTER_ON_OFF_BUTTON_SHORT_PRESS( 0x14700209 ),
	OB_SCAN_MESSAGE_ID_OTTER_ON_OFF_BUTTON_LONG_PRESS( 0x14700210 ),

	// Otter front
	//
	//     ___________
	//   /       _/   \     '\' is E- button.
	//  / _____ /  #    \     and '+' is E+ button.
	//

	OB_SCAN_MESSAGE_ID_OTTER_EXPOSURE_PLUS_BUTTON_SHORT_PRESS( 0x14700211 ),
	OB_SCAN_MESSAGE_ID_OTTER_EXPOSURE_PLUS_BUTTON_LONG_PRESS( 0x14700212 ),
	OB_SCAN_MESSAGE_ID_OTTER_EXPOSURE_SUBTRACT_BUTTON_SHORT_PRESS( 0x14700213 ),
	OB_SCAN_MESSAGE_ID_OTTER_EXPOSURE_SUBTRACT_BUTTON_LONG_PRESS( 0x14700214 ),

	/**
	 *电量显示
	 * 
	 */
	OB_SCAN_MESSAGE_ID_WIFI_CONTROLLER_REMAINING_BATTERY( 0x14700215 ),

	/**
	 *按键双击消息
	 * 
	 */
	OB_SCAN_MESSAGE_ID_WIFI_CONTROLLER_DOUBLE_CLICK( 0x14700216 );



	private final int mValue;

	OBScanControlMessageID( int value ){
		mValue = value;
	}

	public int value(){
		return mValue;
	}

	/**
	 * A linear search over values(), which builds a new array on every call. The codes must stay
	 * unique for a lookup to identify one event.
	 */
	public static OBScanControlMessageID get( int code ) {
		for ( int i = 0; i < OBScanControlMessageID.values().length; i++ ) {
			if ( OBScanControlMessageID.values()[i].value() == code ) {
				return OBScanControlMessageID.values()[i];
			}
		}
		return null;
	}
}
