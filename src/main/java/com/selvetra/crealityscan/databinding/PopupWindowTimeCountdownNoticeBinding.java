/*
 * Binds the popup_window_time_countdown_notice layout, a ConstraintLayout root with a single
 * notice TextView. inflate builds and optionally attaches the tree, then bind looks up the
 * TextView and wraps both views, or throws if the TextView is absent.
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

public final class PopupWindowTimeCountdownNoticeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvPreviewCountdownNotice;

  private PopupWindowTimeCountdownNoticeBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvPreviewCountdownNotice) {
    this.rootView = rootView;
    this.tvPreviewCountdownNotice = tvPreviewCountdownNotice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupWindowTimeCountdownNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupWindowTimeCountdownNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.popup_window_time_countdown_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupWindowTimeCountdownNoticeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The only required child; findChildViewById searches below rootView, so an id set on the
      // root itself would not be found.
      id = R.id.tv_preview_countdown_notice;
      TextView tvPreviewCountdownNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvPreviewCountdownNotice == null) {
        break missingId;
      }

      // Casts the root to ConstraintLayout; any other root type fails here with
      // ClassCastException.
      return new PopupWindowTimeCountdownNoticeBinding((ConstraintLayout) rootView,
          tvPreviewCountdownNotice);
    }
    // With a single lookup, id can only be the notice view's id, so the message always names
    // tv_preview_countdown_notice.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
