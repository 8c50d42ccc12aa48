/*
 * Gives typed access to the views of the fragment_point_cloud_edit layout. Unlike the scan
 * screens, it declares no view model variable, so it has no setVm or getVm and holds views only.
 * Callers get an instance in one of two ways: an inflate overload builds the tree from the layout
 * id, and bind wraps an existing root. The public overloads pass a null binding component to
 * deprecated overloads, which call ViewDataBinding.inflateInternal or ViewDataBinding.bind. The
 * constructor sets each final field once, so they point into one tree for its whole life.
 */
package com.selvetra.crealityscan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.selvetra.crealityscan.R;
import com.xw.repo.BubbleSeekBar;

public abstract class FragmentPointCloudEditBinding extends ViewDataBinding {
    /**
     * Typed as the BubbleSeekBar from the com.xw.repo library, so callers reach its own API
     * without a cast.
     */
    public final BubbleSeekBar bsbPointCloudEditEraserSize;
    public final Button btnFinishEdit;
    public final ConstraintLayout clEraserSizePanel;
    public final ConstraintLayout clPointCloudEditModelControlPanel;
    public final ConstraintLayout clPointCloudEditRevokeRecoverPanel;
    public final ImageButton ibPointCloudEditBack;
    public final ImageButton ibPointCloudEditMenu;
    public final ImageButton ibPointCloudEditRecover;
    public final ImageButton ibPointCloudEditResetPosition;
    public final ImageButton ibPointCloudEditRevoke;
    /**
     * Typed as View, so only View methods are available on these two dividers without a cast.
     */
    public final View ivModelControlPanelDivider;
    public final View ivRevokeRecoverPanelDivider;
    /**
     * Held as ToggleButton, so callers can read each mode's checked state directly.
     */
    public final ToggleButton tbPointCloudEditEraserMode;
    public final ToggleButton tbPointCloudEditRotateMode;
    public final TextView tvPointCloudEditEraserSize;
    public final TextView tvPointCloudEditPointsCount;

    /**
     * Takes each view already found and cast, in this fixed parameter order. _localFieldCount is
     * how many observed fields ViewDataBinding tracks for this binding.
     */
    public FragmentPointCloudEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                            BubbleSeekBar bsbPointCloudEditEraserSize, Button btnFinishEdit,
                                            ConstraintLayout clEraserSizePanel,
                                            ConstraintLayout clPointCloudEditModelControlPanel,
                                            ConstraintLayout clPointCloudEditRevokeRecoverPanel,
                                            ImageButton ibPointCloudEditBack, ImageButton ibPointCloudEditMenu,
                                            ImageButton ibPointCloudEditRecover, ImageButton ibPointCloudEditResetPosition,
                                            ImageButton ibPointCloudEditRevoke, View ivModelControlPanelDivider,
                                            View ivRevokeRecoverPanelDivider, ToggleButton tbPointCloudEditEraserMode,
                                            ToggleButton tbPointCloudEditRotateMode, TextView tvPointCloudEditEraserSize,
                                            TextView tvPointCloudEditPointsCount) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bsbPointCloudEditEraserSize = bsbPointCloudEditEraserSize;
        this.btnFinishEdit = btnFinishEdit;
        this.clEraserSizePanel = clEraserSizePanel;
        this.clPointCloudEditModelControlPanel = clPointCloudEditModelControlPanel;
        this.clPointCloudEditRevokeRecoverPanel = clPointCloudEditRevokeRecoverPanel;
        this.ibPointCloudEditBack = ibPointCloudEditBack;
        this.ibPointCloudEditMenu = ibPointCloudEditMenu;
        this.ibPointCloudEditRecover = ibPointCloudEditRecover;
        this.ibPointCloudEditResetPosition = ibPointCloudEditResetPosition;
        this.ibPointCloudEditRevoke = ibPointCloudEditRevoke;
        this.ivModelControlPanelDivider = ivModelControlPanelDivider;
        this.ivRevokeRecoverPanelDivider = ivRevokeRecoverPanelDivider;
        this.tbPointCloudEditEraserMode = tbPointCloudEditEraserMode;
        this.tbPointCloudEditRotateMode = tbPointCloudEditRotateMode;
        this.tvPointCloudEditEraserSize = tvPointCloudEditEraserSize;
        this.tvPointCloudEditPointsCount = tvPointCloudEditPointsCount;
    }

    /**
     * Forwards with a null binding component, so the four-argument overload does the inflation.
     */
    public static FragmentPointCloudEditBinding inflate(LayoutInflater inflater, ViewGroup root,
                                                        boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, null);
    }

    /**
     * Resolves to the two-argument Object overload, so the tree is built with no parent and not
     * attached; the caller must add the root to a container.
     */
    public static FragmentPointCloudEditBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null);
    }

    /**
     * Inflates fragment_point_cloud_edit with root as parent and attaches the result only when
     * attachToRoot is true.
     */
    @Deprecated
    public static FragmentPointCloudEditBinding inflate(LayoutInflater inflater, ViewGroup root,
                                                        boolean attachToRoot, Object bindingComponent) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_point_cloud_edit, root, attachToRoot,
                bindingComponent);
    }

    @Deprecated
    public static FragmentPointCloudEditBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        // Uses a null parent and false for attaching, so the returned root has no parent.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_point_cloud_edit, null, false,
                bindingComponent);
    }

    /**
     * The view should be the root of a tree inflated from fragment_point_cloud_edit, because that
     * is the layout id passed below.
     */
    public static FragmentPointCloudEditBinding bind(View view) {
        return bind(view, null);
    }

    @Deprecated
    public static FragmentPointCloudEditBinding bind(View view, Object bindingComponent) {
        // The cast is needed because ViewDataBinding.bind returns the general binding type.
        return (FragmentPointCloudEditBinding)bind(bindingComponent, view, R.layout.fragment_point_cloud_edit);
    }
}
