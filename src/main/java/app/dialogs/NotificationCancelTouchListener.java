/*
 * Gives a NotificationDialog's cancel button a pressed look by switching between the transparent
 * and the normal cancel text colors as a finger goes down and comes up.
 */
package app.dialogs;

import android.view.MotionEvent;
import android.view.View;

import com.selvetra.crealityscan.R;

public class NotificationCancelTouchListener implements View.OnTouchListener {

    public final NotificationDialog dialog;

    public NotificationCancelTouchListener(NotificationDialog notificationDialog) {
        this.dialog = notificationDialog;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // ACTION_DOWN dims the cancel text and ACTION_UP restores it. All other actions leave it.
        int action = motionEvent.getAction();
        if (action == MotionEvent.ACTION_DOWN) {
            dialog.binding.btnCancel.setTextColor(dialog.context.getColor(R.color.btn_cancel_text_color_transparent));
            return false;
        }
        if (action != MotionEvent.ACTION_UP) {
            return false;
        }
        dialog.binding.btnCancel.setTextColor(dialog.context.getColor(R.color.btn_cancel_text_color));
        // Returning false leaves the event unconsumed, so the click listener on the same button
        // still fires on release.
        return false;
    }
}
