/*
 * Base for fixed-size records passed as raw bytes. Each subclass states its size through BYTES(),
 * getBytes lazily creates a buffer of that size, and parseBytes hands the buffer to the subclass
 * decoder, which sets the shared initialized flag. Subclass getters call throwInitializeException,
 * so nothing is read before a successful parse. The static native methods take a handle, an
 * element count and a destination array that callers size as count times element size.
 */
package com.selvalix.orbbecscan.datatype;

import com.selvalix.orbbecscan.OBScanException;

public abstract class OBScanDataType {

    protected boolean initialized;

    private byte[] mBytes;

    public byte[] getBytes() {
        // Allocated on first use and reused afterwards, so every call returns the same array.
        if (null == mBytes) {
            mBytes = new byte[this.BYTES()];
        }

        return mBytes;
    }

    protected boolean parseBytes() {
        // Without a prior getBytes or wrapBytes there is nothing to decode, so this reports
        // failure without touching the flag.
        if (null == mBytes) {
            return false;
        }

        // The subclass return value is ignored; the initialized flag alone decides the result.
        parseBytesImpl(mBytes);

        return initialized;
    }

    protected boolean wrapBytes() {
        if (null == mBytes) {
            mBytes = new byte[this.BYTES()];
        }

        wrapBytesImpl(mBytes);

        return initialized;
    }

    protected boolean checkInitialized() {
        return initialized;
    }

    protected void throwInitializeException() {
        if (!checkInitialized()) {
            throw new OBScanException(getClass().getName() + " " + "uninitialized!");
        }
    }

    protected abstract boolean parseBytesImpl(byte[] bytes);
    protected abstract boolean wrapBytesImpl(byte[] bytes);
    public abstract int BYTES();

    protected static native void nGetColorsBytes(long handle, int pointsNum, byte[] bytes);
    protected static native void nGetNormalsBytes(long handle, int pointsNum, byte[] bytes);
    protected static native void nGetPoint2DsBytes(long handle, int point2dsNum, byte[] bytes);
    protected static native void nGetPointsBytes(long handle, int pointsNum, byte[] bytes);
    protected static native void nGetRadiusBytes(long handle, int radiusNum, byte[] bytes);
    protected static native void nGetScanImageData(long handle, int size, byte[] bytes);
    protected static native void nGetScanImageDataBytes(long handle, int imageDatasNum, byte[] bytes);
    protected static native void nGetScanMarkerStatusBytes(long handle, int num, byte[] bytes);
    protected static native void nGetScanTexturedFaceDataGroupBytes(long handle, int texturedFaceDataGroupsNum, byte[] bytes);
    protected static native void nGetTrianglesBytes(long handle, int maxTrianglesNum, byte[] bytes);
}
