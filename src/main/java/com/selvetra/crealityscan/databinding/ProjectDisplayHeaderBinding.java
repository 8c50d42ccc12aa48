/*
 * Holds the project_display_header view tree with references to three ImageViews and one TextView
 * beneath its LinearLayout root. The inflate overloads create the tree and optionally attach it.
 * bind then looks up iv_more, iv_return, iv_share and tv_header in that order and constructs the
 * binding only when all four are found; otherwise it throws, naming the first missing ID.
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
 * View binding for the project_display_header layout: its root and the views the code looks up by ID.
 */
public final class ProjectDisplayHeaderBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Public, final and never null after construction, because bind returns an instance only once
     * all four lookups succeed.
     */
    @NonNull
    public final ImageView ivMore;

    @NonNull
    public final ImageView ivReturn;

    @NonNull
    public final ImageView ivShare;

    @NonNull
    public final TextView tvHeader;

    /**
     * Parameter order matters: the three ImageView arguments share a type, so a swapped pair in
     * the call from bind would compile and bind the wrong views.
     */
    private ProjectDisplayHeaderBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView ivMore,
            @NonNull ImageView ivReturn,
            @NonNull ImageView ivShare,
            @NonNull TextView tvHeader) {
        this.rootView = rootView;
        this.ivMore = ivMore;
        this.ivReturn = ivReturn;
        this.ivShare = ivShare;
        this.tvHeader = tvHeader;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ProjectDisplayHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ProjectDisplayHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.project_display_header, parent, false);
        if (attachToParent) {
            // Needs a non-null parent when attachToParent is true, since addView is called on it
            // directly.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ProjectDisplayHeaderBinding bind(@NonNull View rootView) {
        // A missing view leaves the block with its id kept for the error message.
        int id;
        missingId: {
            // Example: if iv_return is missing, the second check breaks with id set to it, and
            // iv_share and tv_header are never looked up.
            id = R.id.iv_more;
            ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
            if (ivMore == null) {
                break missingId;
            }

            id = R.id.iv_return;
            ImageView ivReturn = ViewBindings.findChildViewById(rootView, id);
            if (ivReturn == null) {
                break missingId;
            }

            id = R.id.iv_share;
            ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
            if (ivShare == null) {
                break missingId;
            }

            id = R.id.tv_header;
            TextView tvHeader = ViewBindings.findChildViewById(rootView, id);
            if (tvHeader == null) {
                break missingId;
            }

            // A root of any class other than LinearLayout throws ClassCastException here, after
            // all four children were found.
            return new ProjectDisplayHeaderBinding((LinearLayout) rootView,
                    ivMore,
                    ivReturn,
                    ivShare,
                    tvHeader);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
