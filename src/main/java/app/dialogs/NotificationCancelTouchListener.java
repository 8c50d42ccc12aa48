package app.dialogs;

import android.view.MotionEvent;
import android.view.View;

import com.selvetra.crealityscan.R;

public class NotificationCancelTouchListener implements View.OnTouchListener {

    public final MessageDialog dialog;

    public NotificationCancelTouchListener(MessageDialog messageDialog) {
        this.dialog = messageDialog;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // Action 0 dims the cancel text and action 1 restores it. All other actions leave it.
        int action = motionEvent.getAction();
        if (action == 0) {
            MessageDialog messageDialog = this.dialog;
            messageDialog.binding.btnCancel.setTextColor(messageDialog.context.getColor(R.color.btn_cancel_text_color_transparent));
            return false;
        }
        if (action != 1) {
            return false;
        }
        MessageDialog messageDialog2 = this.dialog;
        messageDialog2.binding.btnCancel.setTextColor(messageDialog2.context.getColor(R.color.btn_cancel_text_color));
        // Not consuming the event lets the button's click listener still fire.
        return false;
    }
}
