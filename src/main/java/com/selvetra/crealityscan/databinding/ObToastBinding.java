/*
 * Binds the ob_toast layout, a LinearLayout root holding one TextView, tv_toast_message. inflate
 * inflates and optionally attaches the layout, then calls bind. bind returns the binding when the
 * TextView is found and throws otherwise.
 */
package com.selvetra.crealityscan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvetra.crealityscan.R;

/**
 * View binding for the ob_toast layout: its root and the views the code looks up by ID.
 */
public final class ObToastBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvToastMessage;

    private ObToastBinding(@NonNull LinearLayout rootView,
            @NonNull TextView tvToastMessage) {
        this.rootView = rootView;
        this.tvToastMessage = tvToastMessage;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ObToastBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ObToastBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The root takes layout parameters from parent without being attached. It is attached by
        // addView only when asked, which then requires a non-null parent.
        View root = inflater.inflate(R.layout.ob_toast, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ObToastBinding bind(@NonNull View rootView) {
        // A missing view leaves the block with its id kept for the error message.
        int id;
        missingId: {
            id = R.id.tv_toast_message;
            // This is the only required view, so a failed lookup always reports tv_toast_message.
            TextView tvToastMessage = ViewBindings.findChildViewById(rootView, id);
            if (tvToastMessage == null) {
                break missingId;
            }

            // The cast needs a LinearLayout root; a different root type throws ClassCastException.
            return new ObToastBinding((LinearLayout) rootView,
                    tvToastMessage);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
