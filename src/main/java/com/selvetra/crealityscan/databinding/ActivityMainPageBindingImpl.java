/*
 * Connects the activity_main_page layout to the typed view fields of its parent binding class. The
 * public constructor has the library walk the view tree once into a 21-slot array. The private
 * constructor casts each slot into the superclass constructor, then tags the root and schedules a
 * first pass. The dirty-flag long is the only mutable state: invalidateAll sets it,
 * hasPendingBindings reads it and executeBindings clears it, each under the object's lock. With no
 * variables and no observed fields, setVariable and onFieldChange turn down every call.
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
 * Takes the mapped views from the activity_main_page layout;
 * it has no variables.
 */
public class ActivityMainPageBindingImpl extends ActivityMainPageBinding {

    /**
     * No layout is listed here as an include, so the header view in slot 12 is wrapped by hand in
     * the private constructor instead.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps view ids to slots 1 to 20. Slot 0 holds the root.
        sViewsWithIds = new SparseIntArray();
        // Each slot number must match the bindings index cast in the private constructor; for
        // example, slot 14 must be the RecyclerView handed to the superclass.
        sViewsWithIds.put(R.id.cl_main_page_no_model, 1);
        sViewsWithIds.put(R.id.cl_start_scan, 2);
        sViewsWithIds.put(R.id.ib_banner_layout, 3);
        sViewsWithIds.put(R.id.iv_bg_blur, 4);
        sViewsWithIds.put(R.id.iv_config_child_five, 5);
        sViewsWithIds.put(R.id.iv_config_child_one, 6);
        sViewsWithIds.put(R.id.iv_config_child_three, 7);
        sViewsWithIds.put(R.id.iv_config_child_two, 8);
        sViewsWithIds.put(R.id.iv_device_status, 9);
        sViewsWithIds.put(R.id.iv_scan, 10);
        sViewsWithIds.put(R.id.ll_scan_config, 11);
        sViewsWithIds.put(R.id.main_pager_header, 12);
        sViewsWithIds.put(R.id.mb_banner_layout, 13);
        sViewsWithIds.put(R.id.rv_model_list, 14);
        sViewsWithIds.put(R.id.swipe_refresh_layout, 15);
        sViewsWithIds.put(R.id.tv_config_child_five, 16);
        sViewsWithIds.put(R.id.tv_config_child_one, 17);
        sViewsWithIds.put(R.id.tv_config_child_three, 18);
        sViewsWithIds.put(R.id.tv_config_child_two, 19);
        sViewsWithIds.put(R.id.tv_start_scan, 20);
    }

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityMainPageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 21 covers index 0 for the root plus slots 1 to 20 from the table, so this count must
        // grow whenever the table does.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }

    private ActivityMainPageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observed local fields. A view absent from the inflated tree
        // leaves its slot null, and casting null yields null, so a field can arrive null; the
        // header slot is bound only when present and is otherwise passed as null.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (com.selvetra.crealityscan.ui.view.ImageBannerFrameLayout) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.LinearLayout) bindings[11]
            , bindings[12] != null ? MainPagerHeaderBinding.bind((View) bindings[12]) : null
            , (com.selvetra.crealityscan.ui.view.MainBannerLayout) bindings[13]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[20]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's plain tag after mapping, before setRootTag links this binding to the
        // root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and requests a rebind, so the first executeBindings pass is
        // scheduled as soon as construction ends.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x1 is the only flag this layout uses. Assigning rather than or-ing it replaces
            // the all-ones start value, and hasPendingBindings stays true until executeBindings
            // resets it to 0.
            mDirtyFlags = 0x1L;
        }
        // Called outside the lock; the library decides when executeBindings actually runs.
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
        // No variables exist, so every id is reported as not handled.
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no change ever marks the binding dirty.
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
     * Starts with all bits set. The initializer runs after the superclass constructor returns and
     * before the rest of the constructor body, whose invalidateAll call then narrows it to 0x1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
