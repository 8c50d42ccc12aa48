package app.render;

import android.opengl.GLES20;

import java.nio.ByteBuffer;

import util.GlUtils;

/**
 * 用于更新纹理图片数据
 */
public final class TextureUploadTask implements Runnable {
    public final PointCloudRenderer target;
    public final int width;
    public final int height;

    public TextureUploadTask(PointCloudRenderer renderer, int width, int height) {
        this.target = renderer;
        this.width = width;
        this.height = height;
    }

    @Override
    public final void run() {
        PointCloudRenderer renderer = target;
        int newW = width;
        int newH = height;
        // frameCount wraps back to 0 every 30 uploads.
        if (++renderer.frameCount == 30) {
            System.nanoTime();
            renderer.frameCount = 0;
        }

        ByteBuffer rgb = renderer.rgbBuffer;
        int texId = renderer.textureId;
        try {
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, texId);
            // rgbBuffer must hold at least width × height × 3 bytes, e.g. 640 × 480 needs 921,600.
            // With the default unpack alignment of 4, rows whose width × 3 is not a multiple of 4
            // are padded.
            GLES20.glTexImage2D(GLES20.GL_TEXTURE_2D, 0, GLES20.GL_RGB, newW, newH, 0,
                    GLES20.GL_RGB, GLES20.GL_UNSIGNED_BYTE, rgb);
            GlUtils.checkGlError("glTexImage2D");
            // Unbinding keeps later texture calls from changing this texture.
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
