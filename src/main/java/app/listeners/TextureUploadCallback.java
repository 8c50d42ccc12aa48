/*
 * View event listener that keeps a reference to the TextureResultObserver that created it; its
 * shown code holds no other state.
 */
package app.listeners;

import com.selvetra.crealityscan.widget.OBEGLTextureView;

public class TextureUploadCallback implements OBEGLTextureView.ViewEventListener {

    public final TextureResultObserver owner;

    public TextureUploadCallback(TextureResultObserver owner) {
        this.owner = owner;
    }
}
