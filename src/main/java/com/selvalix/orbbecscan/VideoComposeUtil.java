/*
 * Static bridge that forwards an input path, frame size, frame rate and output path to one native
 * video composition call.
 */
package com.selvalix.orbbecscan;

public class VideoComposeUtil {
    public static void composeToVideo(String inputFilePath, int width, int height, int fps, String outputFilePath) {
        // All arguments pass through unchanged, with no validation in Java, and nothing is
        // returned.
        nComposeToVideo(inputFilePath, width, height, fps, outputFilePath);
    }

    private static native void nComposeToVideo(String inputFilePath, int width, int height, int fps, String outputFilePath);
}
