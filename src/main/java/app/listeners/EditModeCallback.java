/*
 * Render callback handed to the point-cloud edit mode task, holding the observer that created it.
 */
package app.listeners;

import com.selvetra.crealityscan.widget.OBEGLTextureView;

public class EditModeCallback implements OBEGLTextureView.RenderCallback {

    public final EnterEditModeObserver owner;

    public EditModeCallback(EnterEditModeObserver owner) {
        this.owner = owner;
    }

}
