/*
 * Wraps an inflated dailog_body_region_selector layout: a LinearLayout root with two containers
 * and two text views, one pair for body and one for face. inflate creates the tree and passes it
 * to bind. bind checks cl_body, cl_face, tv_body and tv_face in that order and throws naming the
 * first one absent, so a returned binding has all four set.
 */
package com.selvetra.crealityscan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvetra.crealityscan.R;

/**
 * View binding for the dailog_body_region_selector layout: its root and the views the code looks up by ID.
 */
public final class DailogBodyRegionSelectorBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ConstraintLayout clBody;

    @NonNull
    public final ConstraintLayout clFace;

    @NonNull
    public final TextView tvBody;

    @NonNull
    public final TextView tvFace;

    private DailogBodyRegionSelectorBinding(@NonNull LinearLayout rootView,
            @NonNull ConstraintLayout clBody,
            @NonNull ConstraintLayout clFace,
            @NonNull TextView tvBody,
            @NonNull TextView tvFace) {
        this.rootView = rootView;
        this.clBody = clBody;
        this.clFace = clFace;
        this.tvBody = tvBody;
        this.tvFace = tvFace;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DailogBodyRegionSelectorBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so nothing is attached and no parent layout parameters apply.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DailogBodyRegionSelectorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent only shapes layout parameters; a true attachToParent with a null parent
        // throws at addView.
        View root = inflater.inflate(R.layout.dailog_body_region_selector, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DailogBodyRegionSelectorBinding bind(@NonNull View rootView) {
        // A missing view leaves the block with its id kept for the error message.
        int id;
        missingId: {
            id = R.id.cl_body;
            // The order of these four lookups decides which id the error names when more than one
            // view is missing; with cl_face and tv_body both gone, cl_face is reported.
            ConstraintLayout clBody = ViewBindings.findChildViewById(rootView, id);
            if (clBody == null) {
                break missingId;
            }

            id = R.id.cl_face;
            ConstraintLayout clFace = ViewBindings.findChildViewById(rootView, id);
            if (clFace == null) {
                break missingId;
            }

            id = R.id.tv_body;
            TextView tvBody = ViewBindings.findChildViewById(rootView, id);
            if (tvBody == null) {
                break missingId;
            }

            id = R.id.tv_face;
            TextView tvFace = ViewBindings.findChildViewById(rootView, id);
            if (tvFace == null) {
                break missingId;
            }

            // Throws ClassCastException unless the layout's root is a LinearLayout.
            return new DailogBodyRegionSelectorBinding((LinearLayout) rootView,
                    clBody,
                    clFace,
                    tvBody,
                    tvFace);
        }
        // id keeps the value set before the failed lookup, so the message names the view that was
        // not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
