/*
 * Looks up the views of the activity_model_store layout by id and keeps them in final fields, so
 * callers reach them without doing their own lookups. The inflate overloads build the view tree
 * from the layout resource and pass its root to bind. bind searches the tree for each required
 * view in a fixed order and constructs the binding only when all thirteen are found. The first
 * miss throws with that view's resource name. The included header is held as its own binding
 * object, and the root stays private behind getRoot.
 */
package com.selvetra.crealityscan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvetra.crealityscan.R;

/**
 * View binding for the activity_model_store layout: its root and the views the code looks up by ID.
 */
public final class ActivityModelStoreBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button btnBackupAllModels;

    @NonNull
    public final Button btnDeleteAllModels;

    @NonNull
    public final ConstraintLayout clOldStoreLocation;

    @NonNull
    public final ImageView ivBgBlur;

    @NonNull
    public final ImageView ivOldStoreLocation;

    @NonNull
    public final ImageView ivStoreLocation;

    /**
     * A nested binding for the included header rather than a plain view; the header's own views
     * are reached through it.
     */
    @NonNull
    public final BaseBackHeaderBinding settingHeader;

    @NonNull
    public final TextView tvLatestBackupTime;

    @NonNull
    public final TextView tvModelNumber;

    @NonNull
    public final TextView tvOldStoreLocation;

    @NonNull
    public final TextView tvStoreLocation;

    @NonNull
    public final TextView tvStoreMemory;

    @NonNull
    public final TextView tvStoreMemoryUnit;

    /**
     * Private, so instances come only from bind, which has already checked that every argument was
     * found.
     */
    private ActivityModelStoreBinding(@NonNull ConstraintLayout rootView,
            @NonNull Button btnBackupAllModels,
            @NonNull Button btnDeleteAllModels,
            @NonNull ConstraintLayout clOldStoreLocation,
            @NonNull ImageView ivBgBlur,
            @NonNull ImageView ivOldStoreLocation,
            @NonNull ImageView ivStoreLocation,
            @NonNull BaseBackHeaderBinding settingHeader,
            @NonNull TextView tvLatestBackupTime,
            @NonNull TextView tvModelNumber,
            @NonNull TextView tvOldStoreLocation,
            @NonNull TextView tvStoreLocation,
            @NonNull TextView tvStoreMemory,
            @NonNull TextView tvStoreMemoryUnit) {
        this.rootView = rootView;
        this.btnBackupAllModels = btnBackupAllModels;
        this.btnDeleteAllModels = btnDeleteAllModels;
        this.clOldStoreLocation = clOldStoreLocation;
        this.ivBgBlur = ivBgBlur;
        this.ivOldStoreLocation = ivOldStoreLocation;
        this.ivStoreLocation = ivStoreLocation;
        this.settingHeader = settingHeader;
        this.tvLatestBackupTime = tvLatestBackupTime;
        this.tvModelNumber = tvModelNumber;
        this.tvOldStoreLocation = tvOldStoreLocation;
        this.tvStoreLocation = tvStoreLocation;
        this.tvStoreMemory = tvStoreMemory;
        this.tvStoreMemoryUnit = tvStoreMemoryUnit;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the exact view that was passed to bind, the layout's top element.
        return rootView;
    }

    @NonNull
    public static ActivityModelStoreBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflated root gets no container layout params and is not attached
        // anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityModelStoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing the parent lets the inflater build layout params that match it, while false
        // leaves attaching to the separate attachToParent step below.
        View root = inflater.inflate(R.layout.activity_model_store, parent, false);
        if (attachToParent) {
            // attachToParent true requires a non-null parent; the one-argument overload always
            // passes false.
            parent.addView(root);
        }
        // Binding runs after the optional attach, so the lookups search the same tree either way.
        return bind(root);
    }

    @NonNull
    public static ActivityModelStoreBinding bind(@NonNull View rootView) {
        // A missing view leaves the block with its id kept for the error message.
        int id;
        // Finding every view reaches the return inside this block; only a break reaches the throw
        // after it.
        missingId: {
            id = R.id.btn_backup_all_models;
            // findChildViewById searches the root's descendants, so the view may sit at any depth.
            Button btnBackupAllModels = ViewBindings.findChildViewById(rootView, id);
            if (btnBackupAllModels == null) {
                break missingId;
            }

            id = R.id.btn_delete_all_models;
            Button btnDeleteAllModels = ViewBindings.findChildViewById(rootView, id);
            if (btnDeleteAllModels == null) {
                break missingId;
            }

            id = R.id.cl_old_store_location;
            ConstraintLayout clOldStoreLocation = ViewBindings.findChildViewById(rootView, id);
            if (clOldStoreLocation == null) {
                break missingId;
            }

            id = R.id.iv_bg_blur;
            ImageView ivBgBlur = ViewBindings.findChildViewById(rootView, id);
            if (ivBgBlur == null) {
                break missingId;
            }

            id = R.id.iv_old_store_location;
            ImageView ivOldStoreLocation = ViewBindings.findChildViewById(rootView, id);
            if (ivOldStoreLocation == null) {
                break missingId;
            }

            id = R.id.iv_store_location;
            ImageView ivStoreLocation = ViewBindings.findChildViewById(rootView, id);
            if (ivStoreLocation == null) {
                break missingId;
            }

            id = R.id.setting_header;
            View settingHeader = ViewBindings.findChildViewById(rootView, id);
            if (settingHeader == null) {
                break missingId;
            }
            // Wraps the found header view in its own binding before the remaining lookups run.
            BaseBackHeaderBinding settingHeaderBinding = BaseBackHeaderBinding.bind(settingHeader);

            // Lookups follow field order, so when several views are missing, only the first one's
            // name appears in the error.
            id = R.id.tv_latest_backup_time;
            TextView tvLatestBackupTime = ViewBindings.findChildViewById(rootView, id);
            if (tvLatestBackupTime == null) {
                break missingId;
            }

            id = R.id.tv_model_number;
            TextView tvModelNumber = ViewBindings.findChildViewById(rootView, id);
            if (tvModelNumber == null) {
                break missingId;
            }

            id = R.id.tv_old_store_location;
            TextView tvOldStoreLocation = ViewBindings.findChildViewById(rootView, id);
            if (tvOldStoreLocation == null) {
                break missingId;
            }

            id = R.id.tv_store_location;
            TextView tvStoreLocation = ViewBindings.findChildViewById(rootView, id);
            if (tvStoreLocation == null) {
                break missingId;
            }

            id = R.id.tv_store_memory;
            TextView tvStoreMemory = ViewBindings.findChildViewById(rootView, id);
            if (tvStoreMemory == null) {
                break missingId;
            }

            id = R.id.tv_store_memory_unit;
            TextView tvStoreMemoryUnit = ViewBindings.findChildViewById(rootView, id);
            if (tvStoreMemoryUnit == null) {
                break missingId;
            }

            // The cast throws ClassCastException if rootView is not a ConstraintLayout.
            return new ActivityModelStoreBinding((ConstraintLayout) rootView,
                    btnBackupAllModels,
                    btnDeleteAllModels,
                    clOldStoreLocation,
                    ivBgBlur,
                    ivOldStoreLocation,
                    ivStoreLocation,
                    settingHeaderBinding,
                    tvLatestBackupTime,
                    tvModelNumber,
                    tvOldStoreLocation,
                    tvStoreLocation,
                    tvStoreMemory,
                    tvStoreMemoryUnit);
        }
        // id still holds the last id tried, which is the missing one; getResourceName turns it
        // into its full package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // For example, a layout without tv_store_memory_unit passes all the earlier checks and
        // fails here, naming that id.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
