/*
 * Before each draw, compares the rotation of fab.s with the angle kept in fab.m. Only when they
 * differ does it store the new angle and call fab.r(), which LollipopFabImpl leaves empty.
 * Returning true lets the frame draw.
 */
package app.fab;

import android.view.ViewTreeObserver;

import com.google.android.material.floatingactionbutton.d;

/**
 * 绘制前同步fab的旋转角度，角度变化时刷新
 */
public class PreDrawRotationListener implements ViewTreeObserver.OnPreDrawListener {

    public final d fab;

    public PreDrawRotationListener(d fab) {
        this.fab = fab;
    }

    @Override
    public boolean onPreDraw() {
        float currentDegree = fab.s.getRotation();
        if (fab.m != currentDegree) {
            fab.m = currentDegree;
            fab.r();
        }
        return true;
    }
}
