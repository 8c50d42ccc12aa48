/*
 * Binds the popup_window_share_method layout to typed view references. inflate turns the layout
 * resource into a view tree, adds it to a parent if asked, and passes the root to bind. bind looks
 * up eleven child views by id and packs them, with the root, into one holder whose fields never
 * change. Callers reach the child views through the public final fields and the whole tree through
 * getRoot. If the layout lacks any of the required ids, bind throws rather than return a partly
 * filled holder.
 */
package com.selvetra.crealityscan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.selvetra.crealityscan.R;

import androidx.viewbinding.ViewBindings;

public final class PopupWindowShareMethodBinding implements ViewBinding {
  /**
   * Private, so the root is reached only through getRoot; bind casts it to ConstraintLayout, so a
   * layout whose top element is another type fails there instead.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clLoadingAnim;

  @NonNull
  public final ConstraintLayout clProgressbar;

  @NonNull
  public final ConstraintLayout clShareMethodWindow;

  @NonNull
  public final ImageView ivLoading;

  @NonNull
  public final ImageView ivShareMethodModel;

  @NonNull
  public final ImageView ivShareMethodMp4;

  @NonNull
  public final View lineDivider;

  @NonNull
  public final TextView tvLoadingText;

  @NonNull
  public final TextView tvShareMethodModel;

  @NonNull
  public final TextView tvShareMethodMp4;

  @NonNull
  public final TextView tvShareMethodTitle;

  /**
   * Private so that instances come only from bind, which has already checked every child reference
   * for null before calling this.
   */
  private PopupWindowShareMethodBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clLoadingAnim, @NonNull ConstraintLayout clProgressbar,
      @NonNull ConstraintLayout clShareMethodWindow, @NonNull ImageView ivLoading,
      @NonNull ImageView ivShareMethodModel, @NonNull ImageView ivShareMethodMp4,
      @NonNull View lineDivider, @NonNull TextView tvLoadingText,
      @NonNull TextView tvShareMethodModel, @NonNull TextView tvShareMethodMp4,
      @NonNull TextView tvShareMethodTitle) {
    this.rootView = rootView;
    this.clLoadingAnim = clLoadingAnim;
    this.clProgressbar = clProgressbar;
    this.clShareMethodWindow = clShareMethodWindow;
    this.ivLoading = ivLoading;
    this.ivShareMethodModel = ivShareMethodModel;
    this.ivShareMethodMp4 = ivShareMethodMp4;
    this.lineDivider = lineDivider;
    this.tvLoadingText = tvLoadingText;
    this.tvShareMethodModel = tvShareMethodModel;
    this.tvShareMethodMp4 = tvShareMethodMp4;
    this.tvShareMethodTitle = tvShareMethodTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupWindowShareMethodBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container, so its layout_
    // attributes are dropped until the caller adds it to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupWindowShareMethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here: a given parent only supplies layout params for the root,
    // so inflate returns the layout root itself rather than the parent, and attachment is done by
    // hand below.
    View root = inflater.inflate(R.layout.popup_window_share_method, parent, false);
    // Asking for attachment with a null parent fails at addView with a NullPointerException, so
    // callers must pass a parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupWindowShareMethodBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block sends any failed lookup straight to the error path below. id always holds
    // the last id tried, so the message names the first missing view in lookup order.
    missingId: {
      id = R.id.cl_loading_anim;
      // findChildViewById searches only below rootView, not rootView itself, and returns null when
      // no descendant matches. Its generic result is cast to the variable's type, so a view with
      // this id but another class throws ClassCastException here.
      ConstraintLayout clLoadingAnim = ViewBindings.findChildViewById(rootView, id);
      if (clLoadingAnim == null) {
        break missingId;
      }

      id = R.id.cl_progressbar;
      ConstraintLayout clProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (clProgressbar == null) {
        break missingId;
      }

      id = R.id.cl_share_method_window;
      ConstraintLayout clShareMethodWindow = ViewBindings.findChildViewById(rootView, id);
      if (clShareMethodWindow == null) {
        break missingId;
      }

      id = R.id.iv_loading;
      ImageView ivLoading = ViewBindings.findChildViewById(rootView, id);
      if (ivLoading == null) {
        break missingId;
      }

      id = R.id.iv_share_method_model;
      ImageView ivShareMethodModel = ViewBindings.findChildViewById(rootView, id);
      if (ivShareMethodModel == null) {
        break missingId;
      }

      id = R.id.iv_share_method_mp4;
      ImageView ivShareMethodMp4 = ViewBindings.findChildViewById(rootView, id);
      if (ivShareMethodMp4 == null) {
        break missingId;
      }

      id = R.id.line_divider;
      View lineDivider = ViewBindings.findChildViewById(rootView, id);
      if (lineDivider == null) {
        break missingId;
      }

      id = R.id.tv_loading_text;
      TextView tvLoadingText = ViewBindings.findChildViewById(rootView, id);
      if (tvLoadingText == null) {
        break missingId;
      }

      id = R.id.tv_share_method_model;
      TextView tvShareMethodModel = ViewBindings.findChildViewById(rootView, id);
      if (tvShareMethodModel == null) {
        break missingId;
      }

      id = R.id.tv_share_method_mp4;
      TextView tvShareMethodMp4 = ViewBindings.findChildViewById(rootView, id);
      if (tvShareMethodMp4 == null) {
        break missingId;
      }

      id = R.id.tv_share_method_title;
      TextView tvShareMethodTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvShareMethodTitle == null) {
        break missingId;
      }

      // Reached only when all eleven lookups found a view; the ConstraintLayout cast fails if the
      // layout's top element is of another type.
      return new PopupWindowShareMethodBinding((ConstraintLayout) rootView, clLoadingAnim,
          clProgressbar, clShareMethodWindow, ivLoading, ivShareMethodModel, ivShareMethodMp4,
          lineDivider, tvLoadingText, tvShareMethodModel, tvShareMethodMp4, tvShareMethodTitle);
    }
    // Turns the numeric id into its full resource name. For example, a missing title view is
    // reported by a name ending in id/tv_share_method_title rather than by a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means a layout that no longer matches this holder fails when bind runs, not
    // later as a null dereference in calling code.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
