/*
 * Binds the dialog_clean_model_cache layout to typed view fields. Either inflate overload builds
 * the view tree from that layout and passes its root to bind. bind looks up two buttons, an info
 * RelativeLayout and two TextViews by id and stores them with the root in a new instance. The
 * lookups run in a fixed order and stop at the first absent view, so a layout that drops or
 * renames an id fails at once with an exception naming that id, not later with a null field.
 */
package com.selvetra.crealityscan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selvetra.crealityscan.R;

import androidx.viewbinding.ViewBindings;

public final class DialogCleanModelCacheBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final RelativeLayout rlDialogInfo;

  @NonNull
  public final TextView tvCleanModelCache;

  @NonNull
  public final TextView tvCleanModelInfo;

  /**
   * Private, so bind is the only way to build an instance, and bind calls it only after every
   * lookup returned a view; each field is therefore non-null for the object's whole life.
   */
  private DialogCleanModelCacheBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnCancel, @NonNull Button btnOk, @NonNull RelativeLayout rlDialogInfo,
      @NonNull TextView tvCleanModelCache, @NonNull TextView tvCleanModelInfo) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnOk = btnOk;
    this.rlDialogInfo = rlDialogInfo;
    this.tvCleanModelCache = tvCleanModelCache;
    this.tvCleanModelInfo = tvCleanModelInfo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCleanModelCacheBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the inflated root gets no layout params from a container; the
    // caller decides where the view goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCleanModelCacheBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is forced to false here because inflating with true would return the parent,
    // and bind would then search and cast the wrong view; parent is still passed so its layout
    // params apply to the root.
    View root = inflater.inflate(R.layout.dialog_clean_model_cache, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCleanModelCacheBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.btn_cancel;
      Button btnCancel = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_ok;
      Button btnOk = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.rl_dialog_info;
      RelativeLayout rlDialogInfo = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlDialogInfo == null) {
        break missingId;
      }

      id = R.id.tv_clean_model_cache;
      TextView tvCleanModelCache = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCleanModelCache == null) {
        break missingId;
      }

      id = R.id.tv_clean_model_info;
      TextView tvCleanModelInfo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCleanModelInfo == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new DialogCleanModelCacheBinding((RelativeLayout) rootView, btnCancel, btnOk,
          rlDialogInfo, tvCleanModelCache, tvCleanModelInfo);
    }
    // id still holds the last id tried. For example, if btn_ok is absent, the message names
    // btn_ok, and rl_dialog_info and both TextViews are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
