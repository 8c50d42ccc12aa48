/*
 * Wraps an inflated activity_version_info tree in an object holding a version text view and a
 * nested back-header binding. The inflate overloads inflate the layout and pass its root to bind.
 * bind looks up tv_version_info first and the header second, stopping with an exception at the
 * first absent id. The header view is then bound through BaseBackHeaderBinding.bind, so its own
 * children are checked too.
 */
package com.selvetra.crealityscan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvetra.crealityscan.R;

/**
 * View binding for the activity_version_info layout: its root and the views the code looks up by ID.
 */
public final class ActivityVersionInfoBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView tvVersionInfo;

    @NonNull
    public final BaseBackHeaderBinding versionInfoHeader;

    private ActivityVersionInfoBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView tvVersionInfo,
            @NonNull BaseBackHeaderBinding versionInfoHeader) {
        this.rootView = rootView;
        this.tvVersionInfo = tvVersionInfo;
        this.versionInfoHeader = versionInfoHeader;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityVersionInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attach; the caller must add the root to a view tree itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityVersionInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing the parent lets the inflater size the root for it; attaching waits for the
        // addView below, which needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_version_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityVersionInfoBinding bind(@NonNull View rootView) {
        // A missing view leaves the block with its id kept for the error message.
        int id;
        missingId: {
            id = R.id.tv_version_info;
            // If both views are missing, this one is reported, because its lookup runs first.
            TextView tvVersionInfo = ViewBindings.findChildViewById(rootView, id);
            if (tvVersionInfo == null) {
                break missingId;
            }

            id = R.id.version_info_header;
            View versionInfoHeader = ViewBindings.findChildViewById(rootView, id);
            if (versionInfoHeader == null) {
                break missingId;
            }
            // Throws if the header view is not a LinearLayout or lacks iv_return or tv_header.
            BaseBackHeaderBinding versionInfoHeaderBinding = BaseBackHeaderBinding.bind(versionInfoHeader);

            // The root must be a ConstraintLayout, or this cast throws ClassCastException.
            return new ActivityVersionInfoBinding((ConstraintLayout) rootView,
                    tvVersionInfo,
                    versionInfoHeaderBinding);
        }
        // Only a break reaches here; id names the view that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
