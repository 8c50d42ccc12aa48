/*
 * Fills the main_pager_model_item views from the mapped layout and keeps tvModelName in step with
 * the bound ObProjectBean. Changes are recorded as bits in mDirtyFlags under the object's lock:
 * setProjectBean sets 0x1 and invalidateAll sets 0x2, and each one requests a rebind.
 * executeBindings later takes and clears the bits. If either bit is set, it writes the bean's
 * name, or null, into the TextView.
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
 * Takes the mapped views from the main_pager_model_item layout;
 * it shows the name of the projectBean variable in tv_model_name.
 */
public class MainPagerModelItemBindingImpl extends MainPagerModelItemBinding {

    /**
     * There are no included layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps view ids to slots 1 to 4. Slot 0 holds the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_mode_manage, 1);
        sViewsWithIds.put(R.id.iv_model, 2);
        sViewsWithIds.put(R.id.iv_model_share, 3);
        sViewsWithIds.put(R.id.tv_model_name, 4);
    }

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public MainPagerModelItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 5 slots are the root at slot 0 plus the four mapped ids, so the highest slot, 4,
        // fits.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private MainPagerModelItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots must follow the parameter order of MainPagerModelItemBinding; swapping two would
        // put the wrong view in a field or throw ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's plain tag after mapping, before setRootTag links this binding to the
        // root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // This replaces the all-ones initial flags with 0x2, so the first executeBindings sets
        // tvModelName to null even before any bean is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
        // 1 is the projectBean variable; other ids return false: this layout has no such variable.
        if (1 == variableId) {
            setProjectBean((bean.ObProjectBean) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setProjectBean(@Nullable bean.ObProjectBean projectBean) {
        this.mProjectBean = projectBean;
        synchronized (this) {
            // OR keeps any pending bit. For example, flags of 0x2 left by invalidateAll become
            // 0x3.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and clearing under the lock means that a setProjectBean arriving while the
            // text is written sets a fresh bit and causes a later rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        bean.ObProjectBean projectBean = mProjectBean;
        // Both bits lead to the same update, since 0x1 & 0x3 and 0x2 & 0x3 are each non-zero. With
        // flags of 0, nothing is written.
        if ((dirtyFlags & 0x3L) != 0) {
            tvModelName.setText(projectBean != null ? projectBean.name : null);
        }
    }

    private long mDirtyFlags = 0xffffffffffffffffL;
}
