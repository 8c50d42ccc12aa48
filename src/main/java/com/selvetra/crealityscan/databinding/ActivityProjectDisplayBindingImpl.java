/*
 * Turns the inflated activity_project_display tree into the eight views its abstract parent
 * exposes. The public constructor has the library fill a nine-slot array, and the private one
 * casts the slots in order into the superclass constructor. It then tags the root and requests a
 * first rebind. A single long of dirty flags, guarded by the object's lock, records whether a
 * rebind is pending. With no variables or observed fields, setVariable and onFieldChange turn down
 * every call.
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
 * Takes the mapped views from the activity_project_display layout;
 * it has no variables.
 */
public class ActivityProjectDisplayBindingImpl extends ActivityProjectDisplayBinding {

    /**
     * Null because no layout is mapped as an include; the header in slot 8 is wrapped by hand
     * instead.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps view ids to slots 1 to 8. Slot 0 holds the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ib_reset_location, 1);
        sViewsWithIds.put(R.id.ib_reset_rgb, 2);
        sViewsWithIds.put(R.id.iv_format, 3);
        sViewsWithIds.put(R.id.iv_hole_fill, 4);
        sViewsWithIds.put(R.id.iv_seal_off, 5);
        sViewsWithIds.put(R.id.ll_construct_net_action, 6);
        sViewsWithIds.put(R.id.obgl_project_view, 7);
        sViewsWithIds.put(R.id.project_display_header, 8);
    }

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityProjectDisplayBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is slot 0 for the root plus slots 1 to 8 from the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private ActivityProjectDisplayBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must follow the parent's parameter order; for example, slot 7 must be the
        // texture view. The header slot becomes a binding only when a view was found, and null
        // otherwise.
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[1]
            , (android.widget.ImageButton) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (com.selvetra.crealityscan.widget.OBEGLTextureView) bindings[7]
            , bindings[8] != null ? ProjectDisplayHeaderBinding.bind((View) bindings[8]) : null
            );
        // Slot 0 is filled from the root of the mapped tree.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's plain tag after mapping, before setRootTag links this binding to the
        // root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only bit used; assigning it replaces the all-ones start value.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reads the flags under the same lock their writers hold.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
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
     * All bits are set until the constructor's invalidateAll call reduces them to 0x1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
