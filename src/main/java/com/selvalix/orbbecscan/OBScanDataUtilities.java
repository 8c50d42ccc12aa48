package com.selvalix.orbbecscan;

import android.util.Log;

import com.selvalix.orbbecscan.datatype.OBScanColor;
import com.selvalix.orbbecscan.datatype.OBScanImageData;
import com.selvalix.orbbecscan.datatype.OBScanNormal;
import com.selvalix.orbbecscan.datatype.OBScanPoint;
import com.selvalix.orbbecscan.datatype.OBScanPoint2D;
import com.selvalix.orbbecscan.datatype.OBScanTexturedFaceDataGroup;
import com.selvalix.orbbecscan.datatype.OBScanTriangle;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * 数据通用方法。
 */
public final class OBScanDataUtilities {
    private final static String TAG = "OBScanDataUtilities";

    /**
     * 从指定byte数组的index开始截取固定长度的byte数组。
     *
     * @param source 指定byte数组。
     * @param index  从指定byte数组的index开始截取。
     * @param length 截取byte数组的长度。
     * @return 截取后的byte数组。
     */
    public static byte[] subBytes(byte[] source, int index, int length) {
        if ((index < 0) || (length < 1)) {
            throw new OBScanException("length=" + length + "; index=" + index);
        }
        if (index + length > source.length) {
            throw new OBScanException("length=" + length + "; index=" + index);
        }
        byte[] result = new byte[length];
        System.arraycopy(source, index, result, 0, length);
        return result;
    }

    /**
     * 追加一个新的byte数组到一个byte数组中。
     *
     * @param source 新的byte数组。
     * @param dest   被追加源byte数组。
     * @param index  写入被追加源byte数组的起始位置。
     * @param length 追加的byte个数。
     */
    public static void appendBytes(byte[] source, byte[] dest, int index, int length) {
        if ((index < 0) || (length < 1)) {
            throw new OBScanException("length=" + length + "; index=" + index);
        }
        if (index + length > dest.length) {
            throw new OBScanException("length=" + length + "; index=" + index);
        }
        System.arraycopy(source, 0, dest, index, length);
    }

    /**
     * 在被追加源byte数组的index位置追加一个byte。
     *
     * @param source 追加的byte
     * @param dest   被追加源byte数组
     * @param index  追加的位置
     * @param length byte大小
     */
    public static void appendByte(byte source, byte[] dest, int index, int length) {
        if ((index < 0) || (length < 1)) {
            throw new OBScanException("length=" + length + "; index=" + index);
        }
        if (index + length > dest.length) {
            throw new OBScanException("length=" + length + "; index=" + index);
        }
        dest[index] = source;
    }

    private static void checkBytesValidity(int bytesLength, int elementByteSize, int elementCount) {
        if (bytesLength == 0 || bytesLength % elementByteSize != 0 || elementCount > (bytesLength / elementByteSize)) {
            throw new OBScanException("bytes length error!");
        }
    }

    public static byte[] shortToBytes(short data) {
        ByteBuffer buffer = ByteBuffer.allocate(Short.SIZE / Byte.SIZE);
        buffer.order(ByteOrder.nativeOrder());
        buffer.asShortBuffer().put(data);
        return buffer.array();
    }

    public static byte[] shortsToBytes(short[] data) {
        ByteBuffer buffer = ByteBuffer.allocate(data.length * (Short.SIZE / Byte.SIZE));
        buffer.order(ByteOrder.nativeOrder());
        buffer.asShortBuffer().put(data);
        return buffer.array();
    }

    public static short bytesToShort(byte[] bytes) {
        checkBytesValidity(bytes.length, Short.SIZE / Byte.SIZE, 1);
        ByteBuffer buffer = ByteBuffer.wrap(bytes);
        buffer.order(ByteOrder.nativeOrder());
        return buffer.getShort();
    }

    public static short[] bytesToShorts(byte[] bytes, int destDataCount) {
        checkBytesValidity(bytes.length, Short.SIZE / Byte.SIZE, destDataCount);
        short[] data = new short[bytes.length / (Short.SIZE / Byte.SIZE)];
        ByteBuffer buffer = ByteBuffer.wrap(bytes);
        buffer.order(ByteOrder.nativeOrder());
        buffer.asShortBuffer().get(data);
        return data;
    }

    public static byte[] intToBytes(int data) {
        ByteBuffer buffer = ByteBuffer.allocate(Integer.SIZE / Byte.SIZE);
        buffer.order(ByteOrder.nativeOrder());
        buffer.asIntBuffer().put(data);
        return buffer.array();
    }

