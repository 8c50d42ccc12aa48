/*
 * Declares the typed view fields of the activity_project_display layout as an abstract
 * data-binding class, along with the static factories that create it. The inflate and bind
 * overloads do not construct the object themselves. They pass the layout id to the library, which
 * creates the concrete subclass registered for that id, and that subclass's constructor supplies
 * each view to this one. Overloads without a component pass null for it.
 */
package com.selvetra.crealityscan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.selvetra.crealityscan.R;
import com.selvetra.crealityscan.widget.OBEGLTextureView;

/**
 * Holds the views of the activity_project_display layout.
 * A subclass assigns the fields.
 */
public abstract class ActivityProjectDisplayBinding extends ViewDataBinding {

    /**
     * Final and set only in the constructor; a view absent from the inflated tree arrives here as
     * null.
     */
    public final ImageButton ibResetLocation;
    public final ImageButton ibResetRgb;
    public final ImageView ivFormat;
    public final ImageView ivHoleFill;
    public final ImageView ivSealOff;
    public final LinearLayout llConstructNetAction;
    public final OBEGLTextureView obglProjectView;
    /**
     * Holds the binding of the included header, not a view.
     */
    public final ProjectDisplayHeaderBinding projectDisplayHeader;

    /** The subclass passes the views in exactly this (alphabetical) order. */
    public ActivityProjectDisplayBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageButton ibResetLocation
        , ImageButton ibResetRgb
        , ImageView ivFormat
        , ImageView ivHoleFill
        , ImageView ivSealOff
        , LinearLayout llConstructNetAction
        , OBEGLTextureView obglProjectView
        , ProjectDisplayHeaderBinding projectDisplayHeader
    ) {
        // Hands the component, root and observed-field count to the library base before any field
        // is set.
        super(_bindingComponent, _root, _localFieldCount);
        this.ibResetLocation = ibResetLocation;
        this.ibResetRgb = ibResetRgb;
        this.ivFormat = ivFormat;
        this.ivHoleFill = ivHoleFill;
        this.ivSealOff = ivSealOff;
        this.llConstructNetAction = llConstructNetAction;
        this.obglProjectView = obglProjectView;
        this.projectDisplayHeader = projectDisplayHeader;
    }

    @NonNull
    public static ActivityProjectDisplayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // Delegates with a null component.
        return inflate(inflater, root, attachToRoot, null);
    }

    @NonNull
    @Deprecated
    public static ActivityProjectDisplayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        // inflateInternal inflates the layout under root and attaches it only if attachToRoot is
        // true; the type argument gives the result this class's type.
        return ViewDataBinding.<ActivityProjectDisplayBinding>inflateInternal(inflater, R.layout.activity_project_display, root, attachToRoot,
                component);
    }

    @NonNull
    public static ActivityProjectDisplayBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null);
    }

    @NonNull
    @Deprecated
    public static ActivityProjectDisplayBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so the root is neither attached nor given container layout
        // params.
        return ViewDataBinding.<ActivityProjectDisplayBinding>inflateInternal(inflater, R.layout.activity_project_display, null, false, component);
    }

    public static ActivityProjectDisplayBinding bind(@NonNull View view) {
        return bind(view, null);
    }

    @Deprecated
    public static ActivityProjectDisplayBinding bind(@NonNull View view, @Nullable Object component) {
        // Calls the base class's static bind, which takes the component first; the cast relies on
        // the library returning a binding made for this layout id.
        return (ActivityProjectDisplayBinding) bind(component, view, R.layout.activity_project_display);
    }
}
