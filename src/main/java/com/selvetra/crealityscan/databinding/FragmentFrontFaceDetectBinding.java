/*
 * Gives typed access to the views of the fragment_front_face_detect layout and holds one
 * ScanViewModel variable. Callers get an instance in one of two ways: an inflate overload builds
 * the view tree from the layout, and bind wraps a tree that already exists. Every overload ends in
 * one of two ViewDataBinding calls that take the layout id. The constructor fills the public final
 * fields once with views inside that tree, so they stay usable as long as the tree does. The
 * concrete subclass decides what setVm does with the model.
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
import com.selvetra.crealityscan.widget.OBGLView;

public abstract class FragmentFrontFaceDetectBinding extends ViewDataBinding {
    public final ConstraintLayout clFrontFaceDetectGuideLines;
    public final ConstraintLayout clFrontFaceDetectTitle;
    public final ImageButton ibFrontFaceDetectBack;
    public final ImageButton ibFrontFaceDetectDepthTransparent;
    public final ImageButton ibFrontFaceDetectDeviceConnState;
    public final ImageView ivFrontFaceDetectTitleIcon;
    public final ImageView ivFrontFaceDetectTitleStepIcon;
    public final OBGLView ogvFrontFaceDetectWindow;
    public final OBGLView ogvPreviewWindow;
    public final TextView tvFrontFaceDetectTitleText;
    public final View viewGuideLineH1;
    public final View viewGuideLineH2;
    public final View viewGuideLineV1;
    public final View viewGuideLineV2;
    /**
     * Holds whatever the subclass stores in setVm; it is null until then, and getVm returns it
     * unchanged.
     */
    public ScanViewModel mVm;

    /**
     * Each view arrives already found in the tree and cast by the subclass. _localFieldCount tells
     * ViewDataBinding how many observed fields it must track.
     */
    public FragmentFrontFaceDetectBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                             ConstraintLayout clFrontFaceDetectGuideLines,
                                             ConstraintLayout clFrontFaceDetectTitle, ImageButton ibFrontFaceDetectBack,
                                             ImageButton ibFrontFaceDetectDepthTransparent,
                                             ImageButton ibFrontFaceDetectDeviceConnState,
                                             ImageView ivFrontFaceDetectTitleIcon, ImageView ivFrontFaceDetectTitleStepIcon,
                                             OBGLView ogvFrontFaceDetectWindow, OBGLView ogvPreviewWindow,
                                             TextView tvFrontFaceDetectTitleText, View viewGuideLineH1, View viewGuideLineH2,
                                             View viewGuideLineV1, View viewGuideLineV2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clFrontFaceDetectGuideLines = clFrontFaceDetectGuideLines;
        this.clFrontFaceDetectTitle = clFrontFaceDetectTitle;
        this.ibFrontFaceDetectBack = ibFrontFaceDetectBack;
        this.ibFrontFaceDetectDepthTransparent = ibFrontFaceDetectDepthTransparent;
        this.ibFrontFaceDetectDeviceConnState = ibFrontFaceDetectDeviceConnState;
        this.ivFrontFaceDetectTitleIcon = ivFrontFaceDetectTitleIcon;
        this.ivFrontFaceDetectTitleStepIcon = ivFrontFaceDetectTitleStepIcon;
        this.ogvFrontFaceDetectWindow = ogvFrontFaceDetectWindow;
        this.ogvPreviewWindow = ogvPreviewWindow;
        this.tvFrontFaceDetectTitleText = tvFrontFaceDetectTitleText;
        this.viewGuideLineH1 = viewGuideLineH1;
        this.viewGuideLineH2 = viewGuideLineH2;
        this.viewGuideLineV1 = viewGuideLineV1;
        this.viewGuideLineV2 = viewGuideLineV2;
    }

    /**
     * Abstract, so the subclass alone decides whether storing a model also marks the bindings
     * dirty.
     */
    public abstract void setVm(ScanViewModel vm);

    public ScanViewModel getVm() {
        return mVm;
    }

    /**
     * Forwards with a null binding component to the four-argument overload, which does the
     * inflation.
     */
    public static FragmentFrontFaceDetectBinding inflate(LayoutInflater inflater, ViewGroup root,
                                                         boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, null);
    }

    /**
     * Resolves to the two-argument Object overload, so the tree is built with no parent and is not
     * attached; the caller must add the root to a container.
     */
    public static FragmentFrontFaceDetectBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null);
    }

    /**
     * Inflates fragment_front_face_detect with root as parent and attaches the result only when
     * attachToRoot is true.
     */
    @Deprecated
    public static FragmentFrontFaceDetectBinding inflate(LayoutInflater inflater, ViewGroup root,
                                                         boolean attachToRoot, Object bindingComponent) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_front_face_detect, root, attachToRoot,
                bindingComponent);
    }

    @Deprecated
    public static FragmentFrontFaceDetectBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        // Passes a null parent and false for attaching, so the returned root has no parent yet.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_front_face_detect, null, false,
                bindingComponent);
    }

    /**
     * The view should be the root of a tree inflated from fragment_front_face_detect, because the
     * layout id passed below names that file.
     */
    public static FragmentFrontFaceDetectBinding bind(View view) {
        return bind(view, null);
    }

    @Deprecated
    public static FragmentFrontFaceDetectBinding bind(View view, Object bindingComponent) {
        // The cast is needed because ViewDataBinding.bind returns the general binding type.
        return (FragmentFrontFaceDetectBinding)bind(bindingComponent, view, R.layout.fragment_front_face_detect);
    }
}
