package app.utils;

import android.content.res.Resources;
import android.view.View;

/** Small view helpers: dp to pixels, a view's place on the screen. */
public class ViewUtils {

    public static int dpToPx(float dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    /** The view's left and top on the screen. */
    public static int[] getViewLocation(View view) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        return location;
    }
}
