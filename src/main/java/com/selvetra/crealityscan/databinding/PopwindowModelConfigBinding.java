/*
 * Holds the popwindow_model_config view tree and direct references to 27 of its children: eight
 * ConstraintLayouts, eleven ImageViews and eight TextViews. The inflate overloads create the tree,
 * attach the root to a parent only on request, and pass it to bind. bind walks the IDs in the same
 * order as the fields (containers first, then images, then texts) and calls the private
 * constructor only once all 27 lookups have returned a view. The first ID that is not found is
 * turned into its resource name and thrown, and the rest of the walk is skipped.
 */
package com.selvetra.crealityscan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvetra.crealityscan.R;

/**
 * View binding for the popwindow_model_config layout: its root and the views the code looks up by ID.
 */
public final class PopwindowModelConfigBinding implements ViewBinding {
    /**
     * Exposed only through getRoot, which returns it as a LinearLayout; bind stores the same
     * object it was given.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * The eight ConstraintLayout fields hold views looked up by IDs beginning with cl_. Each is
     * non-null once the binding exists, because bind stops at the first failed lookup.
     */
    @NonNull
    public final ConstraintLayout clColorMapped;

    @NonNull
    public final ConstraintLayout clFast;

    @NonNull
    public final ConstraintLayout clFeatureTypeGeometry;

    @NonNull
    public final ConstraintLayout clFeatureTypeTexture;

    @NonNull
    public final ConstraintLayout clNoMapping;

    @NonNull
    public final ConstraintLayout clScanHighQuality;

    @NonNull
    public final ConstraintLayout clScanObjBody;

    @NonNull
    public final ConstraintLayout clScanObjObject;

    /**
     * The eleven ImageView fields follow the containers in both field order and lookup order, so a
     * missing container is always reported before a missing image.
     */
    @NonNull
    public final ImageView ivBody;

    @NonNull
    public final ImageView ivBodySelected;

    @NonNull
    public final ImageView ivColorMapping;

    @NonNull
    public final ImageView ivGeometry;

    @NonNull
    public final ImageView ivNoMapping;

    @NonNull
    public final ImageView ivObjSelected;

    @NonNull
    public final ImageView ivObject;

    @NonNull
    public final ImageView ivScanConfigControl;

    @NonNull
    public final ImageView ivScanFast;

    @NonNull
    public final ImageView ivScanHighQuality;

    @NonNull
    public final ImageView ivTexture;

    /**
     * The eight TextView fields are looked up last. A layout that lacks one of them still passes
     * all 19 earlier checks before bind throws.
     */
    @NonNull
    public final TextView tvColorMapped;

    @NonNull
    public final TextView tvGeometry;

    /**
     * Bound to R.id.tv_none_mapped, while cl_no_mapping and iv_no_mapping use no_mapping in their
     * IDs. bind matches the exact ID, so the layout must keep this spelling.
     */
    @NonNull
    public final TextView tvNoneMapped;

    @NonNull
    public final TextView tvScanFast;

    @NonNull
    public final TextView tvScanHighQuality;

    @NonNull
    public final TextView tvSelectedBody;

    @NonNull
    public final TextView tvSelectedObj;

    @NonNull
    public final TextView tvTexture;

