/*
 * Binds the dialog_request_all_files_access_notice layout, whose root is a ConstraintLayout, to
 * typed fields for cancel and ok buttons, a control-panel LinearLayout and two TextViews. Either
 * inflate overload builds the view tree and hands its root to bind. bind looks up the five ids in
 * a fixed order and returns an instance only when all are present. Otherwise it throws a
 * NullPointerException naming the first absent id. Button and text ids reused from other dialog
 * layouts are resolved only under this rootView, so a same-named view in another layout cannot be
 * picked up.
 */
package com.selvetra.crealityscan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.selvetra.crealityscan.R;

import androidx.viewbinding.ViewBindings;

public final class DialogRequestAllFilesAccessNoticeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final LinearLayout llControlPanel;

  @NonNull
  public final TextView tvAnnotation;

  @NonNull
  public final TextView tvNotification;

  /**
   * Only bind constructs instances, and only after all five lookups succeed, so no field can be
   * null.
   */
  private DialogRequestAllFilesAccessNoticeBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnCancel, @NonNull Button btnOk, @NonNull LinearLayout llControlPanel,
      @NonNull TextView tvAnnotation, @NonNull TextView tvNotification) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnOk = btnOk;
    this.llControlPanel = llControlPanel;
    this.tvAnnotation = tvAnnotation;
    this.tvNotification = tvNotification;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRequestAllFilesAccessNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root comes back unattached and the caller decides where it goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRequestAllFilesAccessNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false so the returned view is this layout's root, not parent;
    // otherwise bind would search and cast the container.
    View root = inflater.inflate(R.layout.dialog_request_all_files_access_notice, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRequestAllFilesAccessNoticeBinding bind(@NonNull View rootView) {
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

      id = R.id.ll_control_panel;
      // The cast expects ll_control_panel to be a LinearLayout; a view of another class with that
      // id throws ClassCastException.
      LinearLayout llControlPanel = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llControlPanel == null) {
        break missingId;
      }

      id = R.id.tv_annotation;
      TextView tvAnnotation = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAnnotation == null) {
        break missingId;
      }

      id = R.id.tv_notification;
      TextView tvNotification = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNotification == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout makes this cast throw ClassCastException.
      return new DialogRequestAllFilesAccessNoticeBinding((ConstraintLayout) rootView, btnCancel,
          btnOk, llControlPanel, tvAnnotation, tvNotification);
    }
    // For example, if ll_control_panel is absent, both buttons were found, the message names
    // ll_control_panel, and the two TextViews are not searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
