package util;

import android.opengl.GLES20;

import log.Logger;

/**
 * GL error reporting for the GL thread.
 */
public class GlUtils {
    /**
     * Logs every pending GL error with the name of the call that preceded it.
     */
    public static void checkGlError(String op) {
        int error;
        while ((error = GLES20.glGetError()) != GLES20.GL_NO_ERROR) {
            Logger.e(op + ": glError 0x" + Integer.toHexString(error));
        }
    }
}
