/*
 * Drives an OpenGL ES renderer on a TextureView, which is its own SurfaceTextureListener. When the
 * surface becomes available, a RenderThread sets up EGL with the chosen config and the context
 * factory, then loops over the renderer. Size changes go to the thread under the thread's monitor,
 * and destroying the surface stops the thread and waits up to a second for it. The chooser, the
 * factory and the renderer must be set before the surface appears, because the thread reads them
 * as it starts. The thread's monitor is the one lock shared with the UI thread: it guards width,
 * height and sizeChanged, and it carries every wake-up.
 */
package com.selvetra.crealityscan.widget;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.util.AttributeSet;
import android.view.TextureView;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.egl.EGLDisplay;
import javax.microedition.khronos.egl.EGLSurface;
import javax.microedition.khronos.opengles.GL10;

import log.Logger;

/**
 * TextureView that renders with EGL on its own thread, as GLSurfaceView does: the render thread
 * starts when the surface becomes available, tells the renderer each new size and draws frames
 * continuously until the surface is destroyed.
 */
public class BaseGlSurfaceView extends TextureView implements TextureView.SurfaceTextureListener {

    public interface EglContextFactory {
        EGLContext createContext(EGL10 egl, EGLDisplay display, EGLConfig eglConfig);

        void destroyContext(EGL10 egl, EGLDisplay display, EGLContext context);
    }

    public interface EglConfigChooser {
        EGLConfig chooseConfig(EGL10 egl, EGLDisplay display);
    }

    public interface FrameRenderer {
        void onSurfaceChanged(GL10 gl, int width, int height);

        void onDrawFrame(GL10 gl);
    }

    public EglContextFactory contextFactory;
    public EglConfigChooser configChooser;
    public FrameRenderer renderer;
    /**
     * Null before the surface is available and after it is destroyed, so callers copy it to a
     * local before using it.
     */
    public RenderThread renderThread;

    public BaseGlSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSurfaceTextureListener(this);
    }

    public void setEGLContextFactory(EglContextFactory factory) {
        contextFactory = factory;
    }

    public void setEGLConfigChooser(EglConfigChooser chooser) {
        configChooser = chooser;
    }

    public void setRenderer(FrameRenderer renderer) {
        this.renderer = renderer;
    }

    /**
     * Wakes the render thread, so a frame is drawn at once.
     */
    public void requestRender() {
        // The local copy keeps the null check and the lock on one object, even if
        // onSurfaceTextureDestroyed clears the field in between.
        RenderThread thread = renderThread;
        if (thread != null) {
            // notifyAll must be called while holding the thread's monitor, or it throws
            // IllegalMonitorStateException.
            synchronized (thread) {
                thread.notifyAll();
            }
        }
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        // A new thread is made each time the surface becomes available. The previous one was
        // stopped when its surface was destroyed.
        renderThread = new RenderThread(surface, width, height);
        renderThread.start();
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
        RenderThread thread = renderThread;
        if (thread != null) {
            synchronized (thread) {
                thread.width = width;
                thread.height = height;
                // Setting the flag makes the loop call onSurfaceChanged before its next frame. It
                // also makes the loop skip its wait when the change arrives mid-frame.
                thread.sizeChanged = true;
                thread.notifyAll();
            }
        }
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        RenderThread thread = renderThread;
        // Cleared first, so requestRender and size changes from now on find no thread.
        renderThread = null;
        if (thread != null) {
            synchronized (thread) {
                thread.running = false;
                thread.notifyAll();
            }
            try {
                // Waits at most one second; if the thread is still running after that, this
                // callback returns anyway.
                thread.join(1000);
            } catch (InterruptedException e) {
                Logger.w("render thread join interrupted");
            }
        }
        // Returning true tells TextureView to release the SurfaceTexture itself once this callback
        // returns.
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {
    }

    /**
     * Owns the EGL display, context and window surface; all renderer calls run on this thread.
     */
    public class RenderThread extends Thread {
        public final SurfaceTexture surfaceTexture;
        public int width;
        public int height;
        /**
         * Starts true, so the first pass of the loop calls onSurfaceChanged with the initial size.
         */
        public boolean sizeChanged = true;
        public volatile boolean running = true;

        public RenderThread(SurfaceTexture surfaceTexture, int width, int height) {
            super("GLRenderThread");
            this.surfaceTexture = surfaceTexture;
            this.width = width;
            this.height = height;
        }

        @Override
        public void run() {
            EGL10 egl = (EGL10) EGLContext.getEGL();
            EGLDisplay display = egl.eglGetDisplay(EGL10.EGL_DEFAULT_DISPLAY);
            // The array receives the EGL major and minor version, which are not read.
            egl.eglInitialize(display, new int[2]);
            EGLConfig config = configChooser.chooseConfig(egl, display);
            EGLContext context = contextFactory.createContext(egl, display, config);
            EGLSurface surface = egl.eglCreateWindowSurface(display, config, surfaceTexture, null);
            // On failure nothing is drawn, but the context is still destroyed and the display
            // terminated below.
            if (surface == null || surface == EGL10.EGL_NO_SURFACE
                    || !egl.eglMakeCurrent(display, surface, surface, context)) {
                Logger.e("render thread: EGL surface setup failed, error 0x" + Integer.toHexString(egl.eglGetError()));
            } else {
                GL10 gl = (GL10) context.getGL();
                while (running) {
                    int w;
                    int h;
                    boolean changed;
                    // Size and flag are read and the flag cleared in one locked step. A change
                    // that arrives during the frame therefore sets the flag again and is handled
                    // on the next pass, not lost.
                    synchronized (this) {
                        w = width;
                        h = height;
                        changed = sizeChanged;
                        sizeChanged = false;
                    }
                    if (changed) {
                        renderer.onSurfaceChanged(gl, w, h);
                    }
                    renderer.onDrawFrame(gl);
                    egl.eglSwapBuffers(display, surface);
                    synchronized (this) {
                        // The wait is skipped when stopping or when a resize came in during the
                        // frame, so that pass runs at once.
                        if (running && !sizeChanged) {
                            try {
                                // about 60 frames a second; requestRender wakes it sooner
                                wait(16);
                            } catch (InterruptedException e) {
                                // An interrupt ends the loop the same way a stop does, and the EGL
                                // teardown below still runs.
                                running = false;
                            }
                        }
                    }
                }
                // The context is released from this thread before its window surface is destroyed.
                egl.eglMakeCurrent(display, EGL10.EGL_NO_SURFACE, EGL10.EGL_NO_SURFACE, EGL10.EGL_NO_CONTEXT);
                egl.eglDestroySurface(display, surface);
            }
            // Runs whether or not the surface setup succeeded, since the context was created in
            // both cases.
            contextFactory.destroyContext(egl, display, context);
            egl.eglTerminate(display);
        }
    }
}
