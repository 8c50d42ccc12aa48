/*
 * Holds the popup_window_point_cloud_edit_menu view tree with nothing but its LinearLayout root,
 * since it declares no child view fields. The inflate overloads create the views and pass the root
 * to bind, which only checks it for null and casts it.
 */
package com.selvetra.crealityscan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selvetra.crealityscan.R;

/**
 * View binding for the popup_window_point_cloud_edit_menu layout: its root and the views the code looks up by ID.
 */
public final class PopupWindowPointCloudEditMenuBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    private PopupWindowPointCloudEditMenuBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PopupWindowPointCloudEditMenuBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopupWindowPointCloudEditMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.popup_window_point_cloud_edit_menu, parent, false);
        // A true attachToParent needs a non-null parent, because addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopupWindowPointCloudEditMenuBinding bind(@NonNull View rootView) {
        // Without this check a null root would cast without error and be stored, and getRoot would
        // then return null despite its @NonNull mark.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        return new PopupWindowPointCloudEditMenuBinding((LinearLayout) rootView);
    }
}
