/*
 * Binds the popup_window_loading layout: a LinearLayout root with two Buttons, an ImageView and a
 * TextView. inflate inflates the layout, optionally attaches it to a parent and hands the root to
 * bind. bind resolves the four children by id in a fixed order. It then builds the binding through
 * the private constructor or throws, naming the first missing id.
 */
package com.selvetra.crealityscan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvetra.crealityscan.R;

/**
 * View binding for the popup_window_loading layout: its root and the views the code looks up by ID.
 */
public final class PopupWindowLoadingBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button btnCancel;

    @NonNull
    public final Button btnOk;

    @NonNull
    public final ImageView ivLoading;

    @NonNull
    public final TextView tvLoadingText;

    private PopupWindowLoadingBinding(@NonNull LinearLayout rootView,
            @NonNull Button btnCancel,
            @NonNull Button btnOk,
            @NonNull ImageView ivLoading,
            @NonNull TextView tvLoadingText) {
        this.rootView = rootView;
        this.btnCancel = btnCancel;
        this.btnOk = btnOk;
        this.ivLoading = ivLoading;
        this.tvLoadingText = tvLoadingText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PopupWindowLoadingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopupWindowLoadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Using parent with attach set to false gives the root layout parameters from parent.
        // addView then attaches it, so parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.popup_window_loading, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopupWindowLoadingBinding bind(@NonNull View rootView) {
        // A missing view leaves the block with its id kept for the error message.
        int id;
        missingId: {
            // The lookup order is btn_cancel, btn_ok, iv_loading, tv_loading_text. If btn_ok is
            // absent, the last two lookups never run and the message names btn_ok, even when other
            // views are also missing.
            id = R.id.btn_cancel;
            Button btnCancel = ViewBindings.findChildViewById(rootView, id);
            if (btnCancel == null) {
                break missingId;
            }

            id = R.id.btn_ok;
            Button btnOk = ViewBindings.findChildViewById(rootView, id);
            if (btnOk == null) {
                break missingId;
            }

            id = R.id.iv_loading;
            ImageView ivLoading = ViewBindings.findChildViewById(rootView, id);
            if (ivLoading == null) {
                break missingId;
            }

            id = R.id.tv_loading_text;
            TextView tvLoadingText = ViewBindings.findChildViewById(rootView, id);
            if (tvLoadingText == null) {
                break missingId;
            }

            // Reached only when all four lookups succeeded. The cast requires a LinearLayout root,
            // or it throws ClassCastException.
            return new PopupWindowLoadingBinding((LinearLayout) rootView,
                    btnCancel,
                    btnOk,
                    ivLoading,
                    tvLoadingText);
        }
        // getResourceName turns the id of the first failed lookup into its full resource name for
        // the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
