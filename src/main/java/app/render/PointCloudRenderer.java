/*
 * Shows RGB frames on a GLSurfaceView. pushFrame can be called off the GL thread. It queues a task
 * that copies the bytes into a direct buffer, uploads them through TextureUploadTask and sets
 * hasFrame, then requests a render. onSurfaceCreated makes the texture and shader program for each
 * new surface and clears hasFrame. onDrawFrame clears to black and, once a frame exists, samples
 * the texture over a two-triangle strip.
 */
package app.render;

import android.opengl.GLES20;
import android.opengl.GLSurfaceView;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

import util.GlUtils;

/**
 * Draws the latest pushed RGB888 frame as a texture stretched over the whole view. Frames are
 * copied into rgbBuffer and uploaded on the GL thread by TextureUploadTask.
 */
public class PointCloudRenderer implements GLSurfaceView.Renderer {
    /**
     * No matrix is applied, so the quad's clip-space corners cover the whole viewport.
     */
    private static final String VERTEX_SHADER =
            "attribute vec4 aPosition;\n"
                    + "attribute vec2 aTexCoord;\n"
                    + "varying vec2 vTexCoord;\n"
                    + "void main() {\n"
                    + "  gl_Position = aPosition;\n"
                    + "  vTexCoord = aTexCoord;\n"
                    + "}\n";
    private static final String FRAGMENT_SHADER =
            "precision mediump float;\n"
                    + "varying vec2 vTexCoord;\n"
                    + "uniform sampler2D uTexture;\n"
                    + "void main() {\n"
                    + "  gl_FragColor = texture2D(uTexture, vTexCoord);\n"
                    + "}\n";
    // x, y, u, v of a full-view strip; v is flipped so the first image row is at the top
    private static final float[] QUAD = {
            -1f, -1f, 0f, 1f,
            1f, -1f, 1f, 1f,
            -1f, 1f, 0f, 0f,
            1f, 1f, 1f, 0f,
    };

    public final GLSurfaceView view;
    public int frameCount;
    /**
     * A direct buffer that is reused between frames and replaced only when the frame size changes.
     * It is touched only inside the queued GL task.
     */
    public ByteBuffer rgbBuffer;
    public int textureId;
    public int program;
    /**
     * Read and written only on the GL thread.
     */
    public boolean hasFrame;
    public final FloatBuffer quad;

    public PointCloudRenderer(GLSurfaceView view) {
        this.view = view;
        // Four bytes per float in native order, as glVertexAttribPointer reads it: 16 floats, 64
        // bytes.
        quad = ByteBuffer.allocateDirect(QUAD.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
        quad.put(QUAD).position(0);
    }

    /**
     * Copies the frame (width × height × 3 bytes), then asks the GL thread to upload and draw it.
     */
    public void pushFrame(int width, int height, byte[] buffer) {
        // Three bytes per pixel; for example, 640 × 480 needs 921600 bytes.
        int size = width * height * 3;
        // A shorter buffer is dropped silently. A longer one is accepted, and only its first size
        // bytes are used.
        if (buffer == null || buffer.length < size) {
            return;
        }
        view.queueEvent(() -> {
            if (rgbBuffer == null || rgbBuffer.capacity() != size) {
                rgbBuffer = ByteBuffer.allocateDirect(size);
            }
            rgbBuffer.clear();
            // clear resets the position before the put, and the final position(0) lets the upload
            // read from the start.
            rgbBuffer.put(buffer, 0, size).position(0);
            // RGB rows are width × 3 bytes and need not be multiples of 4 (width 5 gives 15
            // bytes). Alignment 1 stops GL from expecting padded rows.
            GLES20.glPixelStorei(GLES20.GL_UNPACK_ALIGNMENT, 1);
            // Runs the upload directly, since this lambda already runs on the GL thread.
            new TextureUploadTask(this, width, height).run();
            hasFrame = true;
        });
        view.requestRender();
    }

    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
        // A new surface can mean a new GL context, so the texture and program are made again here
        // each time.
        int[] textures = new int[1];
        GLES20.glGenTextures(1, textures, 0);
        textureId = textures[0];
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textureId);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
        // Clamping is required for non-power-of-two textures in GLES 2.0. LINEAR minification uses
        // no mipmaps, so none are needed.
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);
        program = GLES20.glCreateProgram();
        GLES20.glAttachShader(program, loadShader(GLES20.GL_VERTEX_SHADER, VERTEX_SHADER));
        GLES20.glAttachShader(program, loadShader(GLES20.GL_FRAGMENT_SHADER, FRAGMENT_SHADER));
        GLES20.glLinkProgram(program);
        GlUtils.checkGlError("glLinkProgram");
        // A texture made for a new context is empty, so drawing waits for the next pushed frame.
        hasFrame = false;
    }

    private static int loadShader(int type, String source) {
        int shader = GLES20.glCreateShader(type);
        GLES20.glShaderSource(shader, source);
        GLES20.glCompileShader(shader);
        return shader;
    }

    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {
        // The quad always fills the viewport, so the image stretches to the view's aspect ratio.
        GLES20.glViewport(0, 0, width, height);
    }

    @Override
    public void onDrawFrame(GL10 gl) {
        GLES20.glClearColor(0f, 0f, 0f, 1f);
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
        if (!hasFrame) {
            return;
        }
        GLES20.glUseProgram(program);
        int position = GLES20.glGetAttribLocation(program, "aPosition");
        int texCoord = GLES20.glGetAttribLocation(program, "aTexCoord");
        quad.position(0);
        // A stride of 16 bytes is four floats per vertex. Position reads x, y from float 0, and
        // the texture coordinate reads u, v from float 2.
        GLES20.glVertexAttribPointer(position, 2, GLES20.GL_FLOAT, false, 16, quad);
        quad.position(2);
        GLES20.glVertexAttribPointer(texCoord, 2, GLES20.GL_FLOAT, false, 16, quad);
        GLES20.glEnableVertexAttribArray(position);
        GLES20.glEnableVertexAttribArray(texCoord);
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textureId);
        GLES20.glUniform1i(GLES20.glGetUniformLocation(program, "uTexture"), 0);
        // Four vertices as a strip make the two triangles covering the view.
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);
        GlUtils.checkGlError("glDrawArrays");
    }
}
