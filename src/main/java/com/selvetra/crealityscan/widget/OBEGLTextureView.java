/*
 * Hosts a native OpenGL scene renderer inside a texture-backed view. The constructor sets up an
 * OpenGL ES 3.0 context, an RGBA8888 config with depth and stencil, an optional watermark
 * background file and a touch handler, then installs OsgRenderer. On the GL thread,
 * onSurfaceChanged creates or resizes the OsgMainApp and tells the owning screen it can load a
 * project. onDrawFrame steps the scene each frame and, when flagged, reads the pixels back into a
 * PNG file or a recording queue. The view's public methods forward to renderer.osgMainApp; while
 * it is still null they only log and return a default.
 */
package com.selvetra.crealityscan.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.opengl.GLException;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.selvetra.crealityscan.R;
import com.selvetra.crealityscan.ui.ProjectDisplayActivity;
import com.selvetra.crealityscan.utils.ImageUtil;

import app.listeners.CompositeListener;
import app.listeners.ProjectDisplayTask;
import app.listeners.ProjectViewLoadedListener;
import app.dialogs.Mp4StateUiTask;
import app.dialogs.RenderStateListener;
import app.dialogs.ShareMp4Dialog;
import app.render.TextureLoadTask;
import app.render.TouchGestureHandler;
import bean.ObProjectBean;
import recorder.VideoRecordThread;
import utils.FileUtils;
import log.Logger;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.IntBuffer;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.egl.EGLDisplay;
import javax.microedition.khronos.opengles.GL10;

public class OBEGLTextureView extends BaseGlSurfaceView {

    public static interface ViewEventListener {

    }

    /**
     * 渲染的界面目标
     */
    public static interface LoadTarget {
    }

    public static interface LoadCallback {
        void onLoaded();
    }

    public static interface RenderCallback {
    }

    public TouchGestureHandler mGestureDetector;
    public OsgRenderer renderer;
    /**
     * Passed as the last argument of every updateModelPointCloudWithColor call and changed only
     * through setPCRenderMode.
     */
    public int renderMode = 1;
    public boolean watermarkEnabled = false;
    /**
     * Stays null unless the watermark attribute is on and the external cache directory exists.
     */
    public String watermarkPath;
    /**
     * When false, touches are still consumed by onTouchEvent but never reach the gesture handler.
     */
    public boolean dispatchTouchEvent = true;

