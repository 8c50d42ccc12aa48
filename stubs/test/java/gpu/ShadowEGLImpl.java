package gpu;

import java.lang.reflect.Proxy;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.egl.EGLDisplay;
import javax.microedition.khronos.egl.EGLSurface;
import javax.microedition.khronos.opengles.GL;
import javax.microedition.khronos.opengles.GL10;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stands in for the device's EGL driver: one display, one RGBA8888 config with a 24-bit depth and
 * 8-bit stencil buffer, contexts whose GL does nothing, and window surfaces that always succeed.
 */
@Implements(className = "com.google.android.gles_jni.EGLImpl", isInAndroidSdk = false)
public class ShadowEGLImpl {
    private static final EGLDisplay DISPLAY = new EGLDisplay() { };
    private static final EGLConfig CONFIG = new EGLConfig() { };

    /** A context whose GL accepts every call and returns zero values. */
    private static final class Context extends EGLContext {
        private final GL gl = (GL) Proxy.newProxyInstance(GL10.class.getClassLoader(), new Class<?>[]{GL10.class},
                (proxy, method, args) -> {
                    Class<?> type = method.getReturnType();
                    if (type == boolean.class) return false;
                    if (type == int.class) return 0;
                    if (type == String.class) return "";
                    return null;
                });

        @Override
        public GL getGL() {
            return gl;
        }
    }

    @Implementation
    protected static void __staticInitializer__() {
    }

    @Implementation
    public EGLDisplay eglGetDisplay(Object nativeDisplay) {
        return DISPLAY;
    }

    @Implementation
    public boolean eglInitialize(EGLDisplay display, int[] version) {
        if (version != null && version.length >= 2) {
            version[0] = 1;
            version[1] = 4;
        }
        return true;
    }

    @Implementation
    public boolean eglChooseConfig(EGLDisplay display, int[] spec, EGLConfig[] configs, int size, int[] count) {
        if (configs != null && size > 0) {
            configs[0] = CONFIG;
        }
        count[0] = 1;
        return true;
    }

    @Implementation
    public boolean eglGetConfigAttrib(EGLDisplay display, EGLConfig config, int attribute, int[] value) {
        switch (attribute) {
            case EGL10.EGL_RED_SIZE:
            case EGL10.EGL_GREEN_SIZE:
            case EGL10.EGL_BLUE_SIZE:
            case EGL10.EGL_ALPHA_SIZE:
            case EGL10.EGL_STENCIL_SIZE:
                value[0] = 8;
                return true;
            case EGL10.EGL_DEPTH_SIZE:
                value[0] = 24;
                return true;
            default:
                value[0] = 0;
                return false;
        }
    }

    @Implementation
    public EGLContext eglCreateContext(EGLDisplay display, EGLConfig config, EGLContext share, int[] attribs) {
        return new Context();
    }

    @Implementation
    public EGLSurface eglCreateWindowSurface(EGLDisplay display, EGLConfig config, Object window, int[] attribs) {
        return new EGLSurface() { };
    }

    @Implementation
    public boolean eglMakeCurrent(EGLDisplay display, EGLSurface draw, EGLSurface read, EGLContext context) {
        return true;
    }

    @Implementation
    public boolean eglSwapBuffers(EGLDisplay display, EGLSurface surface) {
        return true;
    }

    @Implementation
    public int eglGetError() {
        return EGL10.EGL_SUCCESS;
    }

    @Implementation
    public boolean eglDestroyContext(EGLDisplay display, EGLContext context) {
        return true;
    }

    @Implementation
    public boolean eglDestroySurface(EGLDisplay display, EGLSurface surface) {
        return true;
    }

    @Implementation
    public boolean eglTerminate(EGLDisplay display) {
        return true;
    }
}