    /**
     * Takes the 27 children in field order. Many neighbouring parameters share a type, so swapping
     * two of them in the call from bind would still compile and put views in the wrong fields.
     */
    private PopwindowModelConfigBinding(@NonNull LinearLayout rootView,
            @NonNull ConstraintLayout clColorMapped,
            @NonNull ConstraintLayout clFast,
            @NonNull ConstraintLayout clFeatureTypeGeometry,
            @NonNull ConstraintLayout clFeatureTypeTexture,
            @NonNull ConstraintLayout clNoMapping,
            @NonNull ConstraintLayout clScanHighQuality,
            @NonNull ConstraintLayout clScanObjBody,
            @NonNull ConstraintLayout clScanObjObject,
            @NonNull ImageView ivBody,
            @NonNull ImageView ivBodySelected,
            @NonNull ImageView ivColorMapping,
            @NonNull ImageView ivGeometry,
            @NonNull ImageView ivNoMapping,
            @NonNull ImageView ivObjSelected,
            @NonNull ImageView ivObject,
            @NonNull ImageView ivScanConfigControl,
            @NonNull ImageView ivScanFast,
            @NonNull ImageView ivScanHighQuality,
            @NonNull ImageView ivTexture,
            @NonNull TextView tvColorMapped,
            @NonNull TextView tvGeometry,
            @NonNull TextView tvNoneMapped,
            @NonNull TextView tvScanFast,
            @NonNull TextView tvScanHighQuality,
            @NonNull TextView tvSelectedBody,
            @NonNull TextView tvSelectedObj,
            @NonNull TextView tvTexture) {
        // Plain assignments with no checks; the non-null values are guaranteed only by bind, the
        // sole caller.
        this.rootView = rootView;
        this.clColorMapped = clColorMapped;
        this.clFast = clFast;
        this.clFeatureTypeGeometry = clFeatureTypeGeometry;
        this.clFeatureTypeTexture = clFeatureTypeTexture;
        this.clNoMapping = clNoMapping;
        this.clScanHighQuality = clScanHighQuality;
        this.clScanObjBody = clScanObjBody;
        this.clScanObjObject = clScanObjObject;
        this.ivBody = ivBody;
        this.ivBodySelected = ivBodySelected;
        this.ivColorMapping = ivColorMapping;
        this.ivGeometry = ivGeometry;
        this.ivNoMapping = ivNoMapping;
        this.ivObjSelected = ivObjSelected;
        this.ivObject = ivObject;
        this.ivScanConfigControl = ivScanConfigControl;
        this.ivScanFast = ivScanFast;
        this.ivScanHighQuality = ivScanHighQuality;
        this.ivTexture = ivTexture;
        this.tvColorMapped = tvColorMapped;
        this.tvGeometry = tvGeometry;
        this.tvNoneMapped = tvNoneMapped;
        this.tvScanFast = tvScanFast;
        this.tvScanHighQuality = tvScanHighQuality;
        this.tvSelectedBody = tvSelectedBody;
        this.tvSelectedObj = tvSelectedObj;
        this.tvTexture = tvTexture;
    }

