/*
 * Base activity for screens that hold a view binding. It applies the stored app locale before the
 * base context is attached, records the system status and navigation bar heights in shared static
 * fields during creation, and on each resume pads the root view below the status bar and hides the
 * navigation bar. The binding field must be set before onResume runs, because applyEdgeToEdge
 * reads its root view.
 */
package app.listeners;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import androidx.appcompat.app.AppCompatActivity;
import app.locale.ContextUtils;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;
import app.scan2.PopupLayoutConstants;
import androidx.viewbinding.ViewBinding;

public class BaseScanActivity<VB extends ViewBinding> extends AppCompatActivity {

    public VB binding;

    public void applyEdgeToEdge() {
        // The top padding uses the status bar height recorded in onCreate, so content starts below
        // the status bar.
        binding.getRoot().setPadding(0, PopupLayoutConstants.statusBarHeight, 0, 0);
        Window window = getWindow();
        View decorView = getWindow().getDecorView();
        WindowInsetsControllerCompat windowInsetsControllerCompat = new WindowInsetsControllerCompat(window, decorView);
        windowInsetsControllerCompat.hide(WindowInsetsCompat.Type.navigationBars());
        windowInsetsControllerCompat.setSystemBarsBehavior(WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
    }

    @Override
    public void attachBaseContext(Context newBase) {
        // Wrapping happens only when isLocaleSet reports false for the stored locale; otherwise
        // the incoming context is passed on unchanged.
        if (!ContextUtils.isLocaleSet(newBase, ContextUtils.getLocale(newBase))) {
            newBase = ContextUtils.wrapContext(newBase, ContextUtils.getLocale(newBase));
        }
        super.attachBaseContext(newBase);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int statusBarHeightId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        // getIdentifier returns 0 when the system has no such dimension, and in that case the
        // static value already there is kept.
        if (statusBarHeightId > 0) {
            PopupLayoutConstants.statusBarHeight = getResources().getDimensionPixelSize(statusBarHeightId);
        }
        int navigationBarHeightId = getResources().getIdentifier("navigation_bar_height", "dimen", "android");
        if (navigationBarHeightId > 0) {
            PopupLayoutConstants.navigationBarHeight = getResources().getDimensionPixelSize(navigationBarHeightId);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        applyEdgeToEdge();
    }
}
