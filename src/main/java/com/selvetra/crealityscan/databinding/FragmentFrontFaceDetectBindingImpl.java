/*
 * Implements the front face detect binding by finding every view of the layout in one pass and
 * handing them to the superclass constructor. A static table maps each view id to a slot in the
 * array that mapBindings fills, and slot 0 holds the root ConstraintLayout. The class binds no
 * expressions, so its dirty flags are set and cleared but no view is ever updated. The
 * ScanViewModel is only stored, for later reads through getVm.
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
import com.selvetra.crealityscan.widget.OBGLView;

public class FragmentFrontFaceDetectBindingImpl extends FragmentFrontFaceDetectBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Each put pairs a view id with its slot, and these slot numbers must match the array indexes
     * cast in the private constructor.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags;
    private final ConstraintLayout mboundView0;

    static {
        FragmentFrontFaceDetectBindingImpl.sViewsWithIds.put(R.id.ib_front_face_detect_back, 1);
        FragmentFrontFaceDetectBindingImpl.sViewsWithIds.put(R.id.ib_front_face_detect_device_conn_state, 2);
        FragmentFrontFaceDetectBindingImpl.sViewsWithIds.put(R.id.ogv_preview_window, 3);
        FragmentFrontFaceDetectBindingImpl.sViewsWithIds.put(R.id.ogv_front_face_detect_window, 4);
        FragmentFrontFaceDetectBindingImpl.sViewsWithIds.put(R.id.cl_front_face_detect_title, 5);
        FragmentFrontFaceDetectBindingImpl.sViewsWithIds.put(R.id.iv_front_face_detect_title_icon, 6);
        FragmentFrontFaceDetectBindingImpl.sViewsWithIds.put(R.id.tv_front_face_detect_title_text, 7);
        FragmentFrontFaceDetectBindingImpl.sViewsWithIds.put(R.id.iv_front_face_detect_title_step_icon, 8);
        FragmentFrontFaceDetectBindingImpl.sViewsWithIds.put(R.id.cl_front_face_detect_guide_lines, 9);
        FragmentFrontFaceDetectBindingImpl.sViewsWithIds.put(R.id.view_guide_line_h_1, 10);
        FragmentFrontFaceDetectBindingImpl.sViewsWithIds.put(R.id.view_guide_line_h_2, 11);
        FragmentFrontFaceDetectBindingImpl.sViewsWithIds.put(R.id.view_guide_line_v_1, 12);
        FragmentFrontFaceDetectBindingImpl.sViewsWithIds.put(R.id.view_guide_line_v_2, 13);
        FragmentFrontFaceDetectBindingImpl.sViewsWithIds.put(R.id.ib_front_face_detect_depth_transparent, 14);
    }

    public FragmentFrontFaceDetectBindingImpl(final DataBindingComponent bindingComponent, final View root) {
        // 15 is the array length: slot 0 for the root plus the 14 slots listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, (ViewDataBinding.IncludedLayouts)null,
                FragmentFrontFaceDetectBindingImpl.sViewsWithIds));
    }

    private FragmentFrontFaceDetectBindingImpl(final DataBindingComponent bindingComponent, final View root, final Object[] array) {
        // The arguments follow the order of the superclass parameters, not slot order: the guide
        // line panel comes from slot 9 and the back button from slot 1. A slot changed in the
        // table must be changed here as well.
        super(bindingComponent, root, 0, (ConstraintLayout)array[9], (ConstraintLayout)array[5], (ImageButton)array[1],
                (ImageButton)array[14], (ImageButton)array[2], (ImageView)array[6], (ImageView)array[8], (OBGLView)array[4],
                (OBGLView)array[3], (TextView)array[7], (View)array[10], (View)array[11], (View)array[12], (View)array[13]);
        // Starts with every bit set, so the binding counts as pending from the moment it exists.
        this.mDirtyFlags = -1L;
        this.mboundView0 = (ConstraintLayout)array[0];
        // Clears the root's tag; setRootTag then records this binding on the root view.
        this.mboundView0.setTag((Object)null);
        this.setRootTag(root);
        // Sets the flags to 2 and requests a rebind, whose executeBindings only resets them to
        // zero.
        this.invalidateAll();
    }

    /**
     * No view in this layout depends on the model, so running the bindings only marks them clean.
     */
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads under the same lock that executeBindings and invalidateAll take when they write
        // the flags.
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
        // The local field count passed up is 0, so no observable is registered and a change never
        // asks for a rebind.
        return false;
    }

    @Override
    public boolean setVariable(final int variableId, final Object variable) {
        // Only variable id 2 is accepted and routed to setVm; any other id leaves the binding
        // unchanged and returns false.
        boolean variableSet = true;
        if (2 != variableId) {
            variableSet = false;
        }
        else {
            // A non-null object of another type makes this cast throw ClassCastException.
            this.setVm((ScanViewModel)variable);
        }
        return variableSet;
    }

    @Override
    public void setVm(final ScanViewModel mVm) {
        // Stores the model without touching mDirtyFlags or calling requestRebind, so setting it
        // schedules no rebind.
        this.mVm = mVm;
    }
}
