/*
 * Holds the popup_window_mesh_config view tree and direct references to its three radio groups and
 * seven radio buttons. Both inflate overloads create the views, attach the root to a parent only
 * on request, and pass it to bind. bind looks up the ten children by ID in a fixed order and calls
 * the private constructor only when every lookup succeeds, so no caller receives a partly filled
 * binding. A failed lookup throws with the resource name of the first missing ID instead.
 */
package com.selvetra.crealityscan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvetra.crealityscan.R;

/**
 * View binding for the popup_window_mesh_config layout: its root and the views the code looks up by ID.
 */
public final class PopupWindowMeshConfigBinding implements ViewBinding {
    /**
     * Private and reachable only through getRoot; it is the view given to bind, cast to
     * LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * The view fields are public and final so callers read them directly. None is null, because
     * bind constructs the binding only after all ten lookups have returned a view.
     */
    @NonNull
    public final RadioButton rbMeshConfigClosed;

    @NonNull
    public final RadioButton rbMeshConfigFillHoleOff;

    @NonNull
    public final RadioButton rbMeshConfigFillHoleOn;

    @NonNull
    public final RadioButton rbMeshConfigFormatObj;

    @NonNull
    public final RadioButton rbMeshConfigFormatPly;

    @NonNull
    public final RadioButton rbMeshConfigFormatStl;

    @NonNull
    public final RadioButton rbMeshConfigUnclosed;

    /**
     * The groups are looked up after all seven buttons, so a layout missing both a button and a
     * group reports the button's ID.
     */
    @NonNull
    public final RadioGroup rgMeshConfigFillHole;

    @NonNull
    public final RadioGroup rgMeshConfigFormat;

    @NonNull
    public final RadioGroup rgMeshConfigSeal;

    /**
     * Private, so bind is the only way to create an instance; it stores its arguments without
     * checking them.
     */
    private PopupWindowMeshConfigBinding(@NonNull LinearLayout rootView,
            @NonNull RadioButton rbMeshConfigClosed,
            @NonNull RadioButton rbMeshConfigFillHoleOff,
            @NonNull RadioButton rbMeshConfigFillHoleOn,
            @NonNull RadioButton rbMeshConfigFormatObj,
            @NonNull RadioButton rbMeshConfigFormatPly,
            @NonNull RadioButton rbMeshConfigFormatStl,
            @NonNull RadioButton rbMeshConfigUnclosed,
            @NonNull RadioGroup rgMeshConfigFillHole,
            @NonNull RadioGroup rgMeshConfigFormat,
            @NonNull RadioGroup rgMeshConfigSeal) {
        this.rootView = rootView;
        this.rbMeshConfigClosed = rbMeshConfigClosed;
        this.rbMeshConfigFillHoleOff = rbMeshConfigFillHoleOff;
        this.rbMeshConfigFillHoleOn = rbMeshConfigFillHoleOn;
        this.rbMeshConfigFormatObj = rbMeshConfigFormatObj;
        this.rbMeshConfigFormatPly = rbMeshConfigFormatPly;
        this.rbMeshConfigFormatStl = rbMeshConfigFormatStl;
        this.rbMeshConfigUnclosed = rbMeshConfigUnclosed;
        this.rgMeshConfigFillHole = rgMeshConfigFillHole;
        this.rgMeshConfigFormat = rgMeshConfigFormat;
        this.rgMeshConfigSeal = rgMeshConfigSeal;
    }

    /**
     * Narrows the ViewBinding return type to LinearLayout, so callers need no cast to use
     * LinearLayout methods.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PopupWindowMeshConfigBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the root gets no layout params from a container, and the caller
        // must add getRoot() to a hierarchy itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopupWindowMeshConfigBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates with attach set to false even when attachToParent is true. Any parent only
        // supplies layout params here, and the next step does the attaching.
        View root = inflater.inflate(R.layout.popup_window_mesh_config, parent, false);
        // When attachToParent is true, parent must be non-null, since addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopupWindowMeshConfigBinding bind(@NonNull View rootView) {
        // A missing view leaves the block with its id kept for the error message.
        int id;
        // Every null result breaks out of this labeled block past the return. The code after the
        // block therefore runs only on failure, and a successful bind always returns from inside
        // it.
        missingId: {
            // Example: if rb_mesh_config_format_ply is absent, id still holds that ID when the
            // fifth check breaks. The message names it even when later IDs such as
            // rg_mesh_config_seal are also absent.
            id = R.id.rb_mesh_config_closed;
            RadioButton rbMeshConfigClosed = ViewBindings.findChildViewById(rootView, id);
            if (rbMeshConfigClosed == null) {
                break missingId;
            }

            id = R.id.rb_mesh_config_fill_hole_off;
            RadioButton rbMeshConfigFillHoleOff = ViewBindings.findChildViewById(rootView, id);
            if (rbMeshConfigFillHoleOff == null) {
                break missingId;
            }

            id = R.id.rb_mesh_config_fill_hole_on;
            RadioButton rbMeshConfigFillHoleOn = ViewBindings.findChildViewById(rootView, id);
            if (rbMeshConfigFillHoleOn == null) {
                break missingId;
            }

            id = R.id.rb_mesh_config_format_obj;
            RadioButton rbMeshConfigFormatObj = ViewBindings.findChildViewById(rootView, id);
            if (rbMeshConfigFormatObj == null) {
                break missingId;
            }

            id = R.id.rb_mesh_config_format_ply;
            RadioButton rbMeshConfigFormatPly = ViewBindings.findChildViewById(rootView, id);
            if (rbMeshConfigFormatPly == null) {
                break missingId;
            }

            id = R.id.rb_mesh_config_format_stl;
            RadioButton rbMeshConfigFormatStl = ViewBindings.findChildViewById(rootView, id);
            if (rbMeshConfigFormatStl == null) {
                break missingId;
            }

            id = R.id.rb_mesh_config_unclosed;
            RadioButton rbMeshConfigUnclosed = ViewBindings.findChildViewById(rootView, id);
            if (rbMeshConfigUnclosed == null) {
                break missingId;
            }

            id = R.id.rg_mesh_config_fill_hole;
            RadioGroup rgMeshConfigFillHole = ViewBindings.findChildViewById(rootView, id);
            if (rgMeshConfigFillHole == null) {
                break missingId;
            }

            id = R.id.rg_mesh_config_format;
            RadioGroup rgMeshConfigFormat = ViewBindings.findChildViewById(rootView, id);
            if (rgMeshConfigFormat == null) {
                break missingId;
            }

            id = R.id.rg_mesh_config_seal;
            RadioGroup rgMeshConfigSeal = ViewBindings.findChildViewById(rootView, id);
            if (rgMeshConfigSeal == null) {
                break missingId;
            }

            // The cast assumes the layout root is a LinearLayout; any other root type throws
            // ClassCastException here, after all ten lookups have passed.
            return new PopupWindowMeshConfigBinding((LinearLayout) rootView,
                    rbMeshConfigClosed,
                    rbMeshConfigFillHoleOff,
                    rbMeshConfigFillHoleOn,
                    rbMeshConfigFormatObj,
                    rbMeshConfigFormatPly,
                    rbMeshConfigFormatStl,
                    rbMeshConfigUnclosed,
                    rgMeshConfigFillHole,
                    rgMeshConfigFormat,
                    rgMeshConfigSeal);
        }
        // getResourceName turns the int ID into its package:type/entry name, so the message is
        // readable rather than a raw number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
