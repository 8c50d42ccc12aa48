/*
 * Wraps an inflated activity_settings tree in an object that exposes two containers, a background
 * image, a settings list and a nested back-header binding. Either inflate overload inflates the
 * layout without attaching it through the inflater, optionally adds it to the parent, then calls
 * bind. bind looks up the five children by id one after another and throws on the first one
 * absent, so a returned object has all its fields filled. The header view is handed to
 * BaseBackHeaderBinding.bind, which applies its own checks to that subtree.
 */
package com.selvetra.crealityscan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvetra.crealityscan.R;

/**
 * View binding for the activity_settings layout: its root and the views the code looks up by ID.
 */
public final class ActivitySettingsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout clCommonProblem;

    @NonNull
    public final ConstraintLayout clSearchGuiding;

    @NonNull
    public final ImageView ivBgBlur;

    @NonNull
    public final RecyclerView rvSettingPager;

    @NonNull
    public final BaseBackHeaderBinding settingPagerHeader;

    private ActivitySettingsBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout clCommonProblem,
            @NonNull ConstraintLayout clSearchGuiding,
            @NonNull ImageView ivBgBlur,
            @NonNull RecyclerView rvSettingPager,
            @NonNull BaseBackHeaderBinding settingPagerHeader) {
        this.rootView = rootView;
        this.clCommonProblem = clCommonProblem;
        this.clSearchGuiding = clSearchGuiding;
        this.ivBgBlur = ivBgBlur;
        this.rvSettingPager = rvSettingPager;
        this.settingPagerHeader = settingPagerHeader;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent, so nothing is attached and the root keeps the layout parameters the
        // inflater gives a view with no parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent supplies layout parameters only; it is added to by hand below, which throws
        // if attachToParent is true while parent is null.
        View root = inflater.inflate(R.layout.activity_settings, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySettingsBinding bind(@NonNull View rootView) {
        // A missing view leaves the block with its id kept for the error message.
        int id;
        missingId: {
            // Lookups run in this order, so when several views are missing, only the earliest in
            // this sequence is named in the error; for example, with both cl_search_guiding and
            // iv_bg_blur absent, the message names cl_search_guiding.
            id = R.id.cl_common_problem;
            ConstraintLayout clCommonProblem = ViewBindings.findChildViewById(rootView, id);
            if (clCommonProblem == null) {
                break missingId;
            }

            id = R.id.cl_search_guiding;
            ConstraintLayout clSearchGuiding = ViewBindings.findChildViewById(rootView, id);
            if (clSearchGuiding == null) {
                break missingId;
            }

            id = R.id.iv_bg_blur;
            ImageView ivBgBlur = ViewBindings.findChildViewById(rootView, id);
            if (ivBgBlur == null) {
                break missingId;
            }

            id = R.id.rv_setting_pager;
            RecyclerView rvSettingPager = ViewBindings.findChildViewById(rootView, id);
            if (rvSettingPager == null) {
                break missingId;
            }

            id = R.id.setting_pager_header;
            View settingPagerHeader = ViewBindings.findChildViewById(rootView, id);
            if (settingPagerHeader == null) {
                break missingId;
            }
            // The found header view must itself be a LinearLayout holding iv_return and tv_header,
            // or this nested bind throws.
            BaseBackHeaderBinding settingPagerHeaderBinding = BaseBackHeaderBinding.bind(settingPagerHeader);

            // Throws ClassCastException unless the root of activity_settings is a
            // ConstraintLayout.
            return new ActivitySettingsBinding((ConstraintLayout) rootView,
                    clCommonProblem,
                    clSearchGuiding,
                    ivBgBlur,
                    rvSettingPager,
                    settingPagerHeaderBinding);
        }
        // id still holds the value set just before the failing lookup; getResourceName gives its
        // name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
