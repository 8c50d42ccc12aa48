/*
 * Declares the activity_scan data-binding class: two final view fields, a vm variable and the
 * static factories. The inflate and bind overloads give the layout id to the library, which
 * creates the concrete subclass for it. That subclass passes the two views up to this constructor
 * and implements setVm, while getVm only reads the stored field. Overloads without a component
 * pass null.
 */
package com.selvetra.crealityscan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.scan.viewmodel.ScanViewModel;
import com.selvetra.crealityscan.R;
import com.selvetra.crealityscan.widget.OBEGLTextureView;
import com.selvetra.crealityscan.widget.OsgTouchView;

/**
 * Holds the views of the activity_scan layout and the vm variable.
 * A subclass assigns the fields and implements the setter.
 */
public abstract class ActivityScanBinding extends ViewDataBinding {

    /** Set through setVm in the subclass; getVm returns it and may be null. */
    public ScanViewModel mVm;

    /**
     * Set once by the constructor; null if the view was absent from the tree the subclass mapped.
     */
    public final OBEGLTextureView eglvScanWindow;
    public final OsgTouchView otvTouchWindow;

    /** The subclass passes the views in exactly this (alphabetical) order. */
    public ActivityScanBinding(Object _bindingComponent, View _root, int _localFieldCount
        , OBEGLTextureView eglvScanWindow
        , OsgTouchView otvTouchWindow
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.eglvScanWindow = eglvScanWindow;
        this.otvTouchWindow = otvTouchWindow;
    }

    /**
     * Implemented by the subclass, which writes mVm; a setVariable call with the vm variable's id
     * also ends up here.
     */
    public abstract void setVm(@Nullable ScanViewModel vm);

    @Nullable
    public ScanViewModel getVm() {
        // Returns null until setVm has stored a non-null model.
        return mVm;
    }

    @NonNull
    public static ActivityScanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, null);
    }

    @NonNull
    @Deprecated
    public static ActivityScanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        // Inflates activity_scan under root with the given component, attaching it only when
        // attachToRoot is true.
        return ViewDataBinding.<ActivityScanBinding>inflateInternal(inflater, R.layout.activity_scan, root, attachToRoot,
                component);
    }

    @NonNull
    public static ActivityScanBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null);
    }

    @NonNull
    @Deprecated
    public static ActivityScanBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so the root is not attached.
        return ViewDataBinding.<ActivityScanBinding>inflateInternal(inflater, R.layout.activity_scan, null, false, component);
    }

    public static ActivityScanBinding bind(@NonNull View view) {
        return bind(view, null);
    }

    @Deprecated
    public static ActivityScanBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the library maps this layout id to a subclass of this type.
        return (ActivityScanBinding) bind(component, view, R.layout.activity_scan);
    }
}
