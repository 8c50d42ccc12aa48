/*
 * Base for wrappers of native objects. It holds the native handle, where zero means no object, and
 * it loads the JNI library once when the class first initializes.
 */
package com.selvalix.orbbecscan;

/********************************************************************************
 * 说明：
 *      所有接口函数在调用前需要参数检测，如果参数不满足API接口要求，抛出异常OBScanException。
 *      建议在编码阶段解决相关问题。
 * 
*********************************************************************************/
abstract class LobsClass {
	protected long handle = 0; // Native object handle.
	static { // Load native library.
		System.loadLibrary( "orbbecscan_jni" );
	}

	protected long getHandle() {
		return handle;
	}

	protected void throwInitializeException() {
		if ( 0 == handle ) {
			throw new OBScanException( getClass().getName() + " uninitialized!" );
		}
	}
}
