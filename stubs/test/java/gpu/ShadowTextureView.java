/*
 * Makes the surface on the first positive size, not on the first hardware-accelerated draw as the
 * platform does; on detach it ignores the listener's result and never releases the surface, unlike
 * the platform.
 */
package gpu;

import android.graphics.SurfaceTexture;
import android.view.TextureView;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowView;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

import static org.robolectric.util.reflector.Reflector.reflector;

/**
 * Stands in for the display's hardware layer: once the view has a size it gets a surface and its
 * listener hears onSurfaceTextureAvailable (then size changes), and detaching the view destroys
 * the surface, as on a device.
 */
@Implements(TextureView.class)
public class ShadowTextureView extends ShadowView {
    @RealObject
    private TextureView textureView;
    private SurfaceTexture surface;

    @Implementation
    protected void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        reflector(TextureViewReflector.class, textureView).onSizeChanged(width, height, oldWidth, oldHeight);
        TextureView.SurfaceTextureListener listener = textureView.getSurfaceTextureListener();
        if (listener == null || width <= 0 || height <= 0) {
            return;
        }
        if (surface == null) {
            surface = new SurfaceTexture(false);
            listener.onSurfaceTextureAvailable(surface, width, height);
        } else {
            listener.onSurfaceTextureSizeChanged(surface, width, height);
        }
    }

    @Implementation
    protected void onDetachedFromWindowInternal() {
        TextureView.SurfaceTextureListener listener = textureView.getSurfaceTextureListener();
        if (surface != null && listener != null) {
            listener.onSurfaceTextureDestroyed(surface);
        }
        surface = null;
        reflector(TextureViewReflector.class, textureView).onDetachedFromWindowInternal();
    }

    @ForType(TextureView.class)
    interface TextureViewReflector {
        @Direct
        void onSizeChanged(int width, int height, int oldWidth, int oldHeight);

        @Direct
        void onDetachedFromWindowInternal();
    }
}
