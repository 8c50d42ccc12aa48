/*
 * Gives the notification dialog's OK button a pressed look. Its text switches to the transparent
 * OK colour on touch down and back to the normal OK colour on touch up.
 */
package app.dialogs;

import android.view.MotionEvent;
import android.view.View;

import com.selvetra.crealityscan.R;

public class NotificationOkTouchListener implements View.OnTouchListener {
    public final NotificationDialog dialog;

    public NotificationOkTouchListener(NotificationDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                dialog.binding.btnOk.setTextColor(dialog.context.getColor(R.color.btn_ok_text_color_transparent));
                break;
            case MotionEvent.ACTION_UP:
                dialog.binding.btnOk.setTextColor(dialog.context.getColor(R.color.btn_ok_text_color));
                break;
            default:
                break;
        }
        // Returning false leaves the event unconsumed, so the button's click listener still
        // receives the tap.
        return false;
    }
}
