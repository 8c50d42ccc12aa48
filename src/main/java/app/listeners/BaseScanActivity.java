package app.listeners;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import compat.CompatActivity;
import config.ContextUtils;
import insets.InsetsController;
import app.scan2.PopupLayoutConstants;
import viewbinding.RootBinding;

public class BaseScanActivity<VB extends RootBinding> extends CompatActivity {

    public VB binding;

    public void applyEdgeToEdge() {
        // The root is padded by the status bar height stored in onCreate, which runs before
        // onResume.
        binding.getRoot().setPadding(0, PopupLayoutConstants.statusBarHeight, 0, 0);
        Window window = getWindow();
        View decorView = getWindow().getDecorView();
        InsetsController windowInsetsControllerCompat = new InsetsController(window, decorView);
        windowInsetsControllerCompat.impl.hide(2);
        windowInsetsControllerCompat.impl.setSystemBarsBehavior(2);
    }

    @Override
    public void attachBaseContext(Context newBase) {
        // Wraps the context only when it differs from the preferred one.
        if (!ContextUtils.isCurrent(newBase, ContextUtils.getPreferred(newBase))) {
            newBase = ContextUtils.wrap(newBase, ContextUtils.getPreferred(newBase));
        }
        super.attachBaseContext(newBase);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getIdentifier returns 0 when the resource is absent, and the stored height then keeps
        // its previous value.
        int statusBarHeightId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (statusBarHeightId > 0) {
            // The heights are static and shared by every activity that reads them.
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
        // Reapplied on every resume, so system bar state is restored after returning to the
        // screen.
        applyEdgeToEdge();
    }
}
