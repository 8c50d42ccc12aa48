package app.scan.config;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.PopupWindow;

import androidx.viewbinding.ViewBinding;

/**
 * A popup window over a bound layout. Subclasses set context, binding and popupWindow in their
 * constructor; the show methods do nothing while it is already showing.
 */
public abstract class BasePopup<B extends ViewBinding> {
    public Context context;
    public B binding;
    public PopupWindow popupWindow;

    public boolean isShowing() {
        return popupWindow != null && popupWindow.isShowing();
    }

    public void dismiss() {
        if (isShowing()) {
            popupWindow.dismiss();
        }
    }

    /** Below the anchor, moved by x and y, aligned by gravity. */
    public void showAsDropDown(View anchor, int x, int y, int gravity) {
        if (!isShowing()) {
            popupWindow.showAsDropDown(anchor, x, y, gravity);
        }
    }

    /** At x and y of the anchor's window, placed by gravity. */
    public void showAtLocation(View anchor, int gravity, int x, int y) {
        if (!isShowing()) {
            popupWindow.showAtLocation(anchor, gravity, x, y);
        }
    }

    public void showAt(View anchor, int gravity, int x, int y) {
        showAtLocation(anchor, gravity, x, y);
    }

    public void showPopup(View anchor, int gravity, int x, int y) {
        showAtLocation(anchor, gravity, x, y);
    }

    /** To the right of the anchor, level with its top. */
    public void showNear(View anchor) {
        int[] location = new int[2];
        anchor.getLocationInWindow(location);
        showAtLocation(anchor, Gravity.START | Gravity.TOP, location[0] + anchor.getWidth(), location[1]);
    }
}
