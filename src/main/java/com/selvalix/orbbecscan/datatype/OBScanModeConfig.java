/*
 * Holds a complete scanning-mode configuration and converts it to and from a fixed 40-byte buffer.
 * initScanModeConfig is the entry point for preset configurations. It picks one of five native
 * routines by scan mode, and that routine fills a new object's byte buffer. parseBytes then
 * decodes the buffer into the fields, and an OBScanException is thrown if decoding fails. Callers
 * can adjust the result through the setters. wrapBytesImpl then re-encodes it at the same offsets
 * parseBytesImpl reads. The order of fields in the buffer is set by those two methods, not by the
 * order the fields are declared in.
 */
package com.selvalix.orbbecscan.datatype;

import com.selvalix.orbbecscan.OBScanAccuracy;
import com.selvalix.orbbecscan.OBScanDataUtilities;
import com.selvalix.orbbecscan.OBScanException;
import com.selvalix.orbbecscan.OBScanFrameRate;
import com.selvalix.orbbecscan.OBScanFuseMode;
import com.selvalix.orbbecscan.OBScanLaserScanType;
import com.selvalix.orbbecscan.OBScanLightType;
import com.selvalix.orbbecscan.OBScanMode;
import com.selvalix.orbbecscan.OBScanProjection;
import com.selvalix.orbbecscan.OBScanTexture;

public class OBScanModeConfig extends OBScanDataType {

    /**
     * Six ints before the double (6 × 4 = 24), one 8-byte double (to 32), then two ints (to 40).
     * It must match the offsets in parseBytesImpl and wrapBytesImpl.
     */
    private static final int OB_SCAN_MODE_CONFIG_BYTES = 40;

    public static final int BYTES = OB_SCAN_MODE_CONFIG_BYTES;

    /**
     * Per-instance access to the static size, so code holding only an OBScanDataType reference can
     * size a buffer for this layout.
     */
    @Override
    public int BYTES() {
        return BYTES;
    }

    /**
     * Stored in bytes 12 to 15, after texture, frame rate and projection, even though it is
     * declared first.
     */
    private OBScanMode scanMode;

    /**
     * Every getter in this class runs the inherited throwInitializeException check before it
     * returns its field. Setters skip it and leave initialized unchanged.
     */
    public OBScanMode getScanMode() {
        throwInitializeException();
        return scanMode;
    }

    public void setScanMode(OBScanMode scanMode) {
        this.scanMode = scanMode;
    }

    private OBScanAccuracy scanAccuracy;

    public OBScanAccuracy getScanAccuracy() {
        throwInitializeException();
        return scanAccuracy;
    }

    public void setScanAccuracy(OBScanAccuracy scanAccuracy) {
        this.scanAccuracy = scanAccuracy;
    }


    private OBScanFuseMode scanFuseMode;

    public OBScanFuseMode getScanFuseMode() {
        throwInitializeException();
        return scanFuseMode;
    }

    public void setScanFuseMode(OBScanFuseMode scanFuseMode) {
        this.scanFuseMode = scanFuseMode;
    }

    private OBScanTexture scanTexture;

    public OBScanTexture getScanTexture() {
        throwInitializeException();
        return scanTexture;
    }

    public void setScanTexture(OBScanTexture scanTexture) {
        this.scanTexture = scanTexture;
    }

    private OBScanFrameRate scanFrameRate;

    public OBScanFrameRate getScanFrameRate() {
        throwInitializeException();
        return scanFrameRate;
    }

    public void setScanFrameRate(OBScanFrameRate scanFrameRate) {
        this.scanFrameRate = scanFrameRate;
    }


    private OBScanProjection scanProjection;

    public OBScanProjection getScanProjection() {
        throwInitializeException();
        return scanProjection;
    }

    public void setScanProjection(OBScanProjection scanProjection) {
        this.scanProjection = scanProjection;
    }

    /**
     * This is a double here and takes 8 bytes at offset 24. The optimization config stores its
     * voxel size as a 4-byte float instead.
     */
    private double voxelSize;

    public double getVoxelSize() {
        throwInitializeException();
        return voxelSize;
    }

    public void setVoxelSize(double voxelSize) {
        this.voxelSize = voxelSize;
    }

    private OBScanLightType scanLightType;

    public OBScanLightType getScanLightType() {
        throwInitializeException();
        return scanLightType;
    }

