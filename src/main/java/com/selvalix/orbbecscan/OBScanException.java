package com.selvalix.orbbecscan;

/**
 * Thrown by the SDK for a bad argument, a call on a released object or a failed native step.
 * Unchecked, so SDK methods throw it without declaring it.
 */
public class OBScanException extends RuntimeException {

	public OBScanException( String message ) {
		super( message );
	}
}
