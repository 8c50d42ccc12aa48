/*
 * Gives typed access to the views of the fragment_meshlization layout and holds one ScanViewModel
 * variable. Callers get an instance in one of two ways: an inflate overload builds the view tree
 * from the layout id, and bind wraps a tree inflated earlier. Each public overload passes a null
 * binding component to a deprecated overload, and those call ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind. The constructor sets the final view fields once, so they point into that
 * one tree for as long as it lives. The subclass supplies setVm.
 */
package com.selvetra.crealityscan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.scan.viewmodel.ScanViewModel;

import com.selvetra.crealityscan.R;

public abstract class FragmentMeshlizationBinding extends ViewDataBinding {
    public final ConstraintLayout clMeshlizationControlPanel;
    public final ConstraintLayout clMeshlizationNextStep;
    public final ConstraintLayout clMeshlizationTitle;
    public final ImageButton ibMeshlizationBack;
    public final ImageButton ibMeshlizationDeviceConnState;
    public final ImageButton ibMeshlizationPointCloudMode;
    public final ImageButton ibMeshlizationReturnFirstPosition;
    public final ImageButton ibMeshlizationShare;
    public final ImageView ivMeshlizationControlPanelDivider;
    public final ImageView ivMeshlizationNextStep;
    public final ImageView ivMeshlizationTitleStepIcon;
    public final TextView tvMeshlizationFrameCount;
    public final TextView tvMeshlizationNextStep;
    public final TextView tvMeshlizationTitleText;
    public final TextView tvScanStep;
    /**
     * Holds whatever the subclass stores in setVm; it stays null until then, and getVm hands it
     * back unchanged.
     */
    public ScanViewModel mVm;

    /**
     * Takes views already found in the tree and cast by the subclass, one per parameter in this
     * fixed order. _localFieldCount is the number of observed fields ViewDataBinding tracks.
     */
    public FragmentMeshlizationBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                          ConstraintLayout clMeshlizationControlPanel,
                                          ConstraintLayout clMeshlizationNextStep, ConstraintLayout clMeshlizationTitle,
                                          ImageButton ibMeshlizationBack, ImageButton ibMeshlizationDeviceConnState,
                                          ImageButton ibMeshlizationPointCloudMode,
                                          ImageButton ibMeshlizationReturnFirstPosition, ImageButton ibMeshlizationShare,
                                          ImageView ivMeshlizationControlPanelDivider, ImageView ivMeshlizationNextStep,
                                          ImageView ivMeshlizationTitleStepIcon, TextView tvMeshlizationFrameCount,
                                          TextView tvMeshlizationNextStep, TextView tvMeshlizationTitleText,
                                          TextView tvScanStep) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clMeshlizationControlPanel = clMeshlizationControlPanel;
        this.clMeshlizationNextStep = clMeshlizationNextStep;
        this.clMeshlizationTitle = clMeshlizationTitle;
        this.ibMeshlizationBack = ibMeshlizationBack;
        this.ibMeshlizationDeviceConnState = ibMeshlizationDeviceConnState;
        this.ibMeshlizationPointCloudMode = ibMeshlizationPointCloudMode;
        this.ibMeshlizationReturnFirstPosition = ibMeshlizationReturnFirstPosition;
        this.ibMeshlizationShare = ibMeshlizationShare;
        this.ivMeshlizationControlPanelDivider = ivMeshlizationControlPanelDivider;
        this.ivMeshlizationNextStep = ivMeshlizationNextStep;
        this.ivMeshlizationTitleStepIcon = ivMeshlizationTitleStepIcon;
        this.tvMeshlizationFrameCount = tvMeshlizationFrameCount;
        this.tvMeshlizationNextStep = tvMeshlizationNextStep;
        this.tvMeshlizationTitleText = tvMeshlizationTitleText;
        this.tvScanStep = tvScanStep;
    }

    /**
     * Abstract, so whether a new model also marks the bindings dirty depends on the subclass.
     */
    public abstract void setVm(ScanViewModel vm);

    public ScanViewModel getVm() {
        return mVm;
    }

    /**
     * Forwards with a null binding component, so the four-argument overload does the inflation.
     */
    public static FragmentMeshlizationBinding inflate(LayoutInflater inflater, ViewGroup root,
                                                      boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, null);
    }

    /**
     * Resolves to the two-argument Object overload, so the tree is built without a parent and not
     * attached; the caller adds the root where it needs it.
     */
    public static FragmentMeshlizationBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null);
    }

    /**
     * Inflates fragment_meshlization with root as parent and attaches the result only when
     * attachToRoot is true.
     */
    @Deprecated
    public static FragmentMeshlizationBinding inflate(LayoutInflater inflater, ViewGroup root,
                                                      boolean attachToRoot, Object bindingComponent) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_meshlization, root, attachToRoot,
                bindingComponent);
    }

    @Deprecated
    public static FragmentMeshlizationBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        // Uses a null parent and false for attaching, so the returned root is detached.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_meshlization, null, false, bindingComponent);
    }

    /**
     * The view should be the root of a tree built from fragment_meshlization, because that is the
     * layout id passed below.
     */
    public static FragmentMeshlizationBinding bind(View view) {
        return bind(view, null);
    }

    @Deprecated
    public static FragmentMeshlizationBinding bind(View view, Object bindingComponent) {
        // The cast is needed because ViewDataBinding.bind returns the general binding type.
        return (FragmentMeshlizationBinding)bind(bindingComponent, view, R.layout.fragment_meshlization);
    }
}
