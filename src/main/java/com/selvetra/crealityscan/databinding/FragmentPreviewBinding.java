/*
 * Declares the typed handle for the fragment_preview layout: 22 final view references, including
 * two OBGLView fields and the toggle, guide-line and countdown views, each assigned once in the
 * constructor, plus a ScanViewModel held in mVm. Instances come from the static inflate and bind
 * methods, which hand the layout id to ViewDataBinding so the library creates the matching
 * concrete class. That concrete class implements setVm.
 */
package com.selvetra.crealityscan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.selvetra.crealityscan.R;
import com.selvetra.crealityscan.widget.OBGLView;

import app.scan.viewmodel.ScanViewModel;

public abstract class FragmentPreviewBinding extends ViewDataBinding {

    /**
     * Null until the concrete setVm stores a model. getVm returns whatever is held, including
     * null.
     */
    public ScanViewModel mVm;

    public final ToggleButton btnClippingPlaneControl;
    public final ConstraintLayout clColorGuideLines;
    public final ConstraintLayout clIrGuideLines;
    public final ConstraintLayout clPreviewColorWindow;
    public final ConstraintLayout clPreviewCountdown;
    public final ConstraintLayout clPreviewIrWindow;
    public final ConstraintLayout clPreviewNextStep;
    public final ImageButton ibPreviewBack;
    public final ImageButton ibPreviewColorAdjust;
    public final ImageButton ibPreviewDeviceConnState;
    public final ImageButton ibPreviewIrAdjust;
    public final ImageView ivPreviewCountdown;
    public final ImageView ivPreviewNextStep;
    public final OBGLView ogvPreviewColorWindow;
    public final OBGLView ogvPreviewIrWindow;
    public final TextView tvPreviewCountdown;
    public final TextView tvPreviewCountdownNotice;
    public final TextView tvPreviewNextStep;
    public final TextView tvPreviewTitleText;
    public final TextView tvScanStep;
    public final View vOgvStrokeColorWindow;
    public final View vOgvStrokeIrWindow;

    /**
     * The views arrive already cast by the subclass in exactly this parameter order, so reordering
     * parameters here means reordering the subclass's casts too. _localFieldCount tells the base
     * class how many observable fields it tracks.
     */
    public FragmentPreviewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ToggleButton btnClippingPlaneControl, ConstraintLayout clColorGuideLines, ConstraintLayout clIrGuideLines
        , ConstraintLayout clPreviewColorWindow, ConstraintLayout clPreviewCountdown
        , ConstraintLayout clPreviewIrWindow, ConstraintLayout clPreviewNextStep, ImageButton ibPreviewBack
        , ImageButton ibPreviewColorAdjust, ImageButton ibPreviewDeviceConnState, ImageButton ibPreviewIrAdjust
        , ImageView ivPreviewCountdown, ImageView ivPreviewNextStep, OBGLView ogvPreviewColorWindow
        , OBGLView ogvPreviewIrWindow, TextView tvPreviewCountdown, TextView tvPreviewCountdownNotice
        , TextView tvPreviewNextStep, TextView tvPreviewTitleText, TextView tvScanStep
        , View vOgvStrokeColorWindow, View vOgvStrokeIrWindow
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnClippingPlaneControl = btnClippingPlaneControl;
        this.clColorGuideLines = clColorGuideLines;
        this.clIrGuideLines = clIrGuideLines;
        this.clPreviewColorWindow = clPreviewColorWindow;
        this.clPreviewCountdown = clPreviewCountdown;
        this.clPreviewIrWindow = clPreviewIrWindow;
        this.clPreviewNextStep = clPreviewNextStep;
        this.ibPreviewBack = ibPreviewBack;
        this.ibPreviewColorAdjust = ibPreviewColorAdjust;
        this.ibPreviewDeviceConnState = ibPreviewDeviceConnState;
        this.ibPreviewIrAdjust = ibPreviewIrAdjust;
        this.ivPreviewCountdown = ivPreviewCountdown;
        this.ivPreviewNextStep = ivPreviewNextStep;
        this.ogvPreviewColorWindow = ogvPreviewColorWindow;
        this.ogvPreviewIrWindow = ogvPreviewIrWindow;
        this.tvPreviewCountdown = tvPreviewCountdown;
        this.tvPreviewCountdownNotice = tvPreviewCountdownNotice;
        this.tvPreviewNextStep = tvPreviewNextStep;
        this.tvPreviewTitleText = tvPreviewTitleText;
        this.tvScanStep = tvScanStep;
        this.vOgvStrokeColorWindow = vOgvStrokeColorWindow;
        this.vOgvStrokeIrWindow = vOgvStrokeIrWindow;
    }

    /**
     * Left to the concrete binding, which decides whether storing the model also marks the views
     * for rebinding.
     */
    public abstract void setVm(@Nullable ScanViewModel vm);

    @Nullable
    public ScanViewModel getVm() {
        return mVm;
    }

    @NonNull
    public static FragmentPreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument overload with no component.
        return inflate(inflater, root, attachToRoot, null);
    }

    @NonNull
    @Deprecated
    public static FragmentPreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates fragment_preview. When attachToRoot is false, root only supplies layout
        // parameters and the caller must attach binding.getRoot() itself.
        return ViewDataBinding.<FragmentPreviewBinding>inflateInternal(inflater, R.layout.fragment_preview, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentPreviewBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the two-argument overload with no component: no parent, and nothing is attached.
        return inflate(inflater, null);
    }

    @NonNull
    @Deprecated
    public static FragmentPreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with a null parent and attachToRoot set to false, so the new tree has no parent
        // layout parameters until the caller adds it somewhere.
        return ViewDataBinding.<FragmentPreviewBinding>inflateInternal(inflater, R.layout.fragment_preview, null, false, component);
    }

    public static FragmentPreviewBinding bind(@NonNull View view) {
        // Use this on a view already inflated from fragment_preview to get its binding.
        return bind(view, null);
    }

    @Deprecated
    public static FragmentPreviewBinding bind(@NonNull View view, @Nullable Object component) {
        // The library resolves the binding by the fragment_preview layout id, and the result is
        // narrowed to this type.
        return (FragmentPreviewBinding)bind(component, view, R.layout.fragment_preview);
    }
}
