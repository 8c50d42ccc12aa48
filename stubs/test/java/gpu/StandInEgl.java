package gpu;

import java.lang.reflect.Proxy;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.egl.EGLDisplay;
import javax.microedition.khronos.egl.EGLSurface;
import javax.microedition.khronos.opengles.GL;
import javax.microedition.khronos.opengles.GL10;

/**
 * Stands in for the device's EGL driver, handed out by EGLContext.getEGL() (the test class path's
 * javax.microedition.khronos.egl.EGLContext): one display, one RGBA8888 config
 * with a 24-bit depth and 8-bit stencil buffer, contexts whose GL accepts every call, and window
 * surfaces that always succeed, so a render thread runs its renderer as on a device. GLES calls
 * themselves reach android.opengl's natives, which do nothing here.
 */
public final class StandInEgl {
    private static final EGLDisplay DISPLAY = new EGLDisplay() { };
    private static final EGLConfig CONFIG = new EGLConfig() { };

    /** A GL that accepts every call and returns zero values. */
    public static final GL GL_STAND_IN = (GL) Proxy.newProxyInstance(GL10.class.getClassLoader(),
            new Class<?>[]{GL10.class}, (proxy, method, args) -> zero(method.getReturnType()));

    public static final EGL10 EGL_STAND_IN = (EGL10) Proxy.newProxyInstance(EGL10.class.getClassLoader(),
            new Class<?>[]{EGL10.class}, (proxy, method, args) -> {
                switch (method.getName()) {
                    case "eglGetDisplay":
                    case "eglGetCurrentDisplay":
                        return DISPLAY;
                    case "eglInitialize": {
                        int[] version = (int[]) args[1];
                        if (version != null && version.length >= 2) {
                            version[0] = 1;
                            version[1] = 4;
                        }
                        return true;
                    }
                    case "eglChooseConfig":
                    case "eglGetConfigs": {
                        EGLConfig[] configs = (EGLConfig[]) args[args.length - 3];
                        if (configs != null && (int) args[args.length - 2] > 0) {
                            configs[0] = CONFIG;
                        }
                        ((int[]) args[args.length - 1])[0] = 1;
                        return true;
                    }
                    case "eglGetConfigAttrib": {
                        int attribute = (int) args[2];
                        int[] value = (int[]) args[3];
                        value[0] = attribute == EGL10.EGL_DEPTH_SIZE ? 24
                                : attribute == EGL10.EGL_RED_SIZE || attribute == EGL10.EGL_GREEN_SIZE
                                || attribute == EGL10.EGL_BLUE_SIZE || attribute == EGL10.EGL_ALPHA_SIZE
                                || attribute == EGL10.EGL_STENCIL_SIZE ? 8 : 0;
                        return true;
                    }
                    case "eglCreateContext":
                        return new EGLContext() {
                            @Override
                            public GL getGL() {
                                return GL_STAND_IN;
                            }
                        };
                    case "eglCreateWindowSurface":
                    case "eglCreatePbufferSurface":
                    case "eglCreatePixmapSurface":
                        return new EGLSurface() { };
                    case "eglGetError":
                        return EGL10.EGL_SUCCESS;
                    case "eglGetCurrentContext":
                        return EGL10.EGL_NO_CONTEXT;
                    case "eglGetCurrentSurface":
                        return EGL10.EGL_NO_SURFACE;
                    default:
                        // make current, swap, destroy, terminate, query: all succeed
                        return method.getReturnType() == boolean.class ? Boolean.TRUE : zero(method.getReturnType());
                }
            });

    private static Object zero(Class<?> type) {
        if (type == boolean.class) return false;
        if (type == int.class) return 0;
        if (type == String.class) return "";
        return null;
    }
}
