/*
 * Decodes a 328-byte distance advice record into three parts: an advice state mapped through
 * OBScanDistanceAdvice.get, an integer advice value, and five 64-byte histograms ordered from move
 * further through optimal to move closer. parseBytes must succeed before any getter runs, because
 * each getter calls throwInitializeException and otherwise throws OBScanException.
 */
package com.selvalix.orbbecscan.datatype;

import com.selvalix.orbbecscan.OBScanDataUtilities;
import com.selvalix.orbbecscan.OBScanDistanceAdvice;

import java.util.Arrays;

public class OBScanDistanceAdviceInfo extends OBScanDataType {

    public static final int BYTES = 328;

    private static final int OB_SCAN_DISTANCE_ADVICE_INFO_BYTES = 328;

    private OBScanDistanceAdvice adviceState;
    private int adviceValue;
    /**
     * Each histogram field holds a 64-byte slice cut by subBytes, and its getter returns that
     * field as is.
     */
    private byte[] moveFurtherHistogram;
    private byte[] goodMoveFurtherHistogram;
    private byte[] optimalHistogram;
    private byte[] goodMoveCloserHistogram;
    private byte[] moveCloserHistogram;

    public OBScanDistanceAdvice getAdviceState() {
        throwInitializeException();

        return adviceState;
    }

    public int getAdviceValue() {
        throwInitializeException();

        return adviceValue;
    }

    public byte[] getMoveFurtherHistogram() {
        throwInitializeException();

        return moveFurtherHistogram;
    }

    public byte[] getGoodMoveFurtherHistogram() {
        throwInitializeException();

        return goodMoveFurtherHistogram;
    }

    public byte[] getOptimalHistogram() {
        throwInitializeException();

        return optimalHistogram;
    }

    public byte[] getGoodMoveCloserHistogram() {
        throwInitializeException();

        return goodMoveCloserHistogram;
    }

    public byte[] getMoveCloserHistogram() {
        throwInitializeException();

        return moveCloserHistogram;
    }

    @Override
    protected boolean parseBytesImpl(byte[] bytes) {
        try {
            // The first 4 bytes are an integer state code converted to the enum; what an unknown
            // code yields depends on OBScanDistanceAdvice.get.
            adviceState = OBScanDistanceAdvice.get(OBScanDataUtilities.bytesToInt(OBScanDataUtilities.subBytes(bytes, 0, 4)));
            adviceValue = OBScanDataUtilities.bytesToInt(OBScanDataUtilities.subBytes(bytes, 4, 4));
            // The histograms follow the 8-byte header and take 8 * 8 = 64 bytes each, giving
            // offsets 8, 72, 136, 200 and 264; the last ends at 264 + 64 = 328, matching BYTES.
            moveFurtherHistogram = OBScanDataUtilities.subBytes(bytes, 8, 8 * 8);
            goodMoveFurtherHistogram = OBScanDataUtilities.subBytes(bytes, 8 + 8 * 8, 8 * 8);
            optimalHistogram = OBScanDataUtilities.subBytes(bytes, 8 + 8 * 8 + 8 * 8, 8 * 8);
            goodMoveCloserHistogram = OBScanDataUtilities.subBytes(bytes, 8 + 8 * 8 + 8 * 8 + 8 * 8, 8 * 8);
            moveCloserHistogram = OBScanDataUtilities.subBytes(bytes, 8 + 8 * 8 + 8 * 8 + 8 * 8 + 8 * 8, 8 * 8);
            initialized = true;
        } catch (Exception e) {
            // On failure the flag is cleared; fields already assigned keep their values but cannot
            // be read through the getters.
            initialized = false;
            e.printStackTrace();
        }

        return initialized;
    }

    @Override
    protected boolean wrapBytesImpl(byte[] bytes) {
        initialized = true;

        return true;
    }

    @Override
    public String toString() {
        // Histograms are printed with Arrays.toString so their byte values appear instead of array
        // identities.
        return "OBScanDistanceAdviceInfo{" +
                "adviceState=" + adviceState +
                ", adviceValue=" + adviceValue +
                ", moveFurtherHistogram=" + Arrays.toString(moveFurtherHistogram) +
                ", goodMoveFurtherHistogram=" + Arrays.toString(goodMoveFurtherHistogram) +
                ", optimalHistogram=" + Arrays.toString(optimalHistogram) +
                ", goodMoveCloserHistogram=" + Arrays.toString(goodMoveCloserHistogram) +
                ", moveCloserHistogram=" + Arrays.toString(moveCloserHistogram) +
                '}';
    }

    @Override
    public int BYTES() {
        return BYTES;
    }
}
