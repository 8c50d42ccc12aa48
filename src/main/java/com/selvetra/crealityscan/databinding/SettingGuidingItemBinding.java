/*
 * Binds one guiding item: a header, a problem-type text, an ImageView and a nested RecyclerView,
 * all under a LinearLayout root. inflate builds the view from setting_guiding_item, adds it to a
 * parent if asked, and then calls bind. bind looks up the four child views by ID in a fixed order.
 * It stops at the first one that is missing and throws a NullPointerException with that view's
 * resource name. A binding is only ever built with all four views present, so its fields are never
 * null.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvetra.crealityscan.R;

/**
 * View binding for the setting_guiding_item layout: its root and the views the code looks up by ID.
 */
public final class SettingGuidingItemBinding implements ViewBinding {
    /**
     * getRoot returns this view. It is the inflated root itself, and it is not looked up by ID.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ConstraintLayout clHeader;

    /**
     * A list nested inside the item. It is only looked up here, so whatever sets its adapter and
     * layout manager must do so on the returned binding.
     */
    @NonNull
    public final RecyclerView rvProblemDetail;

    @NonNull
    public final ImageView tbProblemDetail;

    @NonNull
    public final TextView tvProblemType;

    private SettingGuidingItemBinding(@NonNull LinearLayout rootView,
            @NonNull ConstraintLayout clHeader,
            @NonNull RecyclerView rvProblemDetail,
            @NonNull ImageView tbProblemDetail,
            @NonNull TextView tvProblemType) {
        this.rootView = rootView;
        this.clHeader = clHeader;
        this.rvProblemDetail = rvProblemDetail;
        this.tbProblemDetail = tbProblemDetail;
        this.tvProblemType = tvProblemType;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SettingGuidingItemBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no layout params from a parent and is never attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SettingGuidingItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing the parent with attachToRoot false gives the root layout params that match the
        // parent's type, while adding it stays optional in the next step.
        View root = inflater.inflate(R.layout.setting_guiding_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SettingGuidingItemBinding bind(@NonNull View rootView) {
        // A missing view leaves the block with its id kept for the error message.
        int id;
        missingId: {
            // Lookups run header, detail list, image, type text. When several views are missing,
            // the message names the earliest one in that order.
            id = R.id.cl_header;
            ConstraintLayout clHeader = ViewBindings.findChildViewById(rootView, id);
            if (clHeader == null) {
                break missingId;
            }

            id = R.id.rv_problem_detail;
            RecyclerView rvProblemDetail = ViewBindings.findChildViewById(rootView, id);
            if (rvProblemDetail == null) {
                break missingId;
            }

            id = R.id.tb_problem_detail;
            ImageView tbProblemDetail = ViewBindings.findChildViewById(rootView, id);
            if (tbProblemDetail == null) {
                break missingId;
            }

            id = R.id.tv_problem_type;
            TextView tvProblemType = ViewBindings.findChildViewById(rootView, id);
            if (tvProblemType == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the layout's root is not a LinearLayout.
            return new SettingGuidingItemBinding((LinearLayout) rootView,
                    clHeader,
                    rvProblemDetail,
                    tbProblemDetail,
                    tvProblemType);
        }
        // Turns the int id of the missing view into its full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