    public static byte[] intsToBytes(int[] data) {
        ByteBuffer buffer = ByteBuffer.allocate(data.length * (Integer.SIZE / Byte.SIZE));
        buffer.order(ByteOrder.nativeOrder());
        buffer.asIntBuffer().put(data);
        return buffer.array();
    }

    public static int bytesToInt(byte[] bytes) {
        checkBytesValidity(bytes.length, Integer.SIZE / Byte.SIZE, 1);
        ByteBuffer buffer = ByteBuffer.wrap(bytes);
        buffer.order(ByteOrder.nativeOrder());
        return buffer.getInt();
    }

    public static int[] bytesToInts(byte[] bytes, int destDataCount) {
        checkBytesValidity(bytes.length, Integer.SIZE / Byte.SIZE, destDataCount);
        int[] data = new int[bytes.length / (Integer.SIZE / Byte.SIZE)];
        ByteBuffer buffer = ByteBuffer.wrap(bytes);
        buffer.order(ByteOrder.nativeOrder());
        buffer.asIntBuffer().get(data);
        return data;
    }

    public static byte[] floatToBytes(float data) {
        ByteBuffer buffer = ByteBuffer.allocate(Float.SIZE / Byte.SIZE);
        buffer.order(ByteOrder.nativeOrder());
        buffer.asFloatBuffer().put(data);
        return buffer.array();
    }

    public static byte[] floatsToBytes(float[] data) {
        ByteBuffer buffer = ByteBuffer.allocate(data.length * (Float.SIZE / Byte.SIZE));
        buffer.order(ByteOrder.nativeOrder());
        buffer.asFloatBuffer().put(data);
        return buffer.array();
    }

    public static float bytesToFloat(byte[] bytes) {
        checkBytesValidity(bytes.length, Float.SIZE / Byte.SIZE, 1);
        ByteBuffer buffer = ByteBuffer.wrap(bytes);
        buffer.order(ByteOrder.nativeOrder());
        return buffer.getFloat();
    }

    public static float[] bytesToFloats(byte[] bytes, int destDataCount) {
        checkBytesValidity(bytes.length, Float.SIZE / Byte.SIZE, destDataCount);
        float[] data = new float[bytes.length / (Float.SIZE / Byte.SIZE)];
        ByteBuffer buffer = ByteBuffer.wrap(bytes);
        buffer.order(ByteOrder.nativeOrder());
        buffer.asFloatBuffer().get(data);
        return data;
    }

    public static byte[] doubleToBytes(double data) {
        ByteBuffer buffer = ByteBuffer.allocate(Double.SIZE / Byte.SIZE);
        buffer.order(ByteOrder.nativeOrder());
        buffer.asDoubleBuffer().put(data);
        return buffer.array();
    }

    public static byte[] doublesToBytes(double[] data) {
        ByteBuffer buffer = ByteBuffer.allocate(data.length * (Double.SIZE / Byte.SIZE));
        buffer.order(ByteOrder.nativeOrder());
        buffer.asDoubleBuffer().put(data);
        return buffer.array();
    }

    public static double bytesToDouble(byte[] bytes) {
        checkBytesValidity(bytes.length, Double.SIZE / Byte.SIZE, 1);
        ByteBuffer buffer = ByteBuffer.wrap(bytes);
        buffer.order(ByteOrder.nativeOrder());
        return buffer.getDouble();
    }

    public static double[] bytesToDoubles(byte[] bytes, int destDataCount) {
        checkBytesValidity(bytes.length, Double.SIZE / Byte.SIZE, destDataCount);
        double[] data = new double[bytes.length / (Double.SIZE / Byte.SIZE)];
        ByteBuffer buffer = ByteBuffer.wrap(bytes);
        buffer.order(ByteOrder.nativeOrder());
        buffer.asDoubleBuffer().get(data);
        return data;
    }

    public static byte[] longToBytes(long data) {
        ByteBuffer buffer = ByteBuffer.allocate(Long.SIZE / Byte.SIZE);
        buffer.order(ByteOrder.nativeOrder());
        buffer.asLongBuffer().put(data);
        return buffer.array();
    }

    public static byte[] longsToBytes(long[] data) {
        ByteBuffer buffer = ByteBuffer.allocate(data.length * (Long.SIZE / Byte.SIZE));
        buffer.order(ByteOrder.nativeOrder());
        buffer.asLongBuffer().put(data);
        return buffer.array();
    }

    public static long bytesToLong(byte[] bytes) {
        checkBytesValidity(bytes.length, Long.SIZE / Byte.SIZE, 1);
        ByteBuffer buffer = ByteBuffer.wrap(bytes);
        buffer.order(ByteOrder.nativeOrder());
        return buffer.getLong();
    }

