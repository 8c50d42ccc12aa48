/*
 * Binds the dialog_model_sortting layout, whose LinearLayout root holds three sort-option
 * TextViews, to typed fields. inflate builds the tree from the layout and hands the root to bind.
 * bind resolves the three ids in turn and returns a filled instance, or throws a
 * NullPointerException naming the first id not found under the root.
 */
package com.selvetra.crealityscan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selvetra.crealityscan.R;

import androidx.viewbinding.ViewBindings;

public final class DialogModelSorttingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvModelSortByInvertTime;

  @NonNull
  public final TextView tvModelSortByName;

  @NonNull
  public final TextView tvModelSortByTime;

  /**
   * Only reached from bind once all three views were found, so every field is non-null.
   */
  private DialogModelSorttingBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvModelSortByInvertTime, @NonNull TextView tvModelSortByName,
      @NonNull TextView tvModelSortByTime) {
    this.rootView = rootView;
    this.tvModelSortByInvertTime = tvModelSortByInvertTime;
    this.tvModelSortByName = tvModelSortByName;
    this.tvModelSortByTime = tvModelSortByTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogModelSorttingBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied, so the root is returned unattached and without container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogModelSorttingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false keeps the returned view as the layout root that bind
    // expects, even when it is added to parent afterwards.
    View root = inflater.inflate(R.layout.dialog_model_sortting, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogModelSorttingBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.tv_model_sort_by_invert_time;
      TextView tvModelSortByInvertTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvModelSortByInvertTime == null) {
        break missingId;
      }

      id = R.id.tv_model_sort_by_name;
      TextView tvModelSortByName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvModelSortByName == null) {
        break missingId;
      }

      id = R.id.tv_model_sort_by_time;
      TextView tvModelSortByTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvModelSortByTime == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a root of another type throws ClassCastException.
      return new DialogModelSorttingBinding((LinearLayout) rootView, tvModelSortByInvertTime,
          tvModelSortByName, tvModelSortByTime);
    }
    // id holds the id that failed. If tv_model_sort_by_name is missing, the message names it, and
    // tv_model_sort_by_time is left unchecked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
