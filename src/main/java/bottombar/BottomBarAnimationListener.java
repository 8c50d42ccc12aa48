/*
 * Reacts to the end of an animation on a BottomAppBar by starting a MenuAnimationTask for the
 * given menu view, alignment mode and animate flag. A cancel only sets a flag, and the end
 * callback that follows then does nothing. When the bar's V is nonzero, it is read and reset to 0,
 * the menu is cleared and n is called with the old value. The task is then posted to the menu view
 * instead of being run at once.
 */
package bottombar;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import androidx.appcompat.widget.ActionMenuView;

import com.google.android.material.bottomappbar.BottomAppBar;

public class BottomBarAnimationListener extends AnimatorListenerAdapter {
    public boolean canceled;
    public final BottomAppBar bottomAppBar;
    public final ActionMenuView menuView;
    public final boolean animateMenu;
    public final int targetAlignmentMode;

    public BottomBarAnimationListener(BottomAppBar bottomAppBar,
                                      ActionMenuView menuView,
                                      int targetAlignmentMode,
                                      boolean animateMenu) {
        this.bottomAppBar = bottomAppBar;
        this.menuView = menuView;
        this.targetAlignmentMode = targetAlignmentMode;
        this.animateMenu = animateMenu;
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        canceled = true;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (!canceled) {
            int menuDelay = bottomAppBar.V != 0 ? 1 : 0;
            int oldMenuResId = bottomAppBar.V;
            if (oldMenuResId != 0) {
                bottomAppBar.V = 0;
                bottomAppBar.getMenu().clear();
                bottomAppBar.n(oldMenuResId);
            }
            MenuAnimationTask task = new MenuAnimationTask(bottomAppBar, menuView, targetAlignmentMode, animateMenu);
            if (menuDelay != 0) {
                // a replaced menu is laid out first, so run on the next frame
                menuView.post(task);
            } else {
                task.run();
            }
        }
    }
}
