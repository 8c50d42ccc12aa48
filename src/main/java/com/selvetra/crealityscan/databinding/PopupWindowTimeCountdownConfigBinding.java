/*
 * Binds the popup_window_time_countdown_config layout, whose root is a ConstraintLayout holding
 * four TextViews named for 0s, 3s, 5s and 10s. inflate builds the tree, optionally attaches it to
 * a parent, and calls bind. bind finds each TextView by id, throws naming the first missing one,
 * and otherwise returns a holder with fixed fields.
 */
package com.selvetra.crealityscan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.selvetra.crealityscan.R;

import androidx.viewbinding.ViewBindings;

public final class PopupWindowTimeCountdownConfigBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvTimeCountdown0s;

  @NonNull
  public final TextView tvTimeCountdown10s;

  @NonNull
  public final TextView tvTimeCountdown3s;

  @NonNull
  public final TextView tvTimeCountdown5s;

  /**
   * Private; bind is the only caller, and it passes only non-null views.
   */
  private PopupWindowTimeCountdownConfigBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvTimeCountdown0s, @NonNull TextView tvTimeCountdown10s,
      @NonNull TextView tvTimeCountdown3s, @NonNull TextView tvTimeCountdown5s) {
    this.rootView = rootView;
    this.tvTimeCountdown0s = tvTimeCountdown0s;
    this.tvTimeCountdown10s = tvTimeCountdown10s;
    this.tvTimeCountdown3s = tvTimeCountdown3s;
    this.tvTimeCountdown5s = tvTimeCountdown5s;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupWindowTimeCountdownConfigBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupWindowTimeCountdownConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so a given parent only supplies layout params and the returned view
    // is the layout root that bind expects.
    View root = inflater.inflate(R.layout.popup_window_time_countdown_config, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupWindowTimeCountdownConfigBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in the order 0s, 10s, 3s, 5s. If both the 3s and 5s views were absent, the
      // error would name tv_time_countdown_3s, since id still holds it when the block is left.
      id = R.id.tv_time_countdown_0s;
      TextView tvTimeCountdown0s = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeCountdown0s == null) {
        break missingId;
      }

      id = R.id.tv_time_countdown_10s;
      TextView tvTimeCountdown10s = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeCountdown10s == null) {
        break missingId;
      }

      id = R.id.tv_time_countdown_3s;
      TextView tvTimeCountdown3s = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeCountdown3s == null) {
        break missingId;
      }

      id = R.id.tv_time_countdown_5s;
      TextView tvTimeCountdown5s = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeCountdown5s == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout here, so a layout with a different top element throws
      // ClassCastException even though all four children were found.
      return new PopupWindowTimeCountdownConfigBinding((ConstraintLayout) rootView,
          tvTimeCountdown0s, tvTimeCountdown10s, tvTimeCountdown3s, tvTimeCountdown5s);
    }
    // Turns the id left over from the failed lookup into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
