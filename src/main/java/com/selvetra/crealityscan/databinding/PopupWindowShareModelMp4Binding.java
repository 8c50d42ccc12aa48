/*
 * Binds the popup_window_share_model_mp4 layout to typed references, including buttons, a custom
 * OBEGLTextureView, loading and recording indicators, and text views. Either inflate overload
 * builds the view tree, optionally attaches it to a parent, and hands its root to bind. bind
 * resolves eighteen child ids in a fixed order, stops at the first one that is absent, and
 * otherwise returns a holder built from all of them. The holder only stores references: it sets no
 * listeners, text or visibility, and it does not prepare the texture view.
 */
package com.selvetra.crealityscan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.selvetra.crealityscan.R;
import com.selvetra.crealityscan.widget.OBEGLTextureView;

import androidx.viewbinding.ViewBindings;

public final class PopupWindowShareModelMp4Binding implements ViewBinding {
  /**
   * Exposed only through getRoot; bind's cast requires the layout's top element to be a
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final ConstraintLayout clLoadingAnim;

  @NonNull
  public final ConstraintLayout clModelDisplayWindow;

  @NonNull
  public final ConstraintLayout clProgressbar;

  @NonNull
  public final ConstraintLayout clShareModelMp4Window;

  /**
   * Held as a plain reference; whatever the OBEGLTextureView needs before it can draw is left to
   * the code that uses this binding.
   */
  @NonNull
  public final OBEGLTextureView eglvModelDisplay;

  @NonNull
  public final ImageButton ibResetRgb;

  @NonNull
  public final ImageView ivLoading;

  @NonNull
  public final ImageView ivRecording;

  @NonNull
  public final ImageView ivRotationAxis;

  @NonNull
  public final View lineDivider;

  @NonNull
  public final LinearLayout llConfirmPanel;

  @NonNull
  public final LinearLayout llRecordingAnim;

  @NonNull
  public final TextView tvLoadingText;

  @NonNull
  public final TextView tvRecordingText;

  @NonNull
  public final TextView tvShareModelMp4Notice;

  @NonNull
  public final TextView tvShareModelMp4Title;

