/*
 * Looks up the three views of the activity_project_search layout by id and keeps them, with the
 * root, in final fields. inflate builds the tree from the layout resource and hands its root to
 * bind. bind finds a container, the header and a RecyclerView in that order, and returns a binding
 * only when all three exist; otherwise it throws, naming the first missing id. The header is
 * wrapped in its own binding class.
 */
package com.selvetra.crealityscan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvetra.crealityscan.R;

/**
 * View binding for the activity_project_search layout: its root and the views the code looks up by ID.
 */
public final class ActivityProjectSearchBinding implements ViewBinding {
    /**
     * bind casts its argument to this type, so the layout root must be a ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout clResultNullInfo;

    /**
     * Holds the included search header's binding, not the header view itself.
     */
    @NonNull
    public final ProjectSearchHeaderBinding llSearchHeader;

    @NonNull
    public final RecyclerView rvSearchModel;

    private ActivityProjectSearchBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout clResultNullInfo,
            @NonNull ProjectSearchHeaderBinding llSearchHeader,
            @NonNull RecyclerView rvSearchModel) {
        this.rootView = rootView;
        this.clResultNullInfo = clResultNullInfo;
        this.llSearchHeader = llSearchHeader;
        this.rvSearchModel = rvSearchModel;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityProjectSearchBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root is neither attached nor given container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityProjectSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing parent with false lets the inflater size the root for that parent while leaving
        // attachment to the next step; attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_project_search, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityProjectSearchBinding bind(@NonNull View rootView) {
        // A missing view leaves the block with its id kept for the error message.
        int id;
        // Each null lookup breaks out with id still set to the failing view; finding all three
        // reaches the return inside the block.
        missingId: {
            id = R.id.cl_result_null_info;
            ConstraintLayout clResultNullInfo = ViewBindings.findChildViewById(rootView, id);
            if (clResultNullInfo == null) {
                break missingId;
            }

            id = R.id.ll_search_header;
            View llSearchHeader = ViewBindings.findChildViewById(rootView, id);
            if (llSearchHeader == null) {
                break missingId;
            }
            // The header binding is created before the RecyclerView lookup, so a missing
            // RecyclerView can still end in the throw after it.
            ProjectSearchHeaderBinding llSearchHeaderBinding = ProjectSearchHeaderBinding.bind(llSearchHeader);

            id = R.id.rv_search_model;
            RecyclerView rvSearchModel = ViewBindings.findChildViewById(rootView, id);
            if (rvSearchModel == null) {
                break missingId;
            }

            return new ActivityProjectSearchBinding((ConstraintLayout) rootView,
                    clResultNullInfo,
                    llSearchHeaderBinding,
                    rvSearchModel);
        }
        // For example, a tree without rv_search_model ends here, and its id is turned into the
        // full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