    public static long[] bytesToLongs(byte[] bytes, int destDataCount) {
        checkBytesValidity(bytes.length, Long.SIZE / Byte.SIZE, destDataCount);
        long[] data = new long[bytes.length / (Long.SIZE / Byte.SIZE)];
        ByteBuffer buffer = ByteBuffer.wrap(bytes);
        buffer.order(ByteOrder.nativeOrder());
        buffer.asLongBuffer().get(data);
        return data;
    }

    public static byte[] stringToBytes(String source) {
        return source.getBytes();
    }

    public static String bytesToString(byte[] bytes) {
        int dataLength = bytes.length;
        for (int i = 0; i < bytes.length; i++) {
            String charI = String.valueOf((char) bytes[i]);
            if ("\u0000".equals(charI)) {
                dataLength = i;
                break;
            }
        }
        return new String(bytes, 0, dataLength);
    }

    public static String floatsToString(float[] data) {
        StringBuilder stringBuilder = new StringBuilder("{");
        for (int i = 0; i < data.length; i++) {
            if (i == data.length - 1) {
                stringBuilder.append(data[i]);
            } else {
                stringBuilder.append(data[i] + ", ");
            }
        }
        return stringBuilder.append("}").toString();
    }

    public static String intsToString(int[] data) {
        StringBuilder stringBuilder = new StringBuilder("{");
        for (int i = 0; i < data.length; i++) {
            if (i == data.length - 1) {
                stringBuilder.append(data[i]);
            } else {
                stringBuilder.append(data[i] + ", ");
            }
        }
        return stringBuilder.append("}").toString();
    }

    public static OBScanPoint[] bytesToOBScanPoints(byte[] bytes, int desObScanPointCount) {
        checkBytesValidity(bytes.length, OBScanPoint.BYTES, desObScanPointCount);
        OBScanPoint[] obScanPoints = new OBScanPoint[desObScanPointCount];
        for (int i = 0; i < desObScanPointCount; i++) {
            OBScanPoint obScanPoint = new OBScanPoint();
            System.arraycopy(bytes
                    , OBScanPoint.BYTES * i
                    , OBScanLocalUtils.invokeGetBytes(obScanPoint)
                    , 0
                    , OBScanPoint.BYTES);
            if (OBScanLocalUtils.invokeParseBytes(obScanPoint)) {
                obScanPoints[i] = obScanPoint;
            } else {
                Log.w(TAG, "bytesToOBScanPoints: obScanPoint#" + i + " parse failed!");
            }
        }
        return obScanPoints;
    }

    public static OBScanPoint bytesToOBScanPoint(byte[] bytes) {
        checkBytesValidity(bytes.length, OBScanPoint.BYTES, 1);
        return bytesToOBScanPoints(bytes, 1)[0];
    }

    public static OBScanNormal[] bytesToOBScanNormals(byte[] bytes, int desObScanNormalCount) {
        checkBytesValidity(bytes.length, OBScanNormal.BYTES, desObScanNormalCount);
        OBScanNormal[] obScanNormals = new OBScanNormal[desObScanNormalCount];
        for (int i = 0; i < desObScanNormalCount; i++) {
            OBScanNormal obScanNormal = new OBScanNormal();
            System.arraycopy(bytes
                    , OBScanNormal.BYTES * i
                    , OBScanLocalUtils.invokeGetBytes(obScanNormal)
                    , 0
                    , OBScanNormal.BYTES);
            if (OBScanLocalUtils.invokeParseBytes(obScanNormal)) {
                obScanNormals[i] = obScanNormal;
            } else {
                Log.w(TAG, "bytesToOBScanNormals: obScanNormal#" + i + " parse failed!");
            }
        }
        return obScanNormals;
    }

    public static OBScanColor[] bytesToOBScanColors(byte[] bytes, int desObScanColorCount) {
        checkBytesValidity(bytes.length, OBScanColor.BYTES, desObScanColorCount);
        OBScanColor[] obScanColors = new OBScanColor[desObScanColorCount];
        for (int i = 0; i < desObScanColorCount; i++) {
            OBScanColor obScanColor = new OBScanColor();
            System.arraycopy(bytes
                    , OBScanColor.BYTES * i
                    , OBScanLocalUtils.invokeGetBytes(obScanColor)
                    , 0
                    , OBScanColor.BYTES);
            if (OBScanLocalUtils.invokeParseBytes(obScanColor)) {
                obScanColors[i] = obScanColor;
            } else {
                Log.w(TAG, "bytesToOBScanColors: obScanColor#" + i + " parse failed!");
            }
        }
        return obScanColors;
    }