    /**
     * Returns the LinearLayout type rather than View, so callers need no cast.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PopwindowModelConfigBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attach, which leaves the caller to place getRoot()
        // in a hierarchy.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopwindowModelConfigBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The third argument is always false. When a parent is given it only shapes the root's
        // layout params, and the adding happens below.
        View root = inflater.inflate(R.layout.popwindow_model_config, parent, false);
        // A true flag with a null parent makes the addView call throw NullPointerException, so
        // callers passing true must also pass a parent.
        if (attachToParent) {
            parent.addView(root);
        }
        // Both inflate overloads end here, so every instance goes through the same 27 checks.
        return bind(root);
    }

    @NonNull
    public static PopwindowModelConfigBinding bind(@NonNull View rootView) {
        // A missing view leaves the block with its id kept for the error message.
        int id;
        // Leaving this labeled block by break skips the return, and that is the only way to reach
        // the exception below; a full pass returns from inside the block.
        missingId: {
            // findChildViewById is generic, so each local's declared type sets the cast. A view
            // that exists under the ID but has another class throws ClassCastException at the
            // assignment instead of reaching the missing-ID path.
            id = R.id.cl_color_mapped;
            ConstraintLayout clColorMapped = ViewBindings.findChildViewById(rootView, id);
            if (clColorMapped == null) {
                break missingId;
            }

            id = R.id.cl_fast;
            ConstraintLayout clFast = ViewBindings.findChildViewById(rootView, id);
            if (clFast == null) {
                break missingId;
            }

            id = R.id.cl_feature_type_geometry;
            ConstraintLayout clFeatureTypeGeometry = ViewBindings.findChildViewById(rootView, id);
            if (clFeatureTypeGeometry == null) {
                break missingId;
            }

            id = R.id.cl_feature_type_texture;
            ConstraintLayout clFeatureTypeTexture = ViewBindings.findChildViewById(rootView, id);
            if (clFeatureTypeTexture == null) {
                break missingId;
            }

            id = R.id.cl_no_mapping;
            ConstraintLayout clNoMapping = ViewBindings.findChildViewById(rootView, id);
            if (clNoMapping == null) {
                break missingId;
            }

            id = R.id.cl_scan_high_quality;
            ConstraintLayout clScanHighQuality = ViewBindings.findChildViewById(rootView, id);
            if (clScanHighQuality == null) {
                break missingId;
            }

            id = R.id.cl_scan_obj_body;
            ConstraintLayout clScanObjBody = ViewBindings.findChildViewById(rootView, id);
            if (clScanObjBody == null) {
                break missingId;
            }

            id = R.id.cl_scan_obj_object;
            ConstraintLayout clScanObjObject = ViewBindings.findChildViewById(rootView, id);
            if (clScanObjObject == null) {
                break missingId;
            }

            // The image lookups start after the eighth container check, so a missing iv_body is
            // reported only if all eight cl_ IDs were found first.
            id = R.id.iv_body;
            ImageView ivBody = ViewBindings.findChildViewById(rootView, id);
            if (ivBody == null) {
                break missingId;
            }

            id = R.id.iv_body_selected;
            ImageView ivBodySelected = ViewBindings.findChildViewById(rootView, id);
            if (ivBodySelected == null) {
                break missingId;
            }

            id = R.id.iv_color_mapping;
            ImageView ivColorMapping = ViewBindings.findChildViewById(rootView, id);
            if (ivColorMapping == null) {
                break missingId;
            }

            id = R.id.iv_geometry;
            ImageView ivGeometry = ViewBindings.findChildViewById(rootView, id);
            if (ivGeometry == null) {
                break missingId;
            }

            id = R.id.iv_no_mapping;
            ImageView ivNoMapping = ViewBindings.findChildViewById(rootView, id);
            if (ivNoMapping == null) {
                break missingId;
            }

            id = R.id.iv_obj_selected;
            ImageView ivObjSelected = ViewBindings.findChildViewById(rootView, id);
            if (ivObjSelected == null) {
                break missingId;
            }

            id = R.id.iv_object;
            ImageView ivObject = ViewBindings.findChildViewById(rootView, id);
            if (ivObject == null) {
                break missingId;
            }

            id = R.id.iv_scan_config_control;
            ImageView ivScanConfigControl = ViewBindings.findChildViewById(rootView, id);
            if (ivScanConfigControl == null) {
                break missingId;
            }

            id = R.id.iv_scan_fast;
            ImageView ivScanFast = ViewBindings.findChildViewById(rootView, id);
            if (ivScanFast == null) {
                break missingId;
            }

            id = R.id.iv_scan_high_quality;
            ImageView ivScanHighQuality = ViewBindings.findChildViewById(rootView, id);
            if (ivScanHighQuality == null) {
                break missingId;
            }

            id = R.id.iv_texture;
            ImageView ivTexture = ViewBindings.findChildViewById(rootView, id);
            if (ivTexture == null) {
                break missingId;
            }

            // Example: with both iv_geometry and tv_geometry absent, the walk breaks at
            // iv_geometry, the twelfth lookup. tv_geometry, the twenty-first, is never tried, so
            // only iv_geometry appears in the message.
            id = R.id.tv_color_mapped;
            TextView tvColorMapped = ViewBindings.findChildViewById(rootView, id);
            if (tvColorMapped == null) {
                break missingId;
            }

            id = R.id.tv_geometry;
            TextView tvGeometry = ViewBindings.findChildViewById(rootView, id);
            if (tvGeometry == null) {
                break missingId;
            }

            id = R.id.tv_none_mapped;
            TextView tvNoneMapped = ViewBindings.findChildViewById(rootView, id);
            if (tvNoneMapped == null) {
                break missingId;
            }

            id = R.id.tv_scan_fast;
            TextView tvScanFast = ViewBindings.findChildViewById(rootView, id);
            if (tvScanFast == null) {
                break missingId;
            }

            id = R.id.tv_scan_high_quality;
            TextView tvScanHighQuality = ViewBindings.findChildViewById(rootView, id);
            if (tvScanHighQuality == null) {
                break missingId;
            }

            id = R.id.tv_selected_body;
            TextView tvSelectedBody = ViewBindings.findChildViewById(rootView, id);
            if (tvSelectedBody == null) {
                break missingId;
            }

            id = R.id.tv_selected_obj;
            TextView tvSelectedObj = ViewBindings.findChildViewById(rootView, id);
            if (tvSelectedObj == null) {
                break missingId;
            }

            id = R.id.tv_texture;
            TextView tvTexture = ViewBindings.findChildViewById(rootView, id);
            if (tvTexture == null) {
                break missingId;
            }

            // The root is cast only after every child lookup has passed. A root that is not a
            // LinearLayout therefore fails here with ClassCastException, not with the missing-view
            // message.
            return new PopwindowModelConfigBinding((LinearLayout) rootView,
                    clColorMapped,
                    clFast,
                    clFeatureTypeGeometry,
                    clFeatureTypeTexture,
                    clNoMapping,
                    clScanHighQuality,
                    clScanObjBody,
                    clScanObjObject,
                    ivBody,
                    ivBodySelected,
                    ivColorMapping,
                    ivGeometry,
                    ivNoMapping,
                    ivObjSelected,
                    ivObject,
                    ivScanConfigControl,
                    ivScanFast,
                    ivScanHighQuality,
                    ivTexture,
                    tvColorMapped,
                    tvGeometry,
                    tvNoneMapped,
                    tvScanFast,
                    tvScanHighQuality,
                    tvSelectedBody,
                    tvSelectedObj,
                    tvTexture);
        }
        // Reached only through a break. id still holds the value set just before the failed
        // lookup, and getResourceName turns it into a package:type/entry string.
        String missingId = rootView.getResources().getResourceName(id);
        // The failure surfaces as a NullPointerException whose message names the ID, not as a
        // layout-specific exception type.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
