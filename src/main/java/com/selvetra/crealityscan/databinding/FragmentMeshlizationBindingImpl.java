/*
 * Implements the meshlization binding by finding every view of the layout in one pass and handing
 * them to the superclass constructor. A static table maps 15 view ids to slots 1 through 15 of the
 * array filled by mapBindings, and slot 0 holds the root ConstraintLayout. No expressions are
 * bound, so the dirty flags are only set and cleared and the views are never written. The
 * ScanViewModel is only stored.
 */
package com.selvetra.crealityscan.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.scan.viewmodel.ScanViewModel;

import com.selvetra.crealityscan.R;

public class FragmentMeshlizationBindingImpl extends FragmentMeshlizationBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Each put pairs a view id with a slot; the slot must match the index the private constructor
     * casts for that field.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags;
    private final ConstraintLayout mboundView0;

    static {
        FragmentMeshlizationBindingImpl.sViewsWithIds.put(R.id.ib_meshlization_back, 1);
        FragmentMeshlizationBindingImpl.sViewsWithIds.put(R.id.tv_meshlization_title_text, 2);
        FragmentMeshlizationBindingImpl.sViewsWithIds.put(R.id.tv_scan_step, 3);
        FragmentMeshlizationBindingImpl.sViewsWithIds.put(R.id.ib_meshlization_device_conn_state, 4);
        FragmentMeshlizationBindingImpl.sViewsWithIds.put(R.id.tv_meshlization_frame_count, 5);
        FragmentMeshlizationBindingImpl.sViewsWithIds.put(R.id.cl_meshlization_title, 6);
        FragmentMeshlizationBindingImpl.sViewsWithIds.put(R.id.iv_meshlization_title_step_icon, 7);
        FragmentMeshlizationBindingImpl.sViewsWithIds.put(R.id.cl_meshlization_next_step, 8);
        FragmentMeshlizationBindingImpl.sViewsWithIds.put(R.id.tv_meshlization_next_step, 9);
        FragmentMeshlizationBindingImpl.sViewsWithIds.put(R.id.iv_meshlization_next_step, 10);
        FragmentMeshlizationBindingImpl.sViewsWithIds.put(R.id.ib_meshlization_share, 11);
        FragmentMeshlizationBindingImpl.sViewsWithIds.put(R.id.cl_meshlization_control_panel, 12);
        FragmentMeshlizationBindingImpl.sViewsWithIds.put(R.id.ib_meshlization_return_first_position, 13);
        FragmentMeshlizationBindingImpl.sViewsWithIds.put(R.id.iv_meshlization_control_panel_divider, 14);
        FragmentMeshlizationBindingImpl.sViewsWithIds.put(R.id.ib_meshlization_point_cloud_mode, 15);
    }

    public FragmentMeshlizationBindingImpl(final DataBindingComponent bindingComponent, final View root) {
        // 16 is the array length: slot 0 for the root plus the 15 slots in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, (ViewDataBinding.IncludedLayouts)null,
                FragmentMeshlizationBindingImpl.sViewsWithIds));
    }

    private FragmentMeshlizationBindingImpl(final DataBindingComponent bindingComponent, final View root, final Object[] array) {
        // The arguments follow the order of the superclass parameters, not slot order: the control
        // panel comes from slot 12, the back button from slot 1 and tvScanStep from slot 3. A
        // renumbered slot must be renumbered here too.
        super(bindingComponent, root, 0, (ConstraintLayout)array[12], (ConstraintLayout)array[8], (ConstraintLayout)array[6],
                (ImageButton)array[1], (ImageButton)array[4], (ImageButton)array[15], (ImageButton)array[13],
                (ImageButton)array[11], (ImageView)array[14], (ImageView)array[10], (ImageView)array[7], (TextView)array[5],
                (TextView)array[9], (TextView)array[2], (TextView)array[3]);
        // Starts with every bit set, so hasPendingBindings is true as soon as the binding exists.
        this.mDirtyFlags = -1L;
        this.mboundView0 = (ConstraintLayout)array[0];
        // Clears the root's tag; setRootTag then records this binding on the root view.
        this.mboundView0.setTag((Object)null);
        this.setRootTag(root);
        // Sets the flags to 2 and requests a rebind; that rebind's executeBindings clears them.
        this.invalidateAll();
    }

    /**
     * Nothing in the layout reads the model, so running the bindings only resets the flags to
     * zero.
     */
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // Uses the same lock as executeBindings and invalidateAll, so it never reads the flags
        // halfway through a write.
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // With a local field count of 0 there are no observed fields, so this always returns false
        // and never starts a rebind.
        return false;
    }

    @Override
    public boolean setVariable(final int variableId, final Object variable) {
        // Variable id 2 is routed to setVm and reported as set; any other id returns false and
        // changes nothing.
        boolean variableSet = true;
        if (2 != variableId) {
            variableSet = false;
        }
        else {
            // Passing a non-null object that is not a ScanViewModel throws ClassCastException
            // here.
            this.setVm((ScanViewModel)variable);
        }
        return variableSet;
    }

    @Override
    public void setVm(final ScanViewModel mVm) {
        // Only stores the model: no flag changes and no requestRebind, so no rebind is scheduled.
        this.mVm = mVm;
    }
}
