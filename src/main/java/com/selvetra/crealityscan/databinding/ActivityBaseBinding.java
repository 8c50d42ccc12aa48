/*
 * View binding for the activity_base layout, whose only required child is the ll_nav_header
 * include; bind wraps it in BaseBackHeaderBinding, and inflate inflates detached, optionally
 * attaches, then binds.
 */
package com.selvetra.crealityscan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.selvetra.crealityscan.R;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class ActivityBaseBinding implements ViewBinding {

    private final ConstraintLayout rootView;
    /**
     * Binding of the included back-header layout rather than a raw view.
     */
    public final BaseBackHeaderBinding llNavHeader;

    private ActivityBaseBinding(ConstraintLayout constraintLayout, BaseBackHeaderBinding baseBackHeaderBinding) {
        this.rootView = constraintLayout;
        this.llNavHeader = baseBackHeaderBinding;
    }

    public static ActivityBaseBinding bind(View view) {
        View findChildViewById = ViewBindings.findChildViewById(view, R.id.ll_nav_header);
        // A missing header throws NullPointerException carrying the ID's full resource name, so no
        // partly built binding is returned.
        if (findChildViewById == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.ll_nav_header)));
        }
        BaseBackHeaderBinding bind = BaseBackHeaderBinding.bind(findChildViewById);
        // Casting the root assumes activity_base's top element is a ConstraintLayout.
        return new ActivityBaseBinding((ConstraintLayout) view, bind);
    }

    public static ActivityBaseBinding inflate(LayoutInflater layoutInflater) {
        // No parent and no attach: the root gets no layout parameters from a parent.
        return inflate(layoutInflater, null, false);
    }

    /**
     * Binding runs on the detached root. Passing attachToParent true needs a non-null viewGroup.
     */
    public static ActivityBaseBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.activity_base, viewGroup, false);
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
