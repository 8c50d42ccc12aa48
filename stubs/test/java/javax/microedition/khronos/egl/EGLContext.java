package javax.microedition.khronos.egl;

import javax.microedition.khronos.opengles.GL;

/**
 * Test class path stand-in for the platform's EGLContext, whose static initializer binds the
 * native EGL driver (javax.* classes are not instrumented by Robolectric, so no shadow can replace
 * it): the same API, with getEGL() handing out the plain Java EGL of gpu.StandInEgl.
 */
public abstract class EGLContext {
    public static EGL getEGL() {
        return gpu.StandInEgl.EGL_STAND_IN;
    }

    public abstract GL getGL();
}
