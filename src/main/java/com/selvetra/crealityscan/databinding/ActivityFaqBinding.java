/*
 * View binding for the activity_faq layout. bind fetches five required children in order, among
 * them a RecyclerView and the faq_pager_header include wrapped in BaseBackHeaderBinding, and stops
 * at the first missing one with a NullPointerException naming its ID. inflate inflates without
 * attaching, adds to the parent on request, then binds.
 */
package com.selvetra.crealityscan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.selvetra.crealityscan.R;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class ActivityFaqBinding implements ViewBinding {

    /**
     * Root of the layout; every other field is a descendant found by ID.
     */
    private final ConstraintLayout rootView;
    public final ConstraintLayout clCatalog;
    public final BaseBackHeaderBinding faqPagerHeader;
    public final ImageView ivDirectory;
    public final RecyclerView rvCommonProblem;
    public final TextView tvDirectory;

    private ActivityFaqBinding(ConstraintLayout constraintLayout, ConstraintLayout constraintLayout2, BaseBackHeaderBinding baseBackHeaderBinding, ImageView imageView, RecyclerView recyclerView, TextView textView) {
        this.rootView = constraintLayout;
        this.clCatalog = constraintLayout2;
        this.faqPagerHeader = baseBackHeaderBinding;
        this.ivDirectory = imageView;
        this.rvCommonProblem = recyclerView;
        this.tvDirectory = textView;
    }

    public static ActivityFaqBinding bind(View view) {
        // Before each lookup i is set to the ID sought, giving the failure message below its
        // subject.
        int i = R.id.cl_catalog;
        ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.cl_catalog);
        if (constraintLayout != null) {
            i = R.id.faq_pager_header;
            View view2 = ViewBindings.findChildViewById(view, R.id.faq_pager_header);
            if (view2 != null) {
                // The include's root is wrapped rather than kept as a plain view.
                BaseBackHeaderBinding bind = BaseBackHeaderBinding.bind(view2);
                i = R.id.iv_directory;
                ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_directory);
                if (imageView != null) {
                    i = R.id.rv_common_problem;
                    RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.rv_common_problem);
                    if (recyclerView != null) {
                        i = R.id.tv_directory;
                        TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.tv_directory);
                        if (textView != null) {
                            // Every lookup succeeded; the root is cast to ConstraintLayout, which
                            // throws ClassCastException if the layout's top element differs.
                            return new ActivityFaqBinding((ConstraintLayout) view, constraintLayout, bind, imageView, recyclerView, textView);
                        }
                    }
                }
            }
        }
        // Example: with iv_directory absent, the nested checks stop there and i still holds
        // R.id.iv_directory.
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static ActivityFaqBinding inflate(LayoutInflater layoutInflater) {
        // Convenience form: null parent, nothing attached.
        return inflate(layoutInflater, null, false);
    }

    /**
     * Inflation never attaches directly. When attachToParent is true the view is added afterwards,
     * so viewGroup must not be null.
     */
    public static ActivityFaqBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // The parent, when given, still supplies layout parameters even though attaching waits.
        View inflate = layoutInflater.inflate(R.layout.activity_faq, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
