/*
 * Concrete binding for the point-cloud options layout. A static id-to-index table lets mapBindings
 * fill a 25-slot array. The private constructor passes 24 slots to the abstract parent and keeps
 * slot 0 as the root ConstraintLayout. setVariable routes variable id 2 to setVm. Dirty flags only
 * mark whether a rebind is pending, and executeBindings clears them without touching any view.
 */
package com.selvetra.crealityscan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.selvetra.crealityscan.R;

public class FragmentPointCloudOptBindingImpl extends FragmentPointCloudOptBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The index order follows this table, not the parent's field order. Slot 0 is the root, so
        // the 24 ids take slots 1 to 24 and the array passed to mapBindings has 25 entries.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ib_point_cloud_opt_back, 1);
        sViewsWithIds.put(R.id.tv_point_cloud_opt_title_text, 2);
        sViewsWithIds.put(R.id.tv_scan_step, 3);
        sViewsWithIds.put(R.id.ib_point_cloud_opt_device_conn_state, 4);
        sViewsWithIds.put(R.id.ib_point_cloud_edit, 5);
        sViewsWithIds.put(R.id.tv_point_cloud_opt_frame_count, 6);
        sViewsWithIds.put(R.id.cl_point_cloud_opt_title, 7);
        sViewsWithIds.put(R.id.iv_point_cloud_opt_title_step_icon, 8);
        sViewsWithIds.put(R.id.cl_point_cloud_opt_next_step, 9);
        sViewsWithIds.put(R.id.tv_point_cloud_opt_next_step, 10);
        sViewsWithIds.put(R.id.iv_point_cloud_opt_next_step, 11);
        sViewsWithIds.put(R.id.cl_point_cloud_opt_mesh_config_panel, 12);
        sViewsWithIds.put(R.id.iv_point_cloud_opt_mesh_config_panel_unfold, 13);
        sViewsWithIds.put(R.id.iv_mesh_config_fill_hole, 14);
        sViewsWithIds.put(R.id.iv_mesh_config_divider1, 15);
        sViewsWithIds.put(R.id.iv_mesh_config_seal_off, 16);
        sViewsWithIds.put(R.id.iv_mesh_config_divider2, 17);
        sViewsWithIds.put(R.id.iv_mesh_config_format, 18);
        sViewsWithIds.put(R.id.ib_point_cloud_opt_share, 19);
        sViewsWithIds.put(R.id.cl_point_cloud_opt_control_panel, 20);
        sViewsWithIds.put(R.id.ib_point_cloud_opt_return_first_position, 21);
        sViewsWithIds.put(R.id.iv_point_cloud_opt_control_panel_divider, 22);
        sViewsWithIds.put(R.id.ib_point_cloud_opt_point_cloud_mode, 23);
        sViewsWithIds.put(R.id.iv_bg_blur, 24);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentPointCloudOptBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Mapping happens in the public constructor's this call so the parent's final fields can
        // be assigned from the resulting array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private FragmentPointCloudOptBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the parent constructor's parameter order. For example, slot 20, the
        // control-panel ConstraintLayout, goes first and slot 3 goes last. The 0 means no
        // observable fields, so onFieldChange has nothing to react to.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.ImageButton) bindings[5]
            , (android.widget.ImageButton) bindings[1]
            , (android.widget.ImageButton) bindings[4]
            , (android.widget.ImageButton) bindings[23]
            , (android.widget.ImageButton) bindings[21]
            , (android.widget.ImageButton) bindings[19]
            , (android.widget.ImageView) bindings[24]
            , (android.view.View) bindings[15]
            , (android.view.View) bindings[17]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageButton) bindings[13]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the layout tag on the root after mapping. setRootTag then attaches this binding
        // to the root so it can be looked up from that view later.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the all-ones starting value with the single bit 0x2 and asks for a
                // rebind. hasPendingBindings reports true until executeBindings zeroes the flags.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 2 is the only variable this binding accepts, and any other id returns false so the
        // caller knows it was not set. A value with id 2 that is not a ScanViewModel fails the
        // cast.
        if (2 == variableId) {
            setVm((app.scan.viewmodel.ScanViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable app.scan.viewmodel.ScanViewModel Vm) {
        // Only stores the model. No dirty bit is set and no rebind is requested, which matches
        // executeBindings reading nothing from it.
        this.mVm = Vm;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
