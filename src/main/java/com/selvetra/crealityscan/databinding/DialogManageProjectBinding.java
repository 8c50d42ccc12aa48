/*
 * Binds the dialog_manage_project layout, whose LinearLayout root holds four TextViews, to typed
 * fields. inflate builds the view tree and passes its root to bind. bind finds the four views by
 * id in a fixed order and constructs the instance only when all are present; otherwise it throws a
 * NullPointerException naming the first id it could not find. The binding keeps no state beyond
 * these references.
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

public final class DialogManageProjectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvDeleteProject;

  @NonNull
  public final TextView tvProjectCreateTime;

  @NonNull
  public final TextView tvRenameModel;

  @NonNull
  public final TextView tvUploadToCloud;

  /**
   * Only bind calls this, and only after all four lookups succeed, so none of the fields can be
   * null.
   */
  private DialogManageProjectBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvDeleteProject, @NonNull TextView tvProjectCreateTime,
      @NonNull TextView tvRenameModel, @NonNull TextView tvUploadToCloud) {
    this.rootView = rootView;
    this.tvDeleteProject = tvDeleteProject;
    this.tvProjectCreateTime = tvProjectCreateTime;
    this.tvRenameModel = tvRenameModel;
    this.tvUploadToCloud = tvUploadToCloud;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogManageProjectBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the caller attaches the returned root wherever it is shown.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogManageProjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent stays false so the returned view is the layout's root, not parent; attaching
    // is done separately below.
    View root = inflater.inflate(R.layout.dialog_manage_project, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogManageProjectBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.tv_delete_project;
      TextView tvDeleteProject = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDeleteProject == null) {
        break missingId;
      }

      id = R.id.tv_project_create_time;
      TextView tvProjectCreateTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvProjectCreateTime == null) {
        break missingId;
      }

      id = R.id.tv_rename_model;
      TextView tvRenameModel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRenameModel == null) {
        break missingId;
      }

      id = R.id.tv_upload_to_cloud;
      TextView tvUploadToCloud = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvUploadToCloud == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed; otherwise ClassCastException is
      // thrown.
      return new DialogManageProjectBinding((LinearLayout) rootView, tvDeleteProject,
          tvProjectCreateTime, tvRenameModel, tvUploadToCloud);
    }
    // For example, a layout lacking tv_rename_model fails with that name after tv_delete_project
    // and tv_project_create_time were found, and tv_upload_to_cloud is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
