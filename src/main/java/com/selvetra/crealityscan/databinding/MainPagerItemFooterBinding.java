/*
 * Binds the main_pager_item_footer layout, a LinearLayout root holding one TextView,
 * tv_project_num. inflate inflates the layout and optionally attaches it, then hands the root to
 * bind. bind builds the binding if the TextView is found and otherwise throws with its resource
 * name.
 */
package com.selvetra.crealityscan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvetra.crealityscan.R;

/**
 * View binding for the main_pager_item_footer layout: its root and the views the code looks up by ID.
 */
public final class MainPagerItemFooterBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvProjectNum;

    private MainPagerItemFooterBinding(@NonNull LinearLayout rootView,
            @NonNull TextView tvProjectNum) {
        this.rootView = rootView;
        this.tvProjectNum = tvProjectNum;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MainPagerItemFooterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MainPagerItemFooterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // parent supplies layout parameters even when the root is not attached. It must be
        // non-null when attachToParent is true, because addView is called on it.
        View root = inflater.inflate(R.layout.main_pager_item_footer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MainPagerItemFooterBinding bind(@NonNull View rootView) {
        // A missing view leaves the block with its id kept for the error message.
        int id;
        missingId: {
            // With only one required view, a failed lookup always reports tv_project_num.
            id = R.id.tv_project_num;
            TextView tvProjectNum = ViewBindings.findChildViewById(rootView, id);
            if (tvProjectNum == null) {
                break missingId;
            }

            // The cast needs a LinearLayout root; any other root type throws ClassCastException.
            return new MainPagerItemFooterBinding((LinearLayout) rootView,
                    tvProjectNum);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
