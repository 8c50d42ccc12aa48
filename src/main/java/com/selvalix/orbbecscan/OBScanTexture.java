/*
 * Two-value enum for texture presence with integer codes for native code: having a texture is 0
 * and no texture is 1. get(int) looks a code up again.
 */
package com.selvalix.orbbecscan;

/**
 * Texture type.
 */
public enum OBScanTexture {
    /**
     * Have texture.
     */
    OB_SCAN_HAVE_TEXTURE(0),

    /**
     * No texture.
     */
    OB_SCAN_NO_TEXTURE(1);

    private final int mValue;

    private OBScanTexture(int value) {
        mValue = value;
    }

    public int value() {
        return mValue;
    }

    /**
     * Scans values() for a matching code; any code other than 0 or 1, such as 2, returns null.
     */
    public static OBScanTexture get(int value) {
        for (int i = 0; i < OBScanTexture.values().length; i++) {
            if (OBScanTexture.values()[i].value() == value) {
                return OBScanTexture.values()[i];
            }
        }
        return null;
    }
}
