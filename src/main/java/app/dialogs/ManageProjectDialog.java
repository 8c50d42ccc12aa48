/*
 * Offers rename and delete for one project and sends the results to a ProjectCallback. Each option
 * has a ManageProjectClickListener that opens a follow-up dialog, and a dismiss listener forwards
 * any close to callback.onDismiss. Callers set callback and projectName after construction,
 * because the listeners read them only when a tap or close happens.
 */
package app.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;

import com.selvetra.crealityscan.databinding.DialogSimpleManageProjectBinding;

import callbacks.ProjectCallback;

public class ManageProjectDialog extends BaseDialog<DialogSimpleManageProjectBinding> {
    /**
     * May remain null; every listener checks it before calling.
     */
    public ProjectCallback callback;
    /**
     * Starts empty, so a tap before it is set shows an empty name in the follow-up dialog.
     */
    public String projectName = "";

    public ManageProjectDialog(Context context) {
        this.context = context;
        this.binding = DialogSimpleManageProjectBinding.inflate(LayoutInflater.from(context));
        this.dialog = new Dialog(this.context);
        this.dialog.setContentView(binding.getRoot());
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        binding.tvRename.setOnClickListener(new ManageProjectClickListener(this, 0));
        binding.tvDeleteModel.setOnClickListener(new ManageProjectClickListener(this, 1));
        ManageDialogDismissListener manageDialogDismissListener = new ManageDialogDismissListener(this);
        if (dialog != null) {
            dialog.setOnDismissListener(manageDialogDismissListener);
        }
    }
}
