/*
 * Binds the popup_window_track_notification layout, a ConstraintLayout root holding an ImageView
 * and a TextView. inflate builds the view tree, attaches it to a parent only when asked, and
 * passes the root to bind. bind resolves the two children in order and either returns a holder
 * with fixed fields or throws, naming the first missing id.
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

public final class PopupWindowTrackNotificationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivTrackAnimation;

  @NonNull
  public final TextView tvTrackNotice;

  private PopupWindowTrackNotificationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivTrackAnimation, @NonNull TextView tvTrackNotice) {
    this.rootView = rootView;
    this.ivTrackAnimation = ivTrackAnimation;
    this.tvTrackNotice = tvTrackNotice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupWindowTrackNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupWindowTrackNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; a given parent only supplies layout params, and the root is added by hand
    // afterwards so that bind always receives the layout root.
    View root = inflater.inflate(R.layout.popup_window_track_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupWindowTrackNotificationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Looked up first, so if both children are absent, the error names iv_track_animation.
      id = R.id.iv_track_animation;
      ImageView ivTrackAnimation = ViewBindings.findChildViewById(rootView, id);
      if (ivTrackAnimation == null) {
        break missingId;
      }

      id = R.id.tv_track_notice;
      TextView tvTrackNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvTrackNotice == null) {
        break missingId;
      }

      // Reached only with both children found; the root cast requires a ConstraintLayout top
      // element.
      return new PopupWindowTrackNotificationBinding((ConstraintLayout) rootView, ivTrackAnimation,
          tvTrackNotice);
    }
    // id still holds whichever lookup failed, and it is turned into a resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