  /**
   * Private, and called only from bind after every lookup has returned non-null, so every public
   * field is non-null for the life of the instance.
   */
  private PopupWindowShareModelMp4Binding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnCancel, @NonNull Button btnOk, @NonNull ConstraintLayout clLoadingAnim,
      @NonNull ConstraintLayout clModelDisplayWindow, @NonNull ConstraintLayout clProgressbar,
      @NonNull ConstraintLayout clShareModelMp4Window, @NonNull OBEGLTextureView eglvModelDisplay,
      @NonNull ImageButton ibResetRgb, @NonNull ImageView ivLoading, @NonNull ImageView ivRecording,
      @NonNull ImageView ivRotationAxis, @NonNull View lineDivider,
      @NonNull LinearLayout llConfirmPanel, @NonNull LinearLayout llRecordingAnim,
      @NonNull TextView tvLoadingText, @NonNull TextView tvRecordingText,
      @NonNull TextView tvShareModelMp4Notice, @NonNull TextView tvShareModelMp4Title) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnOk = btnOk;
    this.clLoadingAnim = clLoadingAnim;
    this.clModelDisplayWindow = clModelDisplayWindow;
    this.clProgressbar = clProgressbar;
    this.clShareModelMp4Window = clShareModelMp4Window;
    this.eglvModelDisplay = eglvModelDisplay;
    this.ibResetRgb = ibResetRgb;
    this.ivLoading = ivLoading;
    this.ivRecording = ivRecording;
    this.ivRotationAxis = ivRotationAxis;
    this.lineDivider = lineDivider;
    this.llConfirmPanel = llConfirmPanel;
    this.llRecordingAnim = llRecordingAnim;
    this.tvLoadingText = tvLoadingText;
    this.tvRecordingText = tvRecordingText;
    this.tvShareModelMp4Notice = tvShareModelMp4Notice;
    this.tvShareModelMp4Title = tvShareModelMp4Title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupWindowShareModelMp4Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's own layout_ attributes are ignored until it is placed
    // in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupWindowShareModelMp4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the parent shape the root's layout params while
    // inflate still returns the layout root, which bind needs.
    View root = inflater.inflate(R.layout.popup_window_share_model_mp4, parent, false);
    // addView runs before bind, so the view is already in the parent even if bind then throws for
    // a missing id.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupWindowShareModelMp4Binding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still set to the id just tried, so the
    // error below reports the first missing view in this order, btn_cancel first.
    missingId: {
      id = R.id.btn_cancel;
      // Returns null when no descendant of rootView has this id. A view with this id but of
      // another class throws ClassCastException on assignment.
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_ok;
      Button btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.cl_loading_anim;
      ConstraintLayout clLoadingAnim = ViewBindings.findChildViewById(rootView, id);
      if (clLoadingAnim == null) {
        break missingId;
      }

      id = R.id.cl_model_display_window;
      ConstraintLayout clModelDisplayWindow = ViewBindings.findChildViewById(rootView, id);
      if (clModelDisplayWindow == null) {
        break missingId;
      }

      id = R.id.cl_progressbar;
      ConstraintLayout clProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (clProgressbar == null) {
        break missingId;
      }

      id = R.id.cl_share_model_mp4_window;
      ConstraintLayout clShareModelMp4Window = ViewBindings.findChildViewById(rootView, id);
      if (clShareModelMp4Window == null) {
        break missingId;
      }

      id = R.id.eglv_model_display;
      // The same applies to the custom type: a plain view carrying eglv_model_display fails here
      // with ClassCastException, not with the missing-view error.
      OBEGLTextureView eglvModelDisplay = ViewBindings.findChildViewById(rootView, id);
      if (eglvModelDisplay == null) {
        break missingId;
      }

      id = R.id.ib_reset_rgb;
      ImageButton ibResetRgb = ViewBindings.findChildViewById(rootView, id);
      if (ibResetRgb == null) {
        break missingId;
      }

      id = R.id.iv_loading;
      ImageView ivLoading = ViewBindings.findChildViewById(rootView, id);
      if (ivLoading == null) {
        break missingId;
      }

      id = R.id.iv_recording;
      ImageView ivRecording = ViewBindings.findChildViewById(rootView, id);
      if (ivRecording == null) {
        break missingId;
      }

      id = R.id.iv_rotation_axis;
      ImageView ivRotationAxis = ViewBindings.findChildViewById(rootView, id);
      if (ivRotationAxis == null) {
        break missingId;
      }

      id = R.id.line_divider;
      View lineDivider = ViewBindings.findChildViewById(rootView, id);
      if (lineDivider == null) {
        break missingId;
      }

      id = R.id.ll_confirm_panel;
      LinearLayout llConfirmPanel = ViewBindings.findChildViewById(rootView, id);
      if (llConfirmPanel == null) {
        break missingId;
      }

      id = R.id.ll_recording_anim;
      LinearLayout llRecordingAnim = ViewBindings.findChildViewById(rootView, id);
      if (llRecordingAnim == null) {
        break missingId;
      }

      id = R.id.tv_loading_text;
      TextView tvLoadingText = ViewBindings.findChildViewById(rootView, id);
      if (tvLoadingText == null) {
        break missingId;
      }

      id = R.id.tv_recording_text;
      TextView tvRecordingText = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordingText == null) {
        break missingId;
      }

      id = R.id.tv_share_model_mp4_notice;
      TextView tvShareModelMp4Notice = ViewBindings.findChildViewById(rootView, id);
      if (tvShareModelMp4Notice == null) {
        break missingId;
      }

      id = R.id.tv_share_model_mp4_title;
      TextView tvShareModelMp4Title = ViewBindings.findChildViewById(rootView, id);
      if (tvShareModelMp4Title == null) {
        break missingId;
      }

      // Reached only if all eighteen lookups succeeded; the ConstraintLayout cast on the root is
      // the last check that can fail.
      return new PopupWindowShareModelMp4Binding((ConstraintLayout) rootView, btnCancel, btnOk,
          clLoadingAnim, clModelDisplayWindow, clProgressbar, clShareModelMp4Window,
          eglvModelDisplay, ibResetRgb, ivLoading, ivRecording, ivRotationAxis, lineDivider,
          llConfirmPanel, llRecordingAnim, tvLoadingText, tvRecordingText, tvShareModelMp4Notice,
          tvShareModelMp4Title);
    }
    // Resolves the integer id to its resource name so the message identifies the layout entry that
    // is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Surfaces a layout and binding mismatch when bind runs, rather than leaving callers with a
    // null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
