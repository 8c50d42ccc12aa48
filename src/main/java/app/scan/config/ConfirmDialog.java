package app.scan.config;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import com.selvetra.crealityscan.databinding.PopupWindowLoadingBinding;

import app.dialogs.BaseDialog;

/**
 * The loading dialog: a spinner with a message (popup_window_loading), shown while the app works
 * (loading, compressing, deleting, upgrading). Built with {@link ConfirmDialogBuilder}.
 */
public class ConfirmDialog extends BaseDialog<PopupWindowLoadingBinding> {
    /** The text shown now, kept so it can be read back (e.g. the upgrade progress). */
    public String loadingText;

    /**
     * What the dialog's notice hands its taps to (when built clickable); the listener is also a
     * View.OnClickListener.
     */
    public interface Listener {
    }

    public ConfirmDialog(ConfirmDialogBuilder builder) {
        this.context = builder.context;
        this.binding = PopupWindowLoadingBinding.inflate(LayoutInflater.from(context));
        this.dialog = new Dialog(context);
        dialog.setContentView(binding.getRoot());
        dialog.setCancelable(builder.cancelable);
        dialog.setCanceledOnTouchOutside(builder.canceledOnTouchOutside);
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        loadingText = !TextUtils.isEmpty(builder.notice) ? builder.notice : builder.message;
        if (loadingText != null) {
            binding.tvLoadingText.setText(loadingText);
        }
        // the message row shows only for a progress dialog or a dialog with a message
        binding.tvLoadingText.setVisibility(builder.showProgress || loadingText != null ? View.VISIBLE : View.GONE);
        // the layout's cancel button has no action of its own here; it shows only when asked for
        binding.btnCancel.setVisibility(builder.showCancel ? View.VISIBLE : View.GONE);
        // the OK button, when asked for, closes the dialog
        binding.btnOk.setVisibility(builder.showOk ? View.VISIBLE : View.GONE);
        binding.btnOk.setOnClickListener(v -> dismiss());
        if (builder.clickable && builder.noticeStatusClickListener instanceof View.OnClickListener) {
            binding.tvLoadingText.setOnClickListener((View.OnClickListener) builder.noticeStatusClickListener);
        }
    }

    /** The options of a loading dialog. */
    public static class ConfirmDialogBuilder {
        public final Context context;
        public boolean cancelable = true;
        public boolean canceledOnTouchOutside = false;
        public boolean showProgress = false;
        public boolean showCancel = false;
        public boolean showOk = false;
        public String message;
        public String notice;
        public boolean clickable = true;
        public Listener noticeStatusClickListener;

        public ConfirmDialogBuilder(Context context) {
            this.context = context;
        }

        public ConfirmDialog build() {
            return new ConfirmDialog(this);
        }
    }
}
