/*
 * Fills the fragment_preview binding in one pass over the inflated tree. The static table gives
 * each id a slot, mapBindings fills a 23-entry array with the root at slot 0, and the private
 * constructor casts each slot to the view type its superclass takes. Construction ends with
 * invalidateAll, which marks the binding dirty and requests a rebind. executeBindings then only
 * clears the flags. The flags are read and written under the binding's own lock, so
 * hasPendingBindings and executeBindings see the same value across threads.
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
 * Takes the mapped views from the fragment_preview layout;
 * it accepts a single variable, vm, stored without touching any view.
 */
public class FragmentPreviewBindingImpl extends FragmentPreviewBinding {

    /**
     * Null because this layout includes no other layouts whose bindings would need mapping.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps view ids to slots 1 to 22. Slot 0 holds the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btn_clipping_plane_control, 1);
        sViewsWithIds.put(R.id.cl_color_guide_lines, 2);
        sViewsWithIds.put(R.id.cl_ir_guide_lines, 3);
        sViewsWithIds.put(R.id.cl_preview_color_window, 4);
        sViewsWithIds.put(R.id.cl_preview_countdown, 5);
        sViewsWithIds.put(R.id.cl_preview_ir_window, 6);
        sViewsWithIds.put(R.id.cl_preview_next_step, 7);
        sViewsWithIds.put(R.id.ib_preview_back, 8);
        sViewsWithIds.put(R.id.ib_preview_color_adjust, 9);
        sViewsWithIds.put(R.id.ib_preview_device_conn_state, 10);
        sViewsWithIds.put(R.id.ib_preview_ir_adjust, 11);
        sViewsWithIds.put(R.id.iv_preview_countdown, 12);
        sViewsWithIds.put(R.id.iv_preview_next_step, 13);
        sViewsWithIds.put(R.id.ogv_preview_color_window, 14);
        sViewsWithIds.put(R.id.ogv_preview_ir_window, 15);
        sViewsWithIds.put(R.id.tv_preview_countdown, 16);
        sViewsWithIds.put(R.id.tv_preview_countdown_notice, 17);
        sViewsWithIds.put(R.id.tv_preview_next_step, 18);
        sViewsWithIds.put(R.id.tv_preview_title_text, 19);
        sViewsWithIds.put(R.id.tv_scan_step, 20);
        sViewsWithIds.put(R.id.v_ogv_stroke_color_window, 21);
        sViewsWithIds.put(R.id.v_ogv_stroke_ir_window, 22);
    }

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentPreviewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 23 is the array size: slot 0 for the root plus the 22 table entries numbered 1 to 22.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }

    private FragmentPreviewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 is the count of observed fields, which matches onFieldChange never reporting a change.
        // The slots are passed in table order, so each cast must match the view type at that slot;
        // a mismatch throws ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.ToggleButton) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.ImageButton) bindings[8]
            , (android.widget.ImageButton) bindings[9]
            , (android.widget.ImageButton) bindings[10]
            , (android.widget.ImageButton) bindings[11]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[13]
            , (com.selvetra.crealityscan.widget.OBGLView) bindings[14]
            , (com.selvetra.crealityscan.widget.OBGLView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.view.View) bindings[21]
            , (android.view.View) bindings[22]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's plain tag after mapping, before setRootTag links this binding to the
        // root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves the new binding with pending bindings until executeBindings resets the flags.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value makes hasPendingBindings return true until executeBindings sets it
            // back to 0.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // The flag is read under the lock, but the answer can change as soon as the lock is
            // released.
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
            // A variable of any type other than ScanViewModel throws ClassCastException here; null
            // passes through and is stored.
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
        // No observable fields are registered, so a change is never reported and never triggers a
        // rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // No view expressions exist, so this only clears the flags.
            mDirtyFlags = 0;
        }
    }

    /**
     * Starts with every bit set. Field initialisers run before the constructor body, so the
     * constructor's invalidateAll then replaces this with a single bit.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