    public OBEGLTextureView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        // Attributes exist only when inflated from layout XML; without them the watermark stays
        // off.
        if (attributeSet != null) {
            final TypedArray a = getContext().obtainStyledAttributes(attributeSet, R.styleable.OBEGLTextureView);
            a.getInt(R.styleable.OBEGLTextureView_ob_orientation, R.integer.ob_egl_view_orientation_landscape);
            watermarkEnabled = a.getBoolean(R.styleable.OBEGLTextureView_ob_watermark,false);
            a.recycle();
        }
        File cacheDir = getContext().getExternalCacheDir();
        // Copies the bundled watermark asset to a real file path, since the renderer passes a path
        // to the native background call; if this is skipped, OsgMainApp.setBackgroundImage
        // receives null and only logs.
        if (cacheDir != null && cacheDir.exists() && watermarkEnabled) {
            watermarkPath = cacheDir.getAbsolutePath() + "/assets/mipmap/share_model_mp4_water_mark_light.jpg";
            String assetsFileName = "share_model_mp4_water_mark_light.jpg";
            FileUtils.copyAssetFile(getContext(),assetsFileName,watermarkPath);
        }
        // Non-opaque, so a transparent background set through setBackgroundTransparent can show
        // the views behind this one.
        setOpaque(false);
        setEGLContextFactory(new ContextFactory());
        // Requests exactly 8 bits for each color channel and at least 16 depth and 8 stencil bits;
        // ConfigChooser explains which sizes must match exactly and which are minimums.
        setEGLConfigChooser(new ConfigChooser(8, 8, 8, 8, 16, 8));
        renderer = new OsgRenderer(watermarkPath, watermarkEnabled);
        setRenderer(renderer);
        // The handler gets this view so it can call back into the mouse and gesture forwarding
        // methods below.
        mGestureDetector = new TouchGestureHandler(getContext(), this);
    }

    public static class ContextFactory implements BaseGlSurfaceView.EglContextFactory {
        /**
         * EGL attribute key for the requested client API version; the value 3 follows it in the
         * attribute list.
         */
        private static int EGL_CONTEXT_CLIENT_VERSION = 0x3098;

        @Override
        public EGLContext createContext(EGL10 egl, EGLDisplay display, EGLConfig eglConfig) {
            Logger.info("creating OpenGL ES 3.0 context");
            // Drains any error left by earlier EGL calls so the check after creation reports only
            // what eglCreateContext raised.
            checkEglError("Before eglCreateContext", egl);
            int[] attrib_list = {EGL_CONTEXT_CLIENT_VERSION, 3, EGL10.EGL_NONE};
            // EGL_NO_CONTEXT means the new context shares objects with no other context.
            EGLContext context = egl.eglCreateContext(display, eglConfig, EGL10.EGL_NO_CONTEXT, attrib_list);
            checkEglError("After eglCreateContext", egl);
            return context;
        }

        @Override
        public void destroyContext(EGL10 egl, EGLDisplay display, EGLContext context) {
            egl.eglDestroyContext(display, context);
        }
    }

    /**
     * Calls eglGetError until it returns EGL_SUCCESS, logging each code in hex; it only logs and
     * never throws, so createContext returns the context even after a logged error.
     */
    public static void checkEglError(String prompt, EGL10 egl) {
        int error;
        while ((error = egl.eglGetError()) != EGL10.EGL_SUCCESS) {
            Logger.error(String.format("%s: EGL error: 0x%x", prompt, error));
        }
    }

    public static class ConfigChooser implements BaseGlSurfaceView.EglConfigChooser {
        public ConfigChooser(int r, int g, int b, int a, int depth, int stencil) {
            mRedSize = r;
            mGreenSize = g;
            mBlueSize = b;
            mAlphaSize = a;
            mDepthSize = depth;
            mStencilSize = stencil;
        }

        /**
         * Loose pre-filter for eglChooseConfig, which treats sizes as minimums; chooseConfig then
         * applies the exact color and minimum depth/stencil sizes given to the constructor.
         */
        public static int[] CONFIG_SPEC = {
                EGL10.EGL_RED_SIZE, 4,
                EGL10.EGL_GREEN_SIZE, 4,
                EGL10.EGL_BLUE_SIZE, 4,
                // EGL_RENDERABLE_TYPE, OpenGL ES 2 bit
                EGL10.EGL_RENDERABLE_TYPE, 4,
                EGL10.EGL_NONE
        };

        @Override
        public EGLConfig chooseConfig(EGL10 egl, EGLDisplay display) {

            // First pass passes a null array so EGL only writes the number of matching configs
            // into num_config.
            int[] num_config = new int[1];
            egl.eglChooseConfig(display, CONFIG_SPEC, null, 0, num_config);

            int numConfigs = num_config[0];

            // Fails view setup outright instead of returning null when EGL reports no candidates
            // at all.
            if (numConfigs <= 0) {
                throw new IllegalArgumentException("No configs match configSpec");
            }

            EGLConfig[] configs = new EGLConfig[numConfigs];
            // Second pass fills an array sized from the first pass's count.
            egl.eglChooseConfig(display, CONFIG_SPEC, configs, numConfigs, num_config);

            for (int i = 0 ; i < numConfigs ; i++) {

                EGLConfig config = configs[i];

                // An attribute that cannot be read counts as 0, which rejects the config whenever
                // a positive size is required.
                int d = egl.eglGetConfigAttrib(display, config, EGL10.EGL_DEPTH_SIZE, mValue) ? mValue[0] : 0;
                int s = egl.eglGetConfigAttrib(display, config, EGL10.EGL_STENCIL_SIZE, mValue) ? mValue[0] : 0;

                // Depth and stencil are minimums but color sizes must match exactly: with
                // 8,8,8,8,16,8, a config R8 G8 B8 A8 D24 S8 is accepted, while R8 G8 B8 A0 D24 S8
                // is rejected for its alpha; the first accepted one in EGL's order wins.
                if ((d >= mDepthSize) && (s >= mStencilSize)) {

                    int r = egl.eglGetConfigAttrib(display, config, EGL10.EGL_RED_SIZE, mValue) ? mValue[0] : 0;
                    int g = egl.eglGetConfigAttrib(display, config, EGL10.EGL_GREEN_SIZE, mValue) ? mValue[0] : 0;
                    int b = egl.eglGetConfigAttrib(display, config, EGL10.EGL_BLUE_SIZE, mValue) ? mValue[0] : 0;
                    int a = egl.eglGetConfigAttrib(display, config, EGL10.EGL_ALPHA_SIZE, mValue) ? mValue[0] : 0;

                    if ((r == mRedSize) && (g == mGreenSize)  && (b == mBlueSize) && (a == mAlphaSize)) {
                        return config;
                    }
                }
            }
            // Reached when candidates exist but none has exactly the requested color sizes.
            return null;
        }

        /**
         * 配置数组
         */
        public int[] mValue = new int[1];

        /**
         * 颜色缓存
         */
        // Subclasses can adjust these values:
        public int mRedSize;
        public int mGreenSize;
        public int mBlueSize;
        public int mAlphaSize;

        /**
         * 深度和模板缓冲区大小
         */
        public int mDepthSize;
        public int mStencilSize;
    }

    /**
     * Frame callbacks run on the GL thread; the volatile flags are written from other threads and
     * read once per frame.
     */
    public static class OsgRenderer implements BaseGlSurfaceView.FrameRenderer {

        /**
         * False while the native app is being created or resized, so onDrawFrame skips stepping a
         * half-configured scene.
         */
        public volatile boolean ready = false;
        public int viewWidth;
        public int viewHeight;
        /**
         * Handles one request at a time: onDrawFrame writes a PNG to capturePath and then clears
         * this flag.
         */
        public volatile boolean captureRequested;
        /**
         * Unlike captureRequested it is never cleared here, so every frame drawn while it is set
         * pushes one encoded frame.
         */
        public volatile boolean streamRequested;
        public String capturePath;

        public LoadTarget loadTarget;

        /**
         * Its inner frameQueue receives one byte array per streamed frame; if it is null while
         * streaming, the offer throws and the outer catch logs it, dropping that frame.
         */
        public VideoRecordThread frameQueue;

        public OsgMainApp osgMainApp;
        public String watermarkPath;
        public volatile boolean watermarkEnabled;

        public OsgRenderer(String watermarkPath, boolean watermarkEnabled) {
            this.watermarkPath = watermarkPath;
            this.watermarkEnabled = watermarkEnabled;
        }

        @Override
        public void onDrawFrame(GL10 gl) {
            try {
                // Nothing is drawn until onSurfaceChanged has created the native app and set the
                // size.
                if (osgMainApp != null && ready) {
                    osgMainApp.step();
                    if (captureRequested) {
                        int w = viewWidth, h = viewHeight;
                        int[] pixelsBuffer = new int[w * h];
                        int[] bitmapSource = new int[w * h];
                        IntBuffer pixelBuffer = IntBuffer.wrap(pixelsBuffer);
                        pixelBuffer.position(0);
                        Bitmap bmp = null;
                        try {
                            // GL returns rows from the bottom of the surface upward, which the
                            // loop below reverses.
                            gl.glReadPixels(0, 0, w, h, GL10.GL_RGBA, GL10.GL_UNSIGNED_BYTE, pixelBuffer);
                            int pixelColor;
                            int offsetUpTemp, offsetDownTemp;
                            for (int i = 0; i < h; i++) {
                                offsetUpTemp = i * w;
                                // Row i lands in row h-1-i, flipping the image vertically: with h
                                // = 2 and w = 3, row 0 starts at index 0 and is written starting
                                // at index 3.
                                offsetDownTemp = (h - i - 1) * w;
                                for (int j = 0; j < w; j++) {
                                    pixelColor = pixelsBuffer[offsetUpTemp + j];
                                    // Keeps alpha and green and swaps the lowest and third bytes,
                                    // turning red-in-low-byte order into Bitmap's ARGB ints:
                                    // 0x11223344 becomes 0x11003300 | 0x00440000 | 0x00000022 =
                                    // 0x11443322.
                                    pixelColor = (pixelColor & 0xff00ff00) | ((pixelColor & 0x000000ff) << 16) | ((pixelColor & 0x00ff0000) >> 16);
                                    bitmapSource[offsetDownTemp + j] = pixelColor;
                                }
                            }
                            bmp = Bitmap.createBitmap(bitmapSource, w, h, Bitmap.Config.ARGB_8888);
                        } catch (GLException e) {
                            // bitmap stays null when the pixels cannot be read
                        }
                        if (bmp != null) {
                            // try-with-resources closes the stream even when compress or flush
                            // throws; PNG is lossless, so the quality value 90 has no effect.
                            try (FileOutputStream fos = new FileOutputStream(capturePath)) {
                                bmp.compress(Bitmap.CompressFormat.PNG, 90, fos);
                                fos.flush();
                            } catch (FileNotFoundException e) {
                                e.printStackTrace();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                        // Cleared whether or not the file was written, so each request gets one
                        // attempt and failures are only printed.
                        captureRequested = false;
                    }

                    if (streamRequested) {
                        int w = viewWidth, h = viewHeight;
                        // Trims odd sizes to even before reading pixels, e.g. 1081x2401 becomes
                        // 1080x2400, dropping one column and one row.
                        if (w % 2 != 0) {
                            w -= 1;
                        }
                        if (h % 2 != 0) {
                            h -= 1;
                        }
                        int[] pixelsBuffer = new int[w * h];
                        int[] bitmapSource = new int[w * h];
                        IntBuffer pixelBuffer = IntBuffer.wrap(pixelsBuffer);
                        pixelBuffer.position(0);
                        byte[] bytes = null;
                        try {
                            gl.glReadPixels(0, 0, w, h, GL10.GL_RGBA, GL10.GL_UNSIGNED_BYTE, pixelBuffer);
                            int pixelColor;
                            int offsetUpTemp, offsetDownTemp;
                            for (int i = 0; i < h; i++) {
                                offsetUpTemp = i * w;
                                offsetDownTemp = (h - i - 1) * w;
                                for (int j = 0; j < w; j++) {
                                    pixelColor = pixelsBuffer[offsetUpTemp + j];
                                    pixelColor = (pixelColor & 0xff00ff00) | ((pixelColor & 0x000000ff) << 16) | ((pixelColor & 0x00ff0000) >> 16);
                                    bitmapSource[offsetDownTemp + j] = pixelColor;
                                }
                            }
                            bytes = ImageUtil.pixelsToBytes(w,h, bitmapSource);
                        } catch (GLException e) {
                            bytes = null;
                        }
                        // A GLException leaves bytes null, so that frame is skipped rather than
                        // queued.
                        if (bytes != null) {
                            frameQueue.frameQueue.offer(bytes);
                        }

                    }

                }
            } catch (Exception exception) {
                // Catches everything so a failed step, capture or stream push is logged and the
                // next frame still runs.
                Logger.e("onDrawFrame:" + exception.getMessage());
            }

        }


        @Override
        public void onSurfaceChanged(GL10 gl, int width, int height) {
            // Keeps onDrawFrame idle until the native app, background and stored size are
            // consistent again.
            ready = false;
            // Only the first surface change creates the native app; later ones resize it.
            if (osgMainApp == null) {
                osgMainApp = new OsgMainApp(width, height);
                if (loadTarget != null) {
                    // notify the screen that owns this view that the renderer is ready
                    CompositeListener listener = (CompositeListener) loadTarget;
                    // loadTarget must be a CompositeListener: kind 2 means its target is a
                    // ProjectDisplayActivity, and any other kind is handled as a ShareMp4Dialog.
                    switch (listener.kind) {
                        case 2: {
                            ProjectDisplayActivity activity = (ProjectDisplayActivity) listener.target;
                            activity.runOnUiThread(new ProjectDisplayTask(activity, 0));
                            // Runs on the GL thread after osgMainApp has been assigned, so the
                            // null check in loadProject passes, though drawing waits until ready
                            // is set below.
                            activity.binding.obglProjectView.loadProject(activity.objectBean, new ProjectViewLoadedListener(activity));
                            break;
                        }
                        default: {
                            ShareMp4Dialog dialog = (ShareMp4Dialog) listener.target;
                            String notice = dialog.context.getString(R.string.model_loading_notice);
                            dialog.binding.getRoot().post(new Mp4StateUiTask(dialog, notice, 0));
                            dialog.binding.eglvModelDisplay.loadProject(dialog.project, new RenderStateListener(dialog));
                            break;
                        }
                    }
                }
            } else {
                osgMainApp.resize(width, height);
            }
            // Reapplied on every surface change, the first one included, so a resize keeps the
            // chosen background.
            if (watermarkEnabled) {
                osgMainApp.setBackgroundImage(watermarkPath);
            } else {
                osgMainApp.setBackgroundTransparent();
            }
            // Stored before ready flips, so capture and streaming never read a stale size.
            viewWidth = width;
            viewHeight = height;
            ready = true;
        }

    }

    /**
     * Like the forwarding methods below, reads renderer.osgMainApp, which the GL thread assigns,
     * and logs instead of calling while it is null.
     */
    public void clearModelPointCloud() {
        OsgMainApp osgMainApp = renderer.osgMainApp;
        if (osgMainApp != null) {
            osgMainApp.clearWindow();
        } else {
            Logger.error("clearModelPointCloud: mOsgMainApp is uninitialized!");
        }
    }

    /**
     * Returns early on a null project or before the first surface change; otherwise the load runs
     * off the calling thread.
     */
    public void loadProject(ObProjectBean obProjectBean, LoadCallback loadCallback) {
        if (obProjectBean == null) {
            Logger.error("loadObProjectResult failed, obProjectBean is null!");
            return;
        }
        OsgMainApp osgMainApp = renderer.osgMainApp;
        if (osgMainApp == null) {
            Logger.error("loadProjectResult:mOsgMainApp is uninitialized!");
            return;
        }
        // Each call starts its own thread; earlier loads are neither awaited nor cancelled.
        Thread textureLoadTask = new Thread(new TextureLoadTask(this, obProjectBean, loadCallback, 1));
        textureLoadTask.start();
    }

    public void mouseButtonPress(float x, float y, int buttons) {
        OsgMainApp osgMainApp = renderer.osgMainApp;
        if (osgMainApp != null) {
            osgMainApp.mouseButtonPress(x, y, buttons);
        } else {
            Logger.error("mouseButtonPressEvent: mOsgMainApp is uninitialized!");
        }
    }

    public void mouseButtonRelease(float x, float y, int buttons) {
        OsgMainApp osgMainApp = renderer.osgMainApp;
        if (osgMainApp != null) {
            osgMainApp.mouseButtonRelease(x, y, buttons);
        } else {
            Logger.error("mouseButtonReleaseEvent: mOsgMainApp is uninitialized!");
        }
    }

    /**
     * Returns false both when the model has no texture and when the native app does not exist yet.
     */
    public boolean getIsModelResultWithTexture() {
        OsgMainApp osgMainApp = renderer.osgMainApp;
        if (osgMainApp != null) {
            return osgMainApp.getIsModelResultWithTexture();
        }
        Logger.error("getIsModelResultWithTexture: mOsgMainApp is uninitialized!");
        return false;
    }

    /**
     * Returns 0 while the native app does not exist, the same value as an empty stack.
     */
    public int getPCEditRecoverStackSize() {
        OsgMainApp osgMainApp = renderer.osgMainApp;
        if (osgMainApp != null) {
            return osgMainApp.getPCEditRecoverStackSize();
        }
        Logger.error("getPCEditRecoverStackSize: mOsgMainApp is uninitialized!");
        return 0;
    }

    public int getPCEditRevokeStackSize() {
        OsgMainApp osgMainApp = renderer.osgMainApp;
        if (osgMainApp != null) {
            return osgMainApp.getPCEditRevokeStackSize();
        }
        Logger.error("getPCEditRevokeStackSize: mOsgMainApp is uninitialized!");
        return 0;
    }

    public int getPCPointsCount() {
        OsgMainApp osgMainApp = renderer.osgMainApp;
        if (osgMainApp != null) {
            return osgMainApp.getPCPointsCount();
        }
        Logger.error("getPCPointsCount: mOsgMainApp is uninitialized!");
        return 0;
    }

    public void mouseMove(float x, float y) {
        OsgMainApp osgMainApp = renderer.osgMainApp;
        if (osgMainApp != null) {
            osgMainApp.mouseMove(x, y);
        } else {
            Logger.error("mouseMoveEvent: mOsgMainApp is uninitialized!");
        }
    }

    /**
     * Frees the native object and drops the reference, so later calls through this view log
     * instead of reaching a released handle; OsgMainApp.release holds the same lock as step, so it
     * cannot free the native object during a frame.
     */
    public void release() {
        OsgMainApp osgMainApp = renderer.osgMainApp;
        if (osgMainApp != null) {
            osgMainApp.release();
            renderer.osgMainApp=null;
        } else {
            Logger.error("release: mOsgMainApp is uninitialized!");
        }
    }

    public void switchModelResultRenderMode() {
        OsgMainApp osgMainApp = renderer.osgMainApp;
        if (osgMainApp != null) {
            osgMainApp.switchModelResultRenderMode();
        } else {
            Logger.error("switchModelResultRenderMode: mOsgMainApp is uninitialized!");
        }
    }

    public void updateCurrentPointCloud(long timestamp, long add2bgPCHandle, double[] pointCloudData, int pointCloudWidth, int pointCloudHeight, final int depthScaleUnit, int pcTextureLength) {
        OsgMainApp osgMainApp = renderer.osgMainApp;
        if (osgMainApp != null) {
            osgMainApp.updateCurrentPointCloud(timestamp, add2bgPCHandle, pointCloudData, pointCloudWidth, pointCloudHeight, depthScaleUnit, pcTextureLength);
        } else {
            Logger.error("updateCurrentPointCloud: mOsgMainApp is uninitialized!");
        }

    }

    /**
     * Argument order is rearranged for the native call: textureId comes before the buffer handle,
     * and depthScaleUnit fills the width slot.
     */
    public void updateModelPointColorCloud(long timestamp, long add2ModelByteBufferHandle, long textureId, double[] pointCloudData, int depthScaleUnit) {
        OsgMainApp osgMainApp = renderer.osgMainApp;
        if (osgMainApp != null) {
            osgMainApp.updateModelPointCloudWithColor(timestamp, textureId, add2ModelByteBufferHandle, pointCloudData, depthScaleUnit, renderMode);
        } else {
            Logger.error("updateModelPointColorCloud: mOsgMainApp is uninitialized!");
        }
    }

    public void setBackgroundImage(String absoluteBackgroundImgPath) {
        OsgMainApp osgMainApp = renderer.osgMainApp;
        if (osgMainApp != null) {
            osgMainApp.setBackgroundImage(absoluteBackgroundImgPath);
        } else {
            Logger.error("setBackgroundImage: mOsgMainApp is uninitialized!");
        }
    }

    public void setPCEditEraserThickness(float brushThickness) {
        OsgMainApp osgMainApp = renderer.osgMainApp;
        if (osgMainApp != null) {
            osgMainApp.setEraserThickness(brushThickness);
        } else {
            Logger.error("setPCEditEraserThickness: mOsgMainApp is uninitialized!");
        }
    }

    public TouchGestureHandler getOsgGestureDetector() {
        return mGestureDetector;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Always returns true, so the view consumes every touch even when forwarding is turned
        // off.
        if (dispatchTouchEvent) {
            mGestureDetector.onTouchEvent(event);
        }
        return true;
    }

    public void setDispatchTouchEvent(boolean dispatchTouchEvent) {
        this.dispatchTouchEvent = dispatchTouchEvent;
    }

    /**
     * Takes effect on the next updateModelPointColorCloud call.
     */
    public void setPCRenderMode(int renderMode) {
        this.renderMode = renderMode;
    }

}
