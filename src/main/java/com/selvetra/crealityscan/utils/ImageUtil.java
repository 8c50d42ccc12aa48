package com.selvetra.crealityscan.utils;

/**
 * Pixel helpers for the preview and the video recorder.
 */
public class ImageUtil {

    /**
     * Blends an RGB888 colour image over an RGB888 depth image of the depth image's size; the
     * colour image is sampled at the nearest scaled pixel. weight is the depth layer's
     * transparency: 0 shows only depth, 1 only colour. Returns null when a buffer is too small.
     */
    public static byte[] blend(int colorWidth, int colorHeight, byte[] color,
                               int depthWidth, int depthHeight, byte[] depth, float weight) {
        if (colorWidth <= 0 || colorHeight <= 0 || depthWidth <= 0 || depthHeight <= 0
                || color.length < colorWidth * colorHeight * 3 || depth.length < depthWidth * depthHeight * 3) {
            return null;
        }
        float w = Math.max(0f, Math.min(1f, weight));
        byte[] out = new byte[depthWidth * depthHeight * 3];
        for (int y = 0; y < depthHeight; y++) {
            int cy = y * colorHeight / depthHeight;
            for (int x = 0; x < depthWidth; x++) {
                int cx = x * colorWidth / depthWidth;
                int d = (y * depthWidth + x) * 3;
                int c = (cy * colorWidth + cx) * 3;
                for (int k = 0; k < 3; k++) {
                    out[d + k] = (byte) Math.round((color[c + k] & 0xff) * w + (depth[d + k] & 0xff) * (1f - w));
                }
            }
        }
        return out;
    }

    /**
     * Turns ARGB pixels (top row first) into a planar YUV 4:2:0 frame (Y plane, then U, then V) of
     * width × height × 3 / 2 bytes, as the video encoder takes it. Width and height must be even.
     */
    public static byte[] pixelsToBytes(int width, int height, int[] argb) {
        int frameSize = width * height;
        byte[] yuv = new byte[frameSize * 3 / 2];
        int uIndex = frameSize;
        int vIndex = frameSize + frameSize / 4;
        for (int j = 0; j < height; j++) {
            for (int i = 0; i < width; i++) {
                int pixel = argb[j * width + i];
                int r = (pixel >> 16) & 0xff;
                int g = (pixel >> 8) & 0xff;
                int b = pixel & 0xff;
                // BT.601 limited range
                int y = ((66 * r + 129 * g + 25 * b + 128) >> 8) + 16;
                yuv[j * width + i] = (byte) Math.max(0, Math.min(255, y));
                if (j % 2 == 0 && i % 2 == 0) {
                    int u = ((-38 * r - 74 * g + 112 * b + 128) >> 8) + 128;
                    int v = ((112 * r - 94 * g - 18 * b + 128) >> 8) + 128;
                    yuv[uIndex++] = (byte) Math.max(0, Math.min(255, u));
                    yuv[vIndex++] = (byte) Math.max(0, Math.min(255, v));
                }
            }
        }
        return yuv;
    }
}
