package app.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface.OnDismissListener;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;

import com.selvetra.crealityscan.R;
import bean.ObProjectBean;
import callbacks.ProjectCallback;
import com.selvetra.crealityscan.databinding.DialogManageProjectBinding;

/**
 * The project display screen's manage dialog: the project's scan time, rename and delete. The
 * project list uses the smaller ManageProjectDialog.
 */
public class ProjectDisplayManageDialog extends BaseDialog<DialogManageProjectBinding> {

    // manage the project and can rename and delete the object
    public ObProjectBean project;
    /**
     * Assigned after construction. While it is null, rename, delete and dismiss events are
     * dropped.
     */
    public ProjectCallback callback;

    public ProjectDisplayManageDialog(Context context, ObProjectBean project) {
        this.context = context;
        this.project = project;
        binding = DialogManageProjectBinding.inflate(LayoutInflater.from(context));
        // No style is given, so the default dialog theme applies, unlike the other dialogs here.
        dialog = new Dialog(this.context);
        dialog.setContentView(binding.getRoot());
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        binding.tvRenameModel.setOnClickListener(new ProjectDisplayManageClickListener(this, 0));
        binding.tvDeleteProject.setOnClickListener(new ProjectDisplayManageClickListener(this, 1));
        // project must be non-null, since its time is read during construction.
        binding.tvProjectCreateTime.setText(this.context.getString(R.string.text_scan_time, this.project.time));

        // Any close, including one after a rename or delete choice, is reported through the
        // callback.
        OnDismissListener onDismissListener = new ManageProjectDismissListener(this);
        if (dialog != null) {
            dialog.setOnDismissListener(onDismissListener);
        }
    }
}
