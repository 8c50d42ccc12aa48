/*
 * Wraps an inflated activity_search_guiding tree in an object that holds its root and three
 * lookups: a catalog container, a common-problem list and a nested back-header binding. Both
 * inflate overloads inflate the layout and pass the root to bind. bind finds each child by id in a
 * fixed order and throws on the first one missing, so a returned binding has every field set. The
 * header is bound through BaseBackHeaderBinding.bind, so that layout's own views must be present
 * as well.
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
 * View binding for the activity_search_guiding layout: its root and the views the code looks up by ID.
 */
public final class ActivitySearchGuidingBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout clCatalog;

    @NonNull
    public final RecyclerView rvCommonProblem;

    @NonNull
    public final BaseBackHeaderBinding searchPagingHeader;

    private ActivitySearchGuidingBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout clCatalog,
            @NonNull RecyclerView rvCommonProblem,
            @NonNull BaseBackHeaderBinding searchPagingHeader) {
        this.rootView = rootView;
        this.clCatalog = clCatalog;
        this.rvCommonProblem = rvCommonProblem;
        this.searchPagingHeader = searchPagingHeader;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySearchGuidingBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent and no attach, so the root gets no layout parameters from a parent
        // until the caller adds it somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySearchGuidingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is given only so the inflater can build layout parameters for the root.
        // Attaching is done by hand below, so attachToParent set to true needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_search_guiding, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySearchGuidingBinding bind(@NonNull View rootView) {
        // A missing view leaves the block with its id kept for the error message.
        int id;
        missingId: {
            id = R.id.cl_catalog;
            ConstraintLayout clCatalog = ViewBindings.findChildViewById(rootView, id);
            if (clCatalog == null) {
                break missingId;
            }

            id = R.id.rv_common_problem;
            RecyclerView rvCommonProblem = ViewBindings.findChildViewById(rootView, id);
            if (rvCommonProblem == null) {
                break missingId;
            }

            id = R.id.search_paging_header;
            View searchPagingHeader = ViewBindings.findChildViewById(rootView, id);
            if (searchPagingHeader == null) {
                break missingId;
            }
            // Throws from the nested bind if the header view is not a LinearLayout or lacks
            // iv_return or tv_header.
            BaseBackHeaderBinding searchPagingHeaderBinding = BaseBackHeaderBinding.bind(searchPagingHeader);

            // The cast needs the layout's root to be a ConstraintLayout; any other root type
            // throws ClassCastException.
            return new ActivitySearchGuidingBinding((ConstraintLayout) rootView,
                    clCatalog,
                    rvCommonProblem,
                    searchPagingHeaderBinding);
        }
        // Reached only through a break, when id holds the first id that was not found. The number
        // is turned into its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