    public static OBScanTriangle[] bytesToOBScanTriangles(byte[] bytes, int desObScanTriangleCount) {
        checkBytesValidity(bytes.length, OBScanTriangle.BYTES, desObScanTriangleCount);
        OBScanTriangle[] obScanTriangles = new OBScanTriangle[desObScanTriangleCount];
        for (int i = 0; i < desObScanTriangleCount; i++) {
            OBScanTriangle obScanTriangle = new OBScanTriangle();
            System.arraycopy(bytes
                    , OBScanTriangle.BYTES * i
                    , OBScanLocalUtils.invokeGetBytes(obScanTriangle)
                    , 0
                    , OBScanTriangle.BYTES);
            if (OBScanLocalUtils.invokeParseBytes(obScanTriangle)) {
                obScanTriangles[i] = obScanTriangle;
            } else {
                Log.w(TAG, "bytesToOBScanTriangles: obScanTriangle#" + i + " parse failed!");
            }
        }
        return obScanTriangles;
    }

    public static OBScanPoint2D[] bytesToOBScanPoint2Ds(byte[] bytes, int desObScanPoint2DCount) {
        checkBytesValidity(bytes.length, OBScanPoint2D.BYTES, desObScanPoint2DCount);
        OBScanPoint2D[] obScanPoint2D = new OBScanPoint2D[desObScanPoint2DCount];
        for (int i = 0; i < desObScanPoint2DCount; i++) {
            OBScanPoint2D obScanPoint2D_one = new OBScanPoint2D();
            System.arraycopy(bytes
                    , OBScanPoint2D.BYTES * i
                    , OBScanLocalUtils.invokeGetBytes(obScanPoint2D_one)
                    , 0
                    , OBScanPoint2D.BYTES);
            if (OBScanLocalUtils.invokeParseBytes(obScanPoint2D_one)) {
                obScanPoint2D[i] = obScanPoint2D_one;
            } else {
                Log.w(TAG, "bytesToOBScanPoint2Ds: obScanPoint2D#" + i + " parse failed!");
            }
        }
        return obScanPoint2D;
    }

    public static OBScanImageData[] bytesToOBScanImageDatas(byte[] bytes, int desOBScanImageDataCount) {
        checkBytesValidity(bytes.length
                , OBScanImageData.BYTES
                , desOBScanImageDataCount);
        OBScanImageData[] obScanImageData = new OBScanImageData[desOBScanImageDataCount];
        for (int i = 0; i < desOBScanImageDataCount; i++) {
            OBScanImageData obScanImageData_one = new OBScanImageData();
            System.arraycopy(bytes
                    , OBScanImageData.BYTES * i
                    , OBScanLocalUtils.invokeGetBytes(obScanImageData_one)
                    , 0
                    , OBScanImageData.BYTES);
            if (OBScanLocalUtils.invokeParseBytes(obScanImageData_one)) {
                obScanImageData[i] = obScanImageData_one;
            } else {
                Log.w(TAG, "bytesToOBScanImageDatas: obScanImageData#" + i + " parse failed!");
            }
        }
        return obScanImageData;
    }

    public static OBScanTexturedFaceDataGroup[] bytesToOBScanTexturedFaceDataGroups(byte[] bytes, int desOBScanDataGroupCount) {
        checkBytesValidity(bytes.length, OBScanTexturedFaceDataGroup.BYTES, desOBScanDataGroupCount);
        OBScanTexturedFaceDataGroup[] texturedFaceDataGroups = new OBScanTexturedFaceDataGroup[desOBScanDataGroupCount];
        for (int i = 0; i < desOBScanDataGroupCount; i++) {
            OBScanTexturedFaceDataGroup texturedData = new OBScanTexturedFaceDataGroup();
            System.arraycopy(bytes
                    , OBScanTexturedFaceDataGroup.BYTES * i
                    , OBScanLocalUtils.invokeGetBytes(texturedData)
                    , 0
                    , OBScanTexturedFaceDataGroup.BYTES);
            if (OBScanLocalUtils.invokeParseBytes(texturedData)) {
                texturedFaceDataGroups[i] = texturedData;
            } else {
                Log.w(TAG, "bytesToOBScanTexturedFaceDataGroups: texturedFaceDataGroup#" + i + " parse failed!");
            }
        }
        return texturedFaceDataGroups;
    }

    public static OBScanMarkerStatus[] bytesToScanMarkerStatuses(byte[] bytes, int markerStatusCount) {
        checkBytesValidity(bytes.length, Integer.SIZE / Byte.SIZE, markerStatusCount);
        int[] markerValues = OBScanDataUtilities.bytesToInts(bytes, markerStatusCount);
        OBScanMarkerStatus[] obScanMarkerStatuses = new OBScanMarkerStatus[markerStatusCount];
        for (int i = 0; i < obScanMarkerStatuses.length; i++) {
            obScanMarkerStatuses[i] = OBScanMarkerStatus.get(markerValues[i]);
        }
        return obScanMarkerStatuses;
    }
}
