/*
 * Holds the project_search_header view tree with an EditText, an ImageView and a TextView under a
 * LinearLayout root. Inflation creates the tree and attaches it to a parent only if asked. bind
 * then looks up et_search_model_name, iv_search_model and tv_cancel in order, constructing the
 * binding only when all three are present and otherwise throwing with the first missing ID's
 * resource name.
 */
package com.selvetra.crealityscan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvetra.crealityscan.R;

/**
 * View binding for the project_search_header layout: its root and the views the code looks up by ID.
 */
public final class ProjectSearchHeaderBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Typed as EditText, so a layout with a plain TextView under et_search_model_name fails in
     * bind with ClassCastException rather than the missing-view message.
     */
    @NonNull
    public final EditText etSearchModelName;

    @NonNull
    public final ImageView ivSearchModel;

    @NonNull
    public final TextView tvCancel;

    /**
     * Private; bind is its only caller and the only source of the non-null guarantee for these
     * fields.
     */
    private ProjectSearchHeaderBinding(@NonNull LinearLayout rootView,
            @NonNull EditText etSearchModelName,
            @NonNull ImageView ivSearchModel,
            @NonNull TextView tvCancel) {
        this.rootView = rootView;
        this.etSearchModelName = etSearchModelName;
        this.ivSearchModel = ivSearchModel;
        this.tvCancel = tvCancel;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ProjectSearchHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ProjectSearchHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.project_search_header, parent, false);
        // When attachToParent is true the parent must not be null, because addView is called on
        // it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ProjectSearchHeaderBinding bind(@NonNull View rootView) {
        // A missing view leaves the block with its id kept for the error message.
        int id;
        missingId: {
            // The EditText is checked first, so if it and tv_cancel are both absent the message
            // names et_search_model_name.
            id = R.id.et_search_model_name;
            EditText etSearchModelName = ViewBindings.findChildViewById(rootView, id);
            if (etSearchModelName == null) {
                break missingId;
            }

            id = R.id.iv_search_model;
            ImageView ivSearchModel = ViewBindings.findChildViewById(rootView, id);
            if (ivSearchModel == null) {
                break missingId;
            }

            id = R.id.tv_cancel;
            TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
            if (tvCancel == null) {
                break missingId;
            }

            return new ProjectSearchHeaderBinding((LinearLayout) rootView,
                    etSearchModelName,
                    ivSearchModel,
                    tvCancel);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
