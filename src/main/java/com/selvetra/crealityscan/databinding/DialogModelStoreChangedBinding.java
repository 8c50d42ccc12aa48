/*
 * Binds the dialog_model_store_changed layout, whose root is a ConstraintLayout, to typed fields
 * for a confirm button, an icon ImageView and two TextViews. Either inflate overload builds the
 * view tree and passes its root to bind. bind looks up the four ids in a fixed order and builds
 * the instance only when all are found. The first absent id ends the lookup with a
 * NullPointerException that carries its resource name. Callers use the public fields and getRoot;
 * nothing else is stored.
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

import com.selvetra.crealityscan.R;

import androidx.viewbinding.ViewBindings;

public final class DialogModelStoreChangedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final ImageView ivAppIcon;

  @NonNull
  public final TextView tvNotification;

  @NonNull
  public final TextView tvTitle;

  /**
   * bind is the only caller and runs it after all four lookups succeed, so no field is null.
   */
  private DialogModelStoreChangedBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnConfirm, @NonNull ImageView ivAppIcon, @NonNull TextView tvNotification,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.ivAppIcon = ivAppIcon;
    this.tvNotification = tvNotification;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogModelStoreChangedBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root is returned detached, and its placement is left to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogModelStoreChangedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so inflate returns this layout's root, not parent, which keeps bind's cast
    // and search on the right view.
    View root = inflater.inflate(R.layout.dialog_model_store_changed, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogModelStoreChangedBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.btn_confirm;
      Button btnConfirm = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.iv_app_icon;
      ImageView ivAppIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivAppIcon == null) {
        break missingId;
      }

      id = R.id.tv_notification;
      TextView tvNotification = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNotification == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Requires a ConstraintLayout root; any other root type throws ClassCastException on this
      // cast.
      return new DialogModelStoreChangedBinding((ConstraintLayout) rootView, btnConfirm, ivAppIcon,
          tvNotification, tvTitle);
    }
    // For example, if iv_app_icon is absent, btn_confirm was already found, the message names
    // iv_app_icon, and both TextViews go unsearched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
