/*
 * Builds a centred, transparent-backed message dialog with optional OK and cancel buttons from a
 * Builder. The Builder's fields are copied once, in the constructor. That constructor inflates the
 * layout, creates the window, applies the texts and visibility flags, and wires the buttons to
 * listeners that share this object. Those listeners and the dismiss listener read this dialog's
 * callback, and the dismiss listener reports every close to it. Changing fields after build() does
 * not update the views, since they are applied only during construction.
 */
package app.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;

import com.selvetra.crealityscan.R;
import callback.DialogCallback;
import com.selvetra.crealityscan.databinding.DialogNotificationBinding;

public class NotificationDialog extends BaseDialog<DialogNotificationBinding> {
    public DialogCallback callback;
    public boolean cancelable;
    public String message;
    public String annotation;
    public boolean showCancel;
    public boolean showOk;
    public String okText;

    /**
     * Fields are set directly before build(). By default both buttons show, the dialog is
     * non-cancelable because cancelable stays false unless set, and the texts stay null.
     */
    public static class Builder {
        public Context context;
        public DialogCallback callback;
        public boolean cancelable;
        public String message;
        public String annotation;
        public boolean showCancel = true;
        public boolean showOk = true;
        public String okText;

        public Builder(Context context) {
            this.context = context;
        }

        public NotificationDialog build() {
            return new NotificationDialog(this);
        }
    }

    private NotificationDialog(Builder builder) {
        context = builder.context;
        callback = builder.callback;
        cancelable = builder.cancelable;
        message = builder.message;
        annotation = builder.annotation;
        showCancel = builder.showCancel;
        showOk = builder.showOk;
        okText = builder.okText;
        binding = DialogNotificationBinding.inflate(LayoutInflater.from(context));
        dialog = new Dialog(this.context, R.style.BlurActivityTheme);
        dialog.setContentView(binding.getRoot());

        // One flag governs both back-key and touch-outside cancel, so a cancelable dialog can
        // close without any button. In that case the callback hears of it only through the dismiss
        // listener.
        dialog.setCanceledOnTouchOutside(cancelable);
        dialog.setCancelable(cancelable);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().setGravity(Gravity.CENTER);
        // An empty or null okText keeps the label defined in the layout.
        if (!TextUtils.isEmpty(okText)) {
            binding.btnOk.setText(okText);
        }
        if (!TextUtils.isEmpty(null)) {
            binding.btnCancel.setText(null);
        }
        // GONE rather than INVISIBLE, so a hidden button frees its space in the layout.
        binding.btnCancel.setVisibility(showCancel ? View.VISIBLE: View.GONE);
        binding.btnOk.setVisibility(showOk ? View.VISIBLE : View.GONE);
        binding.tvNotification.setText(message);
        binding.tvAnnotation.setText(annotation);
        binding.btnCancel.getPaint().setFakeBoldText(true);

        // The integer tells the shared click listener which button fired: 0 for cancel, 1 for OK.
        binding.btnCancel.setOnClickListener(new DialogButtonClickListener(this, 0));
        binding.btnCancel.setOnTouchListener(new NotificationCancelTouchListener(this));
        binding.btnOk.setOnClickListener(new DialogButtonClickListener(this, 1));
        binding.btnOk.setOnTouchListener(new NotificationOkTouchListener(this));

        dialog.setOnDismissListener(new NotificationDismissListener(this));
    }

}
