/*
 * Lets the user share a project as a model or as an MP4 through ShareMethodClickListener types 0
 * and 1; a tap on the root backdrop is type 2. The inner window gets a no-op listener, so taps on
 * it do not reach the backdrop. dismiss posts a ShareMethodTask of type 1, which closes the dialog
 * through superDismiss and BaseDialog.dismiss, so a close can be requested from any thread.
 */
package app.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;

import com.selvetra.crealityscan.R;
import com.selvetra.crealityscan.databinding.PopupWindowShareMethodBinding;

import bean.ObProjectBean;

public class ShareMethodDialog extends BaseDialog<PopupWindowShareMethodBinding> {
    public ObProjectBean project;

    public ShareMethodDialog(Context context, ObProjectBean projectBean) {
        this.context = context;
        this.project = projectBean;
        this.binding = PopupWindowShareMethodBinding.inflate(LayoutInflater.from(context));
        this.dialog = new Dialog(this.context, R.style.FullScreenDialog);
        this.dialog.setContentView(binding.getRoot());
        this.dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        this.dialog.getWindow().setGravity(Gravity.CENTER);
        // The loading drawable is set here so ShareMethodTask can stop it as an Animatable when
        // loading ends.
        binding.ivLoading.setBackgroundResource(R.drawable.anim_loading);
        binding.ivShareMethodModel.setOnClickListener(new ShareMethodClickListener(this, 0));
        binding.ivShareMethodMp4.setOnClickListener(new ShareMethodClickListener(this, 1));
        binding.getRoot().setOnClickListener(new ShareMethodClickListener(this, 2));
        binding.clShareMethodWindow.setOnClickListener(NoOpClickListener.INSTANCE);
    }

    /**
     * A static entry point through which ShareMethodTask reaches the private dismissNow.
     */
    public static void superDismiss(ShareMethodDialog shareMethodDialog) {
        shareMethodDialog.dismissNow();
    }

    @Override
    public void dismiss() {
        // Dismissal is queued on the root view instead of happening during this call.
        binding.getRoot().post(new ShareMethodTask(this, 1));
    }

    // Dismisses directly, without posting to the root view
    private void dismissNow() {
        super.dismiss();
    }
}
