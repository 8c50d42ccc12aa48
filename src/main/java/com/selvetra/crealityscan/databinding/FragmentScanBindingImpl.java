/*
 * Binds the fragment_scan layout. The constructor collects the root and twelve mapped views, hands
 * the twelve to the superclass, then marks itself dirty and asks for a rebind. mDirtyFlags is the
 * only state, read and written under the instance lock. Rebinding only clears it, since no view
 * depends on vm.
 */
package com.selvetra.crealityscan.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selvetra.crealityscan.R;

/**
 * Takes the mapped views from the fragment_scan layout;
 * it accepts a single variable, vm, stored without touching any view.
 */
public class FragmentScanBindingImpl extends FragmentScanBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps view ids to slots 1 to 12. Slot 0 holds the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btn_clipping_plane_control, 1);
        sViewsWithIds.put(R.id.cl_scan_next_step, 2);
        sViewsWithIds.put(R.id.ib_scan_back, 3);
        sViewsWithIds.put(R.id.ib_scan_color_adjust, 4);
        sViewsWithIds.put(R.id.ib_scan_control, 5);
        sViewsWithIds.put(R.id.ib_scan_device_conn_state, 6);
        sViewsWithIds.put(R.id.ib_scan_ir_adjust, 7);
        sViewsWithIds.put(R.id.ib_scan_point_cloud_mode, 8);
        sViewsWithIds.put(R.id.ib_scan_return_first_position, 9);
        sViewsWithIds.put(R.id.ib_scan_rollback, 10);
        sViewsWithIds.put(R.id.tv_scan_frame_count, 11);
        sViewsWithIds.put(R.id.tv_scan_step, 12);
    }

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentScanBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 13 covers slot 0 plus slots 1 to 12. It must exceed the highest slot
        // in sViewsWithIds, or mapBindings has no room for that view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private FragmentScanBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must follow the superclass constructor's parameter order and each view's type
        // in the layout; slots 1 and 5 are ToggleButtons, not ImageButtons.
        super(bindingComponent, root, 0
            , (android.widget.ToggleButton) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.ImageButton) bindings[3]
            , (android.widget.ImageButton) bindings[4]
            , (android.widget.ToggleButton) bindings[5]
            , (android.widget.ImageButton) bindings[6]
            , (android.widget.ImageButton) bindings[7]
            , (android.widget.ImageButton) bindings[8]
            , (android.widget.ImageButton) bindings[9]
            , (android.widget.ImageButton) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The inflated root's layout tag is cleared before setRootTag attaches this binding to the
        // root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Field initializers run before the constructor body, so this value replaces the
            // all-ones start; any nonzero value keeps hasPendingBindings true until
            // executeBindings runs.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // 2 is the vm variable; other ids return false: this layout has no such variable.
        if (2 == variableId) {
            setVm((app.scan.viewmodel.ScanViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setVm(@Nullable app.scan.viewmodel.ScanViewModel vm) {
        // Only stores the reference: no view of this layout reads vm.
        this.mVm = vm;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // This binding observes no fields, so no change ever triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Nothing is written to any view; clearing the flags is the whole rebind, after which
            // hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }

    private long mDirtyFlags = 0xffffffffffffffffL;
}
