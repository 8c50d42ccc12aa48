/*
 * Decodes a 12-byte record holding an 8-byte index handle at offset 0 and a 4-byte index count at
 * offset 8; the getters throw until parseBytes has set the initialized flag.
 */
package com.selvalix.orbbecscan.datatype;

import com.selvalix.orbbecscan.OBScanDataUtilities;

public class OBScanIndexs extends OBScanDataType {

    public static final int BYTES = 12;

    private static final int OB_SCAN_INDEXS_BYTES = 12;

    private long idxHandle;
    private int idxNum;

    public OBScanIndexs() {

    }

    public long getIdxHandle() {
        throwInitializeException();

        return idxHandle;
    }

    public int getIdxNum() {
        throwInitializeException();

        return idxNum;
    }

    @Override
    protected boolean parseBytesImpl(byte[] bytes) {
        try {
            idxHandle = OBScanDataUtilities.bytesToLong(OBScanDataUtilities.subBytes(bytes, 0, 8));
            // The count follows the handle directly, 8 + 4 = 12 bytes in all, matching BYTES.
            idxNum = OBScanDataUtilities.bytesToInt(OBScanDataUtilities.subBytes(bytes, 8, 4));
            initialized = true;
        } catch (Exception e) {
            // A failed decode clears the flag, so getIdxHandle and getIdxNum throw OBScanException
            // afterwards.
            initialized = false;
            e.printStackTrace();
        }

        return false;
    }

    @Override
    protected boolean wrapBytesImpl(byte[] bytes) {
        initialized = true;

        return true;
    }

    @Override
    public String toString() {
        return "OBScanIndexs{" +
                "idxHandle=" + idxHandle +
                ", idxNum=" + idxNum +
                '}';
    }

    @Override
    public int BYTES() {
        return BYTES;
    }
}
