/*
 * Binds the dialog_notification layout, whose root is a RelativeLayout, to typed fields for cancel
 * and ok buttons, an info RelativeLayout and two TextViews. Both inflate overloads inflate the
 * layout and delegate to bind. bind finds the five children by id in a fixed order and returns an
 * instance only when all five exist. Otherwise it throws a NullPointerException naming the first
 * id it could not find. Ids such as btn_cancel and btn_ok are app-wide constants shared with other
 * layouts, so these lookups stay correct only because each one is scoped to this rootView.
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

public final class DialogNotificationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final RelativeLayout rlDialogInfo;

  @NonNull
  public final TextView tvAnnotation;

  @NonNull
  public final TextView tvNotification;

  /**
   * Private and called only from bind after every lookup succeeded, so each field is non-null.
   */
  private DialogNotificationBinding(@NonNull RelativeLayout rootView, @NonNull Button btnCancel,
      @NonNull Button btnOk, @NonNull RelativeLayout rlDialogInfo, @NonNull TextView tvAnnotation,
      @NonNull TextView tvNotification) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnOk = btnOk;
    this.rlDialogInfo = rlDialogInfo;
    this.tvAnnotation = tvAnnotation;
    this.tvNotification = tvNotification;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root unattached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate gets false so it returns this layout's root rather than parent, which is the view
    // bind must search and cast.
    View root = inflater.inflate(R.layout.dialog_notification, parent, false);
    if (attachToParent) {
      // parent must be non-null here when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNotificationBinding bind(@NonNull View rootView) {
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

      // The cast requires a RelativeLayout root; a different root throws ClassCastException.
      return new DialogNotificationBinding((RelativeLayout) rootView, btnCancel, btnOk,
          rlDialogInfo, tvAnnotation, tvNotification);
    }
    // For example, if tv_annotation is absent, the three views before it were found, the message
    // names tv_annotation, and tv_notification is not searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
