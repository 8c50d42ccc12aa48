/*
 * Shows a full-screen, non-cancelable dialog for sharing a project as an MP4. Its three buttons
 * are routed to one click listener by action code, and its model view's renderer is given a load
 * target. Dismissal is deferred: dismiss() queues a task on the root view instead of closing at
 * once. The static superDismiss is the only route back to the base dismiss, so closing always
 * passes through the view's message queue.
 */
package app.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface.OnDismissListener;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;

import com.selvetra.crealityscan.R;
import app.listeners.CompositeListener;
import bean.ObProjectBean;
import com.selvetra.crealityscan.databinding.PopupWindowShareModelMp4Binding;

public class ShareMp4Dialog extends BaseDialog<PopupWindowShareModelMp4Binding> {

    public ObProjectBean project;

    public ShareMp4Dialog(Context context, ObProjectBean project) {
        this.context = context;
        this.project = project;
        binding = PopupWindowShareModelMp4Binding.inflate(LayoutInflater.from(context));
        dialog = new Dialog(this.context, R.style.FullScreenDialog);
        dialog.setContentView(binding.getRoot());

        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().setGravity(Gravity.CENTER);
        // Neither the back key nor a touch outside the window closes this dialog.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);

        OnDismissListener onDismissListener = new VideoDismissListener(this);
        if (dialog != null) {
            dialog.setOnDismissListener(onDismissListener);
        }

        // Codes 0, 1 and 2 select the reset, OK and cancel behaviour inside the shared click
        // listener.
        binding.ibResetRgb.setOnClickListener(new Mp4ButtonClickListener(this, 0));
        binding.btnOk.setOnClickListener(new Mp4ButtonClickListener(this, 1));
        binding.btnOk.setOnTouchListener(new OkButtonTouchListener(this));
        binding.btnCancel.setOnClickListener(new Mp4ButtonClickListener(this, 2));
        binding.btnCancel.setOnTouchListener(new CancelButtonTouchListener(this));
        binding.eglvModelDisplay.renderer.loadTarget = new CompositeListener(this, 4);
    }

    // lets the posted task run the base dismiss
    public static void superDismiss(ShareMp4Dialog dialog) {
        dialog.callSuperDismiss();
    }

    @Override
    public void dismiss() {
        // Posting means a caller's dismiss() returns while the dialog is still showing. The actual
        // close happens later on the UI thread.
        binding.getRoot().post(new Mp4UiUpdateTask(this, 2));
    }

    /**
     * Kept private so that only the static superDismiss can bypass the deferred override.
     */
    private void callSuperDismiss() {
        super.dismiss();
    }
}
