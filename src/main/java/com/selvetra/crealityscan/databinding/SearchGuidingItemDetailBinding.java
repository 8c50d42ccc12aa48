/*
 * Holds the search_guiding_item_detail view tree with a single TextView, tv_detail_info, under a
 * LinearLayout root. The inflate overloads create the tree, attach it only on request, and pass
 * the root to bind. bind constructs the binding when the text view is found and otherwise throws
 * with that ID's resource name.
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
 * View binding for the search_guiding_item_detail layout: its root and the views the code looks up by ID.
 */
public final class SearchGuidingItemDetailBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Never null in a constructed binding, because bind throws before reaching the constructor
     * when the lookup returns null.
     */
    @NonNull
    public final TextView tvDetailInfo;

    private SearchGuidingItemDetailBinding(@NonNull LinearLayout rootView,
            @NonNull TextView tvDetailInfo) {
        this.rootView = rootView;
        this.tvDetailInfo = tvDetailInfo;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SearchGuidingItemDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SearchGuidingItemDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.search_guiding_item_detail, parent, false);
        // parent must be non-null when attachToParent is true, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SearchGuidingItemDetailBinding bind(@NonNull View rootView) {
        // A missing view leaves the block with its id kept for the error message.
        int id;
        missingId: {
            id = R.id.tv_detail_info;
            TextView tvDetailInfo = ViewBindings.findChildViewById(rootView, id);
            if (tvDetailInfo == null) {
                break missingId;
            }

            return new SearchGuidingItemDetailBinding((LinearLayout) rootView,
                    tvDetailInfo);
        }
        // With only one lookup, reaching this line always means tv_detail_info was not found, so
        // the message always names it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
