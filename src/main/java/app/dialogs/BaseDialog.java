/*
 * Wraps an Android Dialog together with its view binding and the context it was built from.
 * Subclasses must set context, dialog and binding in their constructors. show displays the window
 * in immersive mode: the window is unfocusable while it appears, navigation is hidden, an
 * ImmersiveUiListener hides it again on each change, and then focus is restored.
 */
package app.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.viewbinding.ViewBinding;

public abstract class BaseDialog<V extends ViewBinding> {
    public Context context;
    public Dialog dialog;
    public V binding;

    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            this.dialog.dismiss();
        }
    }

    /**
     * Unlike dismiss and isShowing, this has no null check, so it needs a dialog that has already
     * been constructed.
     */
    public Window getWindow() {
        return dialog.getWindow();
    }

    public boolean isShowing() {
        if (dialog != null) {
            return dialog.isShowing();
        }
        return false;
    }

    public void show() {
        // The early return keeps a second call from re-applying flags and adding another listener.
        if (dialog == null || dialog.isShowing()) {
            return;
        }
        Window window = this.dialog.getWindow();
        // Shown without focus first so the system bars stay hidden
        window.setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        this.dialog.show();
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        window.getDecorView().setOnSystemUiVisibilityChangeListener(new ImmersiveUiListener(window));
        window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
    }
}
