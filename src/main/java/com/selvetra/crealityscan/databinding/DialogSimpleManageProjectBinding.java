/*
 * Binds the dialog_simple_manage_project layout, whose LinearLayout root holds a delete TextView
 * and a rename TextView, to typed fields. inflate builds the tree and passes the root to bind,
 * which finds both ids in order and returns a filled instance. If an id is absent, bind throws a
 * NullPointerException naming the first missing one.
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

public final class DialogSimpleManageProjectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvDeleteModel;

  @NonNull
  public final TextView tvRename;

  /**
   * Called only by bind once both views were found, so both fields are non-null.
   */
  private DialogSimpleManageProjectBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvDeleteModel, @NonNull TextView tvRename) {
    this.rootView = rootView;
    this.tvDeleteModel = tvDeleteModel;
    this.tvRename = tvRename;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSimpleManageProjectBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSimpleManageProjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate's return value as the layout root that bind needs, even when it is
    // attached below.
    View root = inflater.inflate(R.layout.dialog_simple_manage_project, parent, false);
    if (attachToParent) {
      // parent must be non-null if attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSimpleManageProjectBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.tv_delete_model;
      TextView tvDeleteModel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDeleteModel == null) {
        break missingId;
      }

      id = R.id.tv_rename;
      TextView tvRename = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRename == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new DialogSimpleManageProjectBinding((LinearLayout) rootView, tvDeleteModel,
          tvRename);
    }
    // If tv_delete_model is absent, the message names it and tv_rename is never searched; if only
    // tv_rename is absent, it names tv_rename.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
