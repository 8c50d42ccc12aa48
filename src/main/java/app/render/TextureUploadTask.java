/*
 * Uploads renderer.rgbBuffer as the RGB image of renderer.textureId at width × height. It must run
 * on a thread where the renderer's GL context is current. Any exception is printed and not
 * rethrown.
 */
package app.render;

import android.opengl.GLES20;

import util.GlUtils;

/**
 * 用于更新纹理图片数据
 */
public final class TextureUploadTask implements Runnable {
    public final PointCloudRenderer renderer;
    public final int width;
    public final int height;

    public TextureUploadTask(PointCloudRenderer renderer, int width, int height) {
        this.renderer = renderer;
        this.width = width;
        this.height = height;
    }

    @Override
    public final void run() {
        // frameCount counts runs, and every 30th run resets it to 0.
        if (++renderer.frameCount == 30) {
            System.nanoTime();
            renderer.frameCount = 0;
        }

        try {
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, renderer.textureId);
            // Uploads to level 0 with no border. The buffer must hold width*height*3 bytes, e.g.
            // 921,600 bytes for 640×480.
            GLES20.glTexImage2D(GLES20.GL_TEXTURE_2D, 0, GLES20.GL_RGB, width, height, 0,
                    GLES20.GL_RGB, GLES20.GL_UNSIGNED_BYTE, renderer.rgbBuffer);
            GlUtils.checkGlError("glTexImage2D");
            // Unbinding leaves GL_TEXTURE_2D bound to 0 for whatever GL code runs next.
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
