/*
 * Declares the data-binding fields and factory methods for the fragment_scan layout: twelve view
 * references plus the vm variable, with the setter left to a subclass. Every inflate and bind
 * overload ends in the data binding library's lookup for R.layout.fragment_scan and casts the
 * result to this type. That cast succeeds only if the library maps this layout to a subclass of
 * this class. The overloads without a component pass null, and the ones without a parent neither
 * supply layout parameters nor attach the view.
 */
package com.selvetra.crealityscan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.scan.viewmodel.ScanViewModel;
import com.selvetra.crealityscan.R;

/**
 * Holds the views of the fragment_scan layout and the vm variable.
 * A subclass assigns the fields and implements the setter.
 */
public abstract class FragmentScanBinding extends ViewDataBinding {

    /** Set through setVm in the subclass; getVm returns it and may be null. */
    public ScanViewModel mVm;

    /**
     * Each view field is assigned once in the constructor from what the subclass passes and cannot
     * be reassigned afterwards.
     */
    public final ToggleButton btnClippingPlaneControl;
    public final ConstraintLayout clScanNextStep;
    public final ImageButton ibScanBack;
    public final ImageButton ibScanColorAdjust;
    public final ToggleButton ibScanControl;
    public final ImageButton ibScanDeviceConnState;
    public final ImageButton ibScanIrAdjust;
    public final ImageButton ibScanPointCloudMode;
    public final ImageButton ibScanReturnFirstPosition;
    public final ImageButton ibScanRollback;
    public final TextView tvScanFrameCount;
    public final TextView tvScanStep;

    /** The subclass passes the views in exactly this (alphabetical) order. */
    public FragmentScanBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ToggleButton btnClippingPlaneControl
        , ConstraintLayout clScanNextStep
        , ImageButton ibScanBack
        , ImageButton ibScanColorAdjust
        , ToggleButton ibScanControl
        , ImageButton ibScanDeviceConnState
        , ImageButton ibScanIrAdjust
        , ImageButton ibScanPointCloudMode
        , ImageButton ibScanReturnFirstPosition
        , ImageButton ibScanRollback
        , TextView tvScanFrameCount
        , TextView tvScanStep
    ) {
        // The base class gets the binding component, the root and the number of observed fields
        // the subclass tracks.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnClippingPlaneControl = btnClippingPlaneControl;
        this.clScanNextStep = clScanNextStep;
        this.ibScanBack = ibScanBack;
        this.ibScanColorAdjust = ibScanColorAdjust;
        this.ibScanControl = ibScanControl;
        this.ibScanDeviceConnState = ibScanDeviceConnState;
        this.ibScanIrAdjust = ibScanIrAdjust;
        this.ibScanPointCloudMode = ibScanPointCloudMode;
        this.ibScanReturnFirstPosition = ibScanReturnFirstPosition;
        this.ibScanRollback = ibScanRollback;
        this.tvScanFrameCount = tvScanFrameCount;
        this.tvScanStep = tvScanStep;
    }

    /**
     * Abstract: this class only reads mVm, so getVm returns whatever the subclass stores there, or
     * null before anything is stored.
     */
    public abstract void setVm(@Nullable ScanViewModel vm);

    @Nullable
    public ScanViewModel getVm() {
        return mVm;
    }

    @NonNull
    public static FragmentScanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // Delegates with a null component.
        return inflate(inflater, root, attachToRoot, null);
    }

    @NonNull
    @Deprecated
    public static FragmentScanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        // Inflates fragment_scan under root, attached or not as asked, and returns the library's
        // binding for it cast to this type.
        return ViewDataBinding.<FragmentScanBinding>inflateInternal(inflater, R.layout.fragment_scan, root, attachToRoot,
                component);
    }

    @NonNull
    public static FragmentScanBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attach; the caller adds the root to a view tree itself.
        return inflate(inflater, null);
    }

    @NonNull
    @Deprecated
    public static FragmentScanBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null parent and false, so the inflated root is left detached.
        return ViewDataBinding.<FragmentScanBinding>inflateInternal(inflater, R.layout.fragment_scan, null, false, component);
    }

    public static FragmentScanBinding bind(@NonNull View view) {
        // Binds an already inflated fragment_scan view with a null component.
        return bind(view, null);
    }

    @Deprecated
    public static FragmentScanBinding bind(@NonNull View view, @Nullable Object component) {
        // Throws ClassCastException if the binding the library builds for this layout is not a
        // FragmentScanBinding.
        return (FragmentScanBinding) bind(component, view, R.layout.fragment_scan);
    }
}
