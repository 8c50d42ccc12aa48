/*
 * Declares the binding type for the fragment_texturization layout: eight view references fixed at
 * construction, a nullable ScanViewModel held in mVm, and static factories. Every inflate overload
 * ends in ViewDataBinding.inflateInternal and every bind overload in ViewDataBinding.bind, each
 * with the fragment_texturization layout id, which yields the concrete subclass;
 * FragmentTexturizationBindingImpl in this document maps the views and passes them to this
 * constructor. Callers get an instance from a factory, then set vm through setVm. The overloads
 * taking a component are deprecated, and the others pass null for it.
 */
package com.selvetra.crealityscan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.scan.viewmodel.ScanViewModel;
import com.selvetra.crealityscan.R;

/**
 * Holds the views of the fragment_texturization layout and the vm variable.
 * A subclass assigns the fields and implements the setter.
 */
public abstract class FragmentTexturizationBinding extends ViewDataBinding {

    /** Set through setVm in the subclass; getVm returns it and may be null. */
    public ScanViewModel mVm;

    /**
     * Final and public: each is assigned once in the constructor and read directly by callers,
     * never reassigned.
     */
    public final ConstraintLayout clTexturizationFinish;
    public final ImageButton ibTexturizationBack;
    public final ImageButton ibTexturizationDeviceConnState;
    public final ImageButton ibTexturizationPointCloudMode;
    public final ImageButton ibTexturizationReturnFirstPosition;
    public final ImageButton ibTexturizationShare;
    public final TextView tvScanStep;
    public final TextView tvTexturizationFrameCount;

    /** The subclass passes the views in exactly this (alphabetical) order. */
    public FragmentTexturizationBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout clTexturizationFinish
        , ImageButton ibTexturizationBack
        , ImageButton ibTexturizationDeviceConnState
        , ImageButton ibTexturizationPointCloudMode
        , ImageButton ibTexturizationReturnFirstPosition
        , ImageButton ibTexturizationShare
        , TextView tvScanStep
        , TextView tvTexturizationFrameCount
    ) {
        // _localFieldCount is how many observable fields the base class tracks;
        // FragmentTexturizationBindingImpl passes 0 because nothing here is observed.
        super(_bindingComponent, _root, _localFieldCount);
        this.clTexturizationFinish = clTexturizationFinish;
        this.ibTexturizationBack = ibTexturizationBack;
        this.ibTexturizationDeviceConnState = ibTexturizationDeviceConnState;
        this.ibTexturizationPointCloudMode = ibTexturizationPointCloudMode;
        this.ibTexturizationReturnFirstPosition = ibTexturizationReturnFirstPosition;
        this.ibTexturizationShare = ibTexturizationShare;
        this.tvScanStep = tvScanStep;
        this.tvTexturizationFrameCount = tvTexturizationFrameCount;
    }

    /**
     * Abstract so the subclass decides what setting vm does; FragmentTexturizationBindingImpl only
     * stores it in mVm and refreshes no view.
     */
    public abstract void setVm(@Nullable ScanViewModel vm);

    @Nullable
    public ScanViewModel getVm() {
        return mVm;
    }

    @NonNull
    public static FragmentTexturizationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // Passes a null component, so the deprecated four-argument overload does the actual
        // inflation.
        return inflate(inflater, root, attachToRoot, null);
    }

    @NonNull
    @Deprecated
    public static FragmentTexturizationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        return ViewDataBinding.<FragmentTexturizationBinding>inflateInternal(inflater, R.layout.fragment_texturization, root, attachToRoot,
                component);
    }

    @NonNull
    public static FragmentTexturizationBinding inflate(@NonNull LayoutInflater inflater) {
        // The literal null matches the overload whose second parameter is an Object component,
        // which inflates with no parent and does not attach.
        return inflate(inflater, null);
    }

    @NonNull
    @Deprecated
    public static FragmentTexturizationBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentTexturizationBinding>inflateInternal(inflater, R.layout.fragment_texturization, null, false, component);
    }

    public static FragmentTexturizationBinding bind(@NonNull View view) {
        return bind(view, null);
    }

    @Deprecated
    public static FragmentTexturizationBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id decides which binding class is built, so the cast matches the class made
        // for fragment_texturization.
        return (FragmentTexturizationBinding) bind(component, view, R.layout.fragment_texturization);
    }
}
