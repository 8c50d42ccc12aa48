/*
 * Binds the dialog_device_info layout, whose root is a ConstraintLayout, to typed fields for three
 * ImageViews, one LinearLayout and four TextViews. Both inflate overloads end in bind, and bind
 * may also be called directly on a view that was inflated elsewhere from the same layout. bind
 * resolves the eight ids one after another in a fixed order and builds the instance only if all of
 * them are found. Any absent id ends the lookup with a NullPointerException that carries that id's
 * resource name. Callers work only through the public final fields and getRoot; nothing is cached
 * or shared between instances.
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

import com.selvetra.crealityscan.R;

import androidx.viewbinding.ViewBindings;

public final class DialogDeviceInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivDeviceStatus;

  @NonNull
  public final ImageView ivSn;

  @NonNull
  public final ImageView ivUsbType;

  @NonNull
  public final LinearLayout llUsbtype;

  @NonNull
  public final TextView tvDeviceName;

  @NonNull
  public final TextView tvDeviceSn;

  @NonNull
  public final TextView tvUsbType;

  @NonNull
  public final TextView tvUsbTypeTips;

  /**
   * Reached only from bind after all eight lookups succeeded, so each stored reference is non-null
   * and fixed for the instance's lifetime.
   */
  private DialogDeviceInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivDeviceStatus, @NonNull ImageView ivSn, @NonNull ImageView ivUsbType,
      @NonNull LinearLayout llUsbtype, @NonNull TextView tvDeviceName, @NonNull TextView tvDeviceSn,
      @NonNull TextView tvUsbType, @NonNull TextView tvUsbTypeTips) {
    this.rootView = rootView;
    this.ivDeviceStatus = ivDeviceStatus;
    this.ivSn = ivSn;
    this.ivUsbType = ivUsbType;
    this.llUsbtype = llUsbtype;
    this.tvDeviceName = tvDeviceName;
    this.tvDeviceSn = tvDeviceSn;
    this.tvUsbType = tvUsbType;
    this.tvUsbTypeTips = tvUsbTypeTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDeviceInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout params come from the layout file alone until
    // the caller places the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDeviceInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false even when attaching, so inflate returns the layout's own
    // root rather than parent, which bind needs; parent still supplies layout params.
    View root = inflater.inflate(R.layout.dialog_device_info, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDeviceInfoBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error message.
    int id;
    missingId: {
      // Each lookup's result is cast to the field's type. A view with the right id but another
      // class, such as ll_usbtype not being a LinearLayout, throws ClassCastException rather than
      // reaching the missing-id path.
      id = R.id.iv_device_status;
      ImageView ivDeviceStatus = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivDeviceStatus == null) {
        break missingId;
      }

      id = R.id.iv_sn;
      ImageView ivSn = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivSn == null) {
        break missingId;
      }

      id = R.id.iv_usb_type;
      ImageView ivUsbType = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivUsbType == null) {
        break missingId;
      }

      id = R.id.ll_usbtype;
      LinearLayout llUsbtype = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llUsbtype == null) {
        break missingId;
      }

      id = R.id.tv_device_name;
      TextView tvDeviceName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceName == null) {
        break missingId;
      }

      id = R.id.tv_device_sn;
      TextView tvDeviceSn = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceSn == null) {
        break missingId;
      }

      id = R.id.tv_usb_type;
      TextView tvUsbType = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvUsbType == null) {
        break missingId;
      }

      id = R.id.tv_usb_type_tips;
      TextView tvUsbTypeTips = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvUsbTypeTips == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so binding a view whose root is of another type
      // fails here with ClassCastException.
      return new DialogDeviceInfoBinding((ConstraintLayout) rootView, ivDeviceStatus, ivSn,
          ivUsbType, llUsbtype, tvDeviceName, tvDeviceSn, tvUsbType, tvUsbTypeTips);
    }
    // For example, if tv_device_sn is absent, five views were found before it, the message names
    // tv_device_sn, and tv_usb_type and tv_usb_type_tips are not searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