    public void setScanLightType(OBScanLightType scanLightType) {
        this.scanLightType = scanLightType;
    }

    private OBScanLaserScanType scanLaserScanType;

    public OBScanLaserScanType getScanLaserScanType() {
        throwInitializeException();
        return scanLaserScanType;
    }

    public void setScanLaserScanType(OBScanLaserScanType scanLaserScanType) {
        this.scanLaserScanType = scanLaserScanType;
    }

    /**
     * Each of these routines is implemented in native code and writes one preset into the given
     * array, using the layout that parseBytesImpl decodes.
     */
    private static native void nFaceModeConfigInit(byte[] output);
    private static native void nSmallObjectModeConfigInit(byte[] output);
    private static native void nMediumObjectModeConfigInit(byte[] output);
    private static native void nBigObjectModeConfigInit(byte[] output);
    private static native void nHumanModeConfigInit(byte[] output);

    /**
     * The native fill must run before parseBytes, so that the buffer holds the preset when it is
     * decoded. A false result from parseBytes becomes an OBScanException, so a returned object has
     * always parsed successfully.
     */
    private static OBScanModeConfig faceModeConfigInit() {
        OBScanModeConfig modeConfig = new OBScanModeConfig();
        nFaceModeConfigInit(modeConfig.getBytes());
        if (!modeConfig.parseBytes())
        {
            throw new OBScanException("faceModeConfigInit parse bytes error!");
        }
        return modeConfig;
    }

    /**
     * Same sequence as faceModeConfigInit, using the small-object native preset.
     */
    private static OBScanModeConfig smallObjectModeConfigInit() {
        OBScanModeConfig modeConfig = new OBScanModeConfig();
        nSmallObjectModeConfigInit(modeConfig.getBytes());
        if (!modeConfig.parseBytes())
        {
            throw new OBScanException("smallObjectModeConfigInit parse bytes error!");
        }
        return modeConfig;
    }

    /**
     * Same sequence as faceModeConfigInit, using the medium-object native preset.
     */
    private static OBScanModeConfig mediumObjectModeConfigInit() {
        OBScanModeConfig modeConfig = new OBScanModeConfig();
        nMediumObjectModeConfigInit(modeConfig.getBytes());
        if (!modeConfig.parseBytes())
        {
            throw new OBScanException("mediumObjectModeConfigInit parse bytes error!");
        }
        return modeConfig;
    }

    /**
     * Same sequence as faceModeConfigInit, using the big-object native preset.
     */
    private static OBScanModeConfig bigObjectModeConfigInit() {
        OBScanModeConfig modeConfig = new OBScanModeConfig();
        nBigObjectModeConfigInit(modeConfig.getBytes());
        if (!modeConfig.parseBytes())
        {
            throw new OBScanException("bigObjectModeConfigInit parse bytes error!");
        }
        return modeConfig;
    }

    /**
     * Same sequence as faceModeConfigInit, using the human native preset.
     */
    private static OBScanModeConfig humanModeConfigInit() {
        OBScanModeConfig modeConfig = new OBScanModeConfig();
        nHumanModeConfigInit(modeConfig.getBytes());
        if (!modeConfig.parseBytes())
        {
            throw new OBScanException("humanModeConfigInit parse bytes error!");
        }
        return modeConfig;
    }

    /**
     * Dispatches on the mode to the matching private factory. For example, OB_SCAN_MODE_HUMAN
     * leads to humanModeConfigInit. Each call builds a new object.
     */
    public static OBScanModeConfig initScanModeConfig(OBScanMode mode) {
        // A null mode throws NullPointerException here, because a switch on a null enum reference
        // fails before any case is tested.
        switch (mode) {
            case OB_SCAN_MODE_FACE:
                return faceModeConfigInit();
            case OB_SCAN_MODE_OBJECT_SMALL:
                return smallObjectModeConfigInit();
            case OB_SCAN_MODE_OBJECT_MEDIUM:
                return mediumObjectModeConfigInit();
            case OB_SCAN_MODE_OBJECT_BIG:
                return bigObjectModeConfigInit();
            case OB_SCAN_MODE_HUMAN:
                return humanModeConfigInit();
            // Any mode value without a case above is rejected with an OBScanException, not with a
            // default configuration.
            default:
                throw new OBScanException("initScanModeConfig failed:unsupported scan mode!");
        }
    }

