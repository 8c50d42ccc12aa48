/*
 * Holder that implements the catalog item, confirm dialog and load target callback interfaces
 * together, keeping a target object and a kind number that are set once at construction.
 */
package app.listeners;

import app.scan.config.CatalogController;
import app.scan.config.ConfirmDialog;

import com.selvetra.crealityscan.widget.OBEGLTextureView;

public final class CompositeListener implements CatalogController.CatalogItemListener, ConfirmDialog.Listener, OBEGLTextureView.LoadTarget {
    public final Object target;
    public final int kind;

    public CompositeListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }
}
