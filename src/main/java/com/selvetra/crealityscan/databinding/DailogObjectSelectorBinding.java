/*
 * Wraps an inflated dailog_object_selector layout: a LinearLayout root with three containers and
 * three text views for big, middle and small objects. The inflate overloads inflate the layout and
 * hand its root to bind. bind looks up the containers first, then the text views, each time from
 * largest to smallest, and throws naming the first missing id. A returned binding therefore has
 * all six view fields set.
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
 * View binding for the dailog_object_selector layout: its root and the views the code looks up by ID.
 */
public final class DailogObjectSelectorBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ConstraintLayout clBigObj;

    @NonNull
    public final ConstraintLayout clMiddleObj;

    @NonNull
    public final ConstraintLayout clSmallObj;

    @NonNull
    public final TextView tvBigObj;

    @NonNull
    public final TextView tvMiddleObj;

    @NonNull
    public final TextView tvSmallObj;

    private DailogObjectSelectorBinding(@NonNull LinearLayout rootView,
            @NonNull ConstraintLayout clBigObj,
            @NonNull ConstraintLayout clMiddleObj,
            @NonNull ConstraintLayout clSmallObj,
            @NonNull TextView tvBigObj,
            @NonNull TextView tvMiddleObj,
            @NonNull TextView tvSmallObj) {
        this.rootView = rootView;
        this.clBigObj = clBigObj;
        this.clMiddleObj = clMiddleObj;
        this.clSmallObj = clSmallObj;
        this.tvBigObj = tvBigObj;
        this.tvMiddleObj = tvMiddleObj;
        this.tvSmallObj = tvSmallObj;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DailogObjectSelectorBinding inflate(@NonNull LayoutInflater inflater) {
        // Creates the tree with no parent and without attaching it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DailogObjectSelectorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is used for layout parameters only; attaching happens below and needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.dailog_object_selector, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DailogObjectSelectorBinding bind(@NonNull View rootView) {
        // A missing view leaves the block with its id kept for the error message.
        int id;
        missingId: {
            id = R.id.cl_big_obj;
            // Six lookups follow in a fixed order; if, say, cl_small_obj and tv_big_obj are both
            // missing, only cl_small_obj is reported, because its lookup comes first.
            ConstraintLayout clBigObj = ViewBindings.findChildViewById(rootView, id);
            if (clBigObj == null) {
                break missingId;
            }

            id = R.id.cl_middle_obj;
            ConstraintLayout clMiddleObj = ViewBindings.findChildViewById(rootView, id);
            if (clMiddleObj == null) {
                break missingId;
            }

            id = R.id.cl_small_obj;
            ConstraintLayout clSmallObj = ViewBindings.findChildViewById(rootView, id);
            if (clSmallObj == null) {
                break missingId;
            }

            id = R.id.tv_big_obj;
            TextView tvBigObj = ViewBindings.findChildViewById(rootView, id);
            if (tvBigObj == null) {
                break missingId;
            }

            id = R.id.tv_middle_obj;
            TextView tvMiddleObj = ViewBindings.findChildViewById(rootView, id);
            if (tvMiddleObj == null) {
                break missingId;
            }

            id = R.id.tv_small_obj;
            TextView tvSmallObj = ViewBindings.findChildViewById(rootView, id);
            if (tvSmallObj == null) {
                break missingId;
            }

            // The root of dailog_object_selector must be a LinearLayout or this cast throws
            // ClassCastException.
            return new DailogObjectSelectorBinding((LinearLayout) rootView,
                    clBigObj,
                    clMiddleObj,
                    clSmallObj,
                    tvBigObj,
                    tvMiddleObj,
                    tvSmallObj);
        }
        // Reached only through a break; getResourceName turns the id of the missing view into text
        // for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
