/*
 * Ties the point-cloud edit layout's views to the abstract binding this class extends. A static
 * id-to-index table drives the library's mapBindings, which fills a 17-slot array from the
 * inflated tree. The private constructor hands 16 of those slots to the parent and keeps slot 0,
 * the root ConstraintLayout. No variables are bound, so the dirty-flag methods only record whether
 * a rebind is pending.
 */
package com.selvetra.crealityscan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.selvetra.crealityscan.R;

public class FragmentPointCloudEditBindingImpl extends FragmentPointCloudEditBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Values are slots in the array mapBindings fills. Slot 0 belongs to the root, so indexes
        // run from 1 to 16, and the array size passed below must stay one above the highest index.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ib_point_cloud_edit_back, 1);
        sViewsWithIds.put(R.id.tv_point_cloud_edit_points_count, 2);
        sViewsWithIds.put(R.id.ib_point_cloud_edit_reset_position, 3);
        sViewsWithIds.put(R.id.ib_point_cloud_edit_menu, 4);
        sViewsWithIds.put(R.id.cl_point_cloud_edit_revoke_recover_panel, 5);
        sViewsWithIds.put(R.id.ib_point_cloud_edit_revoke, 6);
        sViewsWithIds.put(R.id.iv_revoke_recover_panel_divider, 7);
        sViewsWithIds.put(R.id.ib_point_cloud_edit_recover, 8);
        sViewsWithIds.put(R.id.cl_point_cloud_edit_model_control_panel, 9);
        sViewsWithIds.put(R.id.tb_point_cloud_edit_eraser_mode, 10);
        sViewsWithIds.put(R.id.iv_model_control_panel_divider, 11);
        sViewsWithIds.put(R.id.tb_point_cloud_edit_rotate_mode, 12);
        sViewsWithIds.put(R.id.btn_finish_edit, 13);
        sViewsWithIds.put(R.id.cl_eraser_size_panel, 14);
        sViewsWithIds.put(R.id.tv_point_cloud_edit_eraser_size, 15);
        sViewsWithIds.put(R.id.bsb_point_cloud_edit_eraser_size, 16);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentPointCloudEditBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Mapping happens inside the this(...) call so the parent's final view fields can be
        // filled from the resulting array in a single super call.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private FragmentPointCloudEditBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the parent constructor's parameter order, not the index order, which is
        // why slot 16 comes first. The 0 means no observable fields, which is why onFieldChange
        // always returns false.
        super(bindingComponent, root, 0
            , (com.xw.repo.BubbleSeekBar) bindings[16]
            , (android.widget.Button) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.ImageButton) bindings[1]
            , (android.widget.ImageButton) bindings[4]
            , (android.widget.ImageButton) bindings[8]
            , (android.widget.ImageButton) bindings[3]
            , (android.widget.ImageButton) bindings[6]
            , (android.view.View) bindings[11]
            , (android.view.View) bindings[7]
            , (android.widget.ToggleButton) bindings[10]
            , (android.widget.ToggleButton) bindings[12]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the layout tag on the root once mapping is done. setRootTag then stores this
        // binding on the root so it can later be looked up from that view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the all-ones starting flags with the single bit 0x1 and schedules a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
            // Running the bindings updates no view. It only clears the flags, so
            // hasPendingBindings stays false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