    @Override
    protected boolean parseBytesImpl(byte[] bytes) {
        try {
            // Texture comes first in the buffer (bytes 0 to 3). Each enum is read as a 4-byte int
            // and mapped through its own get method.
            this.scanTexture = OBScanTexture.get(OBScanDataUtilities.bytesToInt(OBScanDataUtilities.subBytes(bytes, 0, 4)));
            this.scanFrameRate = OBScanFrameRate.get(OBScanDataUtilities.bytesToInt(OBScanDataUtilities.subBytes(bytes, 4, 4)));
            this.scanProjection = OBScanProjection.get(OBScanDataUtilities.bytesToInt(OBScanDataUtilities.subBytes(bytes, 8, 4)));
            this.scanMode = OBScanMode.get(OBScanDataUtilities.bytesToInt(OBScanDataUtilities.subBytes(bytes, 12, 4)));
            this.scanAccuracy = OBScanAccuracy.get(OBScanDataUtilities.bytesToInt(OBScanDataUtilities.subBytes(bytes, 16, 4)));
            this.scanFuseMode = OBScanFuseMode.get(OBScanDataUtilities.bytesToInt(OBScanDataUtilities.subBytes(bytes, 20, 4)));
            // The only 8-byte field, covering offsets 24 to 31. The two ints after it start at 32
            // and 36.
            this.voxelSize = OBScanDataUtilities.bytesToDouble(OBScanDataUtilities.subBytes(bytes, 24, 8));
            this.scanLightType = OBScanLightType.get(OBScanDataUtilities.bytesToInt(OBScanDataUtilities.subBytes(bytes, 32, 4)));
            this.scanLaserScanType = OBScanLaserScanType.get(OBScanDataUtilities.bytesToInt(OBScanDataUtilities.subBytes(bytes, 36, 4)));
            initialized = true;
        } catch (Exception e) {
            initialized = false;
            e.printStackTrace();
        }
        return initialized;
    }

    @Override
    protected boolean wrapBytesImpl(byte[] bytes) {
        try {
            // The writes follow the same offsets and order as parseBytesImpl, so a wrap followed
            // by a parse restores the same values.
            OBScanDataUtilities.appendBytes(OBScanDataUtilities.intToBytes(this.scanTexture.value()), bytes, 0, 4);
            OBScanDataUtilities.appendBytes(OBScanDataUtilities.intToBytes(this.scanFrameRate.value()), bytes, 4, 4);
            OBScanDataUtilities.appendBytes(OBScanDataUtilities.intToBytes(this.scanProjection.value()), bytes, 8, 4);
            OBScanDataUtilities.appendBytes(OBScanDataUtilities.intToBytes(this.scanMode.value()), bytes, 12, 4);
            OBScanDataUtilities.appendBytes(OBScanDataUtilities.intToBytes(this.scanAccuracy.value()), bytes, 16, 4);
            OBScanDataUtilities.appendBytes(OBScanDataUtilities.intToBytes(this.scanFuseMode.value()), bytes, 20, 4);
            OBScanDataUtilities.appendBytes(OBScanDataUtilities.doubleToBytes(this.voxelSize), bytes, 24, 8);
            OBScanDataUtilities.appendBytes(OBScanDataUtilities.intToBytes(this.scanLightType.value()), bytes, 32, 4);
            // A null in any enum field makes value() throw NullPointerException, which the catch
            // turns into a false result.
            OBScanDataUtilities.appendBytes(OBScanDataUtilities.intToBytes(this.scanLaserScanType.value()), bytes, 36, 4);
            initialized = true;
        } catch (Exception e) {
            initialized = false;
            e.printStackTrace();
        }
        return initialized;
    }

    @Override
    public String toString() {
        return "OBScanModeConfig{" +
                "scanTexture=" + scanTexture +
                ", scanFrameRate=" + scanFrameRate +
                ", scanProjection=" + scanProjection +
                ", scanMode=" + scanMode +
                ", scanAccuracy=" + scanAccuracy +
                ", scanFuseMode=" + scanFuseMode +
                ", voxelSize=" + voxelSize +
                ", scanLightType=" + scanLightType +
                ", scanLaserScanType=" + scanLaserScanType +
                '}';
    }
}
