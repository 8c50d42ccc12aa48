/*
 * Wraps an inflated app_info_header layout, a LinearLayout root holding a single looked-up text
 * view for the app version. inflate creates the tree and calls bind, which throws with the id's
 * resource name if tv_app_version is absent.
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
 * View binding for the app_info_header layout: its root and the views the code looks up by ID.
 */
public final class AppInfoHeaderBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvAppVersion;

    private AppInfoHeaderBinding(@NonNull LinearLayout rootView,
            @NonNull TextView tvAppVersion) {
        this.rootView = rootView;
        this.tvAppVersion = tvAppVersion;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AppInfoHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the view is neither attached nor given a parent's layout
        // parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AppInfoHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is used for layout parameters only; with attachToParent true it must be
        // non-null for addView below.
        View root = inflater.inflate(R.layout.app_info_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AppInfoHeaderBinding bind(@NonNull View rootView) {
        // A missing view leaves the block with its id kept for the error message.
        int id;
        missingId: {
            id = R.id.tv_app_version;
            // The only required child; its absence ends the block and leads to the exception
            // below.
            TextView tvAppVersion = ViewBindings.findChildViewById(rootView, id);
            if (tvAppVersion == null) {
                break missingId;
            }

            // Throws ClassCastException if the layout's root is not a LinearLayout.
            return new AppInfoHeaderBinding((LinearLayout) rootView,
                    tvAppVersion);
        }
        // id still holds R.id.tv_app_version here, the only lookup that can fail.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
