/*
 * Gives every texturing-screen button one listener class: each button gets an instance holding its
 * kind, and onClick dispatches on it to TexturizationFragment, its view model or the host
 * activity's GL view. Any kind above 4 is treated as cancel.
 */
package base;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import tasks.ActionByKind;

import com.selvetra.crealityscan.ui.ScanActivity;
import com.selvetra.crealityscan.ui.fragments.TexturizationFragment;
import com.selvetra.crealityscan.widget.OBEGLTextureView;

/**
 * The texturing screen's buttons, chosen by kind: 0 back, 1 finish, 2 reset view, 3 textured or
 * original model, 4 share, 5 cancel texturing.
 */
public final class TexturizationClickListener implements View.OnClickListener {
    public final int kind;
    public final TexturizationFragment fragment;

    public TexturizationClickListener(TexturizationFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0:
                fragment.onBackPressed();
                return;
            case 1:
                fragment.viewModel.backToMainPage();
                // The view model returns to the main page before the activity is asked to finish.
                fragment.requireActivity().finish();
                return;
            case 2:
                fragment.viewModel.resetView();
                return;
            case 3: {
                // The render view lives in ScanActivity's binding, so this cast needs the fragment
                // to be hosted by ScanActivity.
                OBEGLTextureView window = ((ScanActivity) fragment.requireActivity()).binding.eglvScanWindow;
                window.switchModelResultRenderMode();
                // After the switch, the view's real texture state is written to modelTextured, so
                // observers follow the view and no separate flag is toggled.
                fragment.viewModel.controller.modelTextured.setValue(window.getIsModelResultWithTexture());
                // An ActionByKind of kind 10 runs on the main thread 100 ms after the switch.
                new Handler(Looper.getMainLooper()).postDelayed(new ActionByKind(fragment, 10), 100L);
                return;
            }
            case 4:
                fragment.showProgress();
                fragment.viewModel.bindScanListener();
                return;
            default:
                // Navigates up first, then lets the fragment handle the cancel.
                fragment.navController.navigateUp();
                fragment.onCancelClicked();
        }
    }
}
