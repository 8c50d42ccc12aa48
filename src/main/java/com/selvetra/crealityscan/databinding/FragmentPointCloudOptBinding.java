/*
 * Declares the typed handle for the fragment_point_cloud_opt layout: 24 final view references,
 * each set once through the constructor, plus a ScanViewModel reference held in mVm. Callers get
 * an instance through the static inflate or bind methods, which pass the layout id to
 * ViewDataBinding so the library picks the concrete subclass. That subclass implements setVm,
 * while getVm here only reads the field.
 */
package com.selvetra.crealityscan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.selvetra.crealityscan.R;

import app.scan.viewmodel.ScanViewModel;

public abstract class FragmentPointCloudOptBinding extends ViewDataBinding {

    /**
     * Written by the subclass's setVm and read by getVm. It stays null until a model is set.
     */
    public ScanViewModel mVm;

    public final ConstraintLayout clPointCloudOptControlPanel;
    public final ConstraintLayout clPointCloudOptMeshConfigPanel;
    public final ConstraintLayout clPointCloudOptNextStep;
    public final ConstraintLayout clPointCloudOptTitle;
    public final ImageButton ibPointCloudEdit;
    public final ImageButton ibPointCloudOptBack;
    public final ImageButton ibPointCloudOptDeviceConnState;
    public final ImageButton ibPointCloudOptPointCloudMode;
    public final ImageButton ibPointCloudOptReturnFirstPosition;
    public final ImageButton ibPointCloudOptShare;
    public final ImageView ivBgBlur;
    public final View ivMeshConfigDivider1;
    public final View ivMeshConfigDivider2;
    public final ImageView ivMeshConfigFillHole;
    public final ImageView ivMeshConfigFormat;
    public final ImageView ivMeshConfigSealOff;
    public final ImageView ivPointCloudOptControlPanelDivider;
    public final ImageButton ivPointCloudOptMeshConfigPanelUnfold;
    public final ImageView ivPointCloudOptNextStep;
    public final ImageView ivPointCloudOptTitleStepIcon;
    public final TextView tvPointCloudOptFrameCount;
    public final TextView tvPointCloudOptNextStep;
    public final TextView tvPointCloudOptTitleText;
    public final TextView tvScanStep;

    /**
     * The view arguments arrive already cast from the array the library fills while mapping the
     * inflated tree. Their order here fixes the order in which a subclass must pass them.
     * _localFieldCount tells the base class how many observable fields to track.
     */
    public FragmentPointCloudOptBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout clPointCloudOptControlPanel, ConstraintLayout clPointCloudOptMeshConfigPanel
        , ConstraintLayout clPointCloudOptNextStep, ConstraintLayout clPointCloudOptTitle
        , ImageButton ibPointCloudEdit, ImageButton ibPointCloudOptBack
        , ImageButton ibPointCloudOptDeviceConnState, ImageButton ibPointCloudOptPointCloudMode
        , ImageButton ibPointCloudOptReturnFirstPosition, ImageButton ibPointCloudOptShare
        , ImageView ivBgBlur, View ivMeshConfigDivider1, View ivMeshConfigDivider2
        , ImageView ivMeshConfigFillHole, ImageView ivMeshConfigFormat, ImageView ivMeshConfigSealOff
        , ImageView ivPointCloudOptControlPanelDivider, ImageButton ivPointCloudOptMeshConfigPanelUnfold
        , ImageView ivPointCloudOptNextStep, ImageView ivPointCloudOptTitleStepIcon, TextView tvPointCloudOptFrameCount
        , TextView tvPointCloudOptNextStep, TextView tvPointCloudOptTitleText, TextView tvScanStep
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clPointCloudOptControlPanel = clPointCloudOptControlPanel;
        this.clPointCloudOptMeshConfigPanel = clPointCloudOptMeshConfigPanel;
        this.clPointCloudOptNextStep = clPointCloudOptNextStep;
        this.clPointCloudOptTitle = clPointCloudOptTitle;
        this.ibPointCloudEdit = ibPointCloudEdit;
        this.ibPointCloudOptBack = ibPointCloudOptBack;
        this.ibPointCloudOptDeviceConnState = ibPointCloudOptDeviceConnState;
        this.ibPointCloudOptPointCloudMode = ibPointCloudOptPointCloudMode;
        this.ibPointCloudOptReturnFirstPosition = ibPointCloudOptReturnFirstPosition;
        this.ibPointCloudOptShare = ibPointCloudOptShare;
        this.ivBgBlur = ivBgBlur;
        this.ivMeshConfigDivider1 = ivMeshConfigDivider1;
        this.ivMeshConfigDivider2 = ivMeshConfigDivider2;
        this.ivMeshConfigFillHole = ivMeshConfigFillHole;
        this.ivMeshConfigFormat = ivMeshConfigFormat;
        this.ivMeshConfigSealOff = ivMeshConfigSealOff;
        this.ivPointCloudOptControlPanelDivider = ivPointCloudOptControlPanelDivider;
        this.ivPointCloudOptMeshConfigPanelUnfold = ivPointCloudOptMeshConfigPanelUnfold;
        this.ivPointCloudOptNextStep = ivPointCloudOptNextStep;
        this.ivPointCloudOptTitleStepIcon = ivPointCloudOptTitleStepIcon;
        this.tvPointCloudOptFrameCount = tvPointCloudOptFrameCount;
        this.tvPointCloudOptNextStep = tvPointCloudOptNextStep;
        this.tvPointCloudOptTitleText = tvPointCloudOptTitleText;
        this.tvScanStep = tvScanStep;
    }

    /**
     * Implemented by the concrete binding, which stores the argument in mVm. The data-binding
     * runtime also reaches it through setVariable with variable id 2.
     */
    public abstract void setVm(@Nullable ScanViewModel vm);

    @Nullable
    public ScanViewModel getVm() {
        return mVm;
    }

    @NonNull
    public static FragmentPointCloudOptBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument form with no component.
        return inflate(inflater, root, attachToRoot, null);
    }

    @NonNull
    @Deprecated
    public static FragmentPointCloudOptBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates fragment_point_cloud_opt into root when attachToRoot is true.
        // Otherwise it only uses root for layout parameters. Either way it returns the binding for
        // the inflated tree.
        return ViewDataBinding.<FragmentPointCloudOptBinding>inflateInternal(inflater, R.layout.fragment_point_cloud_opt, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentPointCloudOptBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to inflating with no parent and no component, so the returned tree is
        // detached and gets no parent layout parameters.
        return inflate(inflater, null);
    }

    @NonNull
    @Deprecated
    public static FragmentPointCloudOptBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null parent and false for attachToRoot, so the caller must add
        // binding.getRoot() to a view hierarchy itself.
        return ViewDataBinding.<FragmentPointCloudOptBinding>inflateInternal(inflater, R.layout.fragment_point_cloud_opt, null, false, component);
    }

    public static FragmentPointCloudOptBinding bind(@NonNull View view) {
        // For a view already inflated from this layout, returns its binding by delegating with no
        // component.
        return bind(view, null);
    }

    @Deprecated
    public static FragmentPointCloudOptBinding bind(@NonNull View view, @Nullable Object component) {
        // Asks the library for the binding of view under this layout id, then narrows the result
        // to this type.
        return (FragmentPointCloudOptBinding)bind(component, view, R.layout.fragment_point_cloud_opt);
    }
}
