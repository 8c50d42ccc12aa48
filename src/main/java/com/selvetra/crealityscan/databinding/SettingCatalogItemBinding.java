/*
 * Binds one catalog row of the settings list. inflate builds the row from setting_catalog_item,
 * adds it to a parent if asked, and hands the root to bind. bind looks up the dot image and the
 * name text by ID and throws a NullPointerException naming the first ID it cannot find.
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
 * View binding for the setting_catalog_item layout: its root and the views the code looks up by ID.
 */
public final class SettingCatalogItemBinding implements ViewBinding {
    /**
     * This is the same object as llChildItem, because bind passes the root view for both.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivDot;

    /**
     * The root view itself, not a child: the layout's root LinearLayout is the child-item
     * container.
     */
    @NonNull
    public final LinearLayout llChildItem;

    @NonNull
    public final TextView tvItemName;

    private SettingCatalogItemBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView ivDot,
            @NonNull LinearLayout llChildItem,
            @NonNull TextView tvItemName) {
        this.rootView = rootView;
        this.ivDot = ivDot;
        this.llChildItem = llChildItem;
        this.tvItemName = tvItemName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SettingCatalogItemBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no layout params from a parent and is never attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SettingCatalogItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing the parent with attachToRoot false lets the inflater build layout params suited
        // to the parent, while leaving the adding to the next step.
        View root = inflater.inflate(R.layout.setting_catalog_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SettingCatalogItemBinding bind(@NonNull View rootView) {
        // A missing view leaves the block with its id kept for the error message.
        int id;
        missingId: {
            // Lookups run in this order, so when both views are missing the message names iv_dot.
            id = R.id.iv_dot;
            ImageView ivDot = ViewBindings.findChildViewById(rootView, id);
            if (ivDot == null) {
                break missingId;
            }

            id = R.id.tv_item_name;
            TextView tvItemName = ViewBindings.findChildViewById(rootView, id);
            if (tvItemName == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root is not a LinearLayout.
            return new SettingCatalogItemBinding((LinearLayout) rootView,
                    ivDot,
                    (LinearLayout) rootView,
                    tvItemName);
        }
        // getResourceName turns the int id into its "package:type/name" form, so the message shows
        // a readable ID.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
