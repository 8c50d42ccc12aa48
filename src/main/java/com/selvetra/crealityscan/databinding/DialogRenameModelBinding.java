/*
 * Binds the dialog_rename_model layout, whose root is a LinearLayout, to typed fields for cancel
 * and ok buttons, a new-name EditText, a clear-text ImageView, a ConstraintLayout and a TextView.
 * inflate builds the view tree and passes its root to bind. bind resolves the six ids in a fixed
 * order and constructs the instance only if every one is found. The first absent id ends binding
 * with a NullPointerException naming it. The instance only holds references, and any text or
 * listener logic on these views lives with whoever reads the fields.
 */
package com.selvetra.crealityscan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.selvetra.crealityscan.R;

import androidx.viewbinding.ViewBindings;

public final class DialogRenameModelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final EditText edtNewName;

  @NonNull
  public final ImageView ivDeleteAllText;

  @NonNull
  public final ConstraintLayout llSearchModel;

  @NonNull
  public final TextView tvProjectName;

  /**
   * Invoked only from bind after all six views were found, so every field is non-null for the
   * object's lifetime.
   */
  private DialogRenameModelBinding(@NonNull LinearLayout rootView, @NonNull Button btnCancel,
      @NonNull Button btnOk, @NonNull EditText edtNewName, @NonNull ImageView ivDeleteAllText,
      @NonNull ConstraintLayout llSearchModel, @NonNull TextView tvProjectName) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnOk = btnOk;
    this.edtNewName = edtNewName;
    this.ivDeleteAllText = ivDeleteAllText;
    this.llSearchModel = llSearchModel;
    this.tvProjectName = tvProjectName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRenameModelBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the returned root is detached and the caller places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRenameModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is forced to false so inflate returns the layout root bind expects; parent
    // still contributes layout params.
    View root = inflater.inflate(R.layout.dialog_rename_model, parent, false);
    if (attachToParent) {
      // With attachToParent true, a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRenameModelBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.btn_cancel;
      Button btnCancel = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_ok;
      Button btnOk = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.edt_new_name;
      EditText edtNewName = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (edtNewName == null) {
        break missingId;
      }

      id = R.id.iv_delete_all_text;
      ImageView ivDeleteAllText = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivDeleteAllText == null) {
        break missingId;
      }

      id = R.id.ll_search_model;
      // The result is cast to ConstraintLayout, so a view with id ll_search_model of any other
      // class throws ClassCastException instead of taking the missing-id path.
      ConstraintLayout llSearchModel = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (llSearchModel == null) {
        break missingId;
      }

      id = R.id.tv_project_name;
      TextView tvProjectName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvProjectName == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new DialogRenameModelBinding((LinearLayout) rootView, btnCancel, btnOk, edtNewName,
          ivDeleteAllText, llSearchModel, tvProjectName);
    }
    // For example, if edt_new_name is absent, both buttons were found, the message names
    // edt_new_name, and the last three ids are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
