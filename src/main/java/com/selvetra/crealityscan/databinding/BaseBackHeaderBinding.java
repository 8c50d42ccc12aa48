/*
 * Wraps an inflated base_back_header layout: a LinearLayout root with a return image and a header
 * text view. Besides its own inflate overloads, other bindings in this package call bind on a view
 * found inside their layouts, so any failure here surfaces from their bind. bind looks up
 * iv_return, then tv_header, and throws naming the first one missing.
 */
package com.selvetra.crealityscan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvetra.crealityscan.R;

/**
 * View binding for the base_back_header layout: its root and the views the code looks up by ID.
 */
public final class BaseBackHeaderBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivReturn;

    @NonNull
    public final TextView tvHeader;

    private BaseBackHeaderBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView ivReturn,
            @NonNull TextView tvHeader) {
        this.rootView = rootView;
        this.ivReturn = ivReturn;
        this.tvHeader = tvHeader;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BaseBackHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates unattached with no parent for layout parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BaseBackHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent shapes layout parameters only; addView below needs it non-null when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.base_back_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BaseBackHeaderBinding bind(@NonNull View rootView) {
        // A missing view leaves the block with its id kept for the error message.
        int id;
        missingId: {
            id = R.id.iv_return;
            // Searched under the given root, which for a nested header is the included header
            // view, not the enclosing screen.
            ImageView ivReturn = ViewBindings.findChildViewById(rootView, id);
            if (ivReturn == null) {
                break missingId;
            }

            id = R.id.tv_header;
            TextView tvHeader = ViewBindings.findChildViewById(rootView, id);
            if (tvHeader == null) {
                break missingId;
            }

            // The cast requires the header's root to be a LinearLayout; the enclosing bindings
            // pass their found header view here, so that view must be one too.
            return new BaseBackHeaderBinding((LinearLayout) rootView,
                    ivReturn,
                    tvHeader);
        }
        // Reached only when a lookup returned null; id names that view in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
