/*
 * Gives the rename dialog's OK button a pressed look. Its text switches to the transparent OK
 * colour on touch down. It returns to the normal colour on touch up, or when the system cancels
 * the gesture.
 */
package app.dialogs;

import android.view.MotionEvent;
import android.view.View;

import com.selvetra.crealityscan.R;

public class RenameOkTouchListener implements View.OnTouchListener {
    public final RenameDialog dialog;

    public RenameOkTouchListener(RenameDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                dialog.binding.btnOk.setTextColor(dialog.context.getColor(R.color.btn_ok_text_color_transparent));
                break;

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dialog.binding.btnOk.setTextColor(dialog.context.getColor(R.color.btn_ok_text_color));
                break;
            default:
                break;
        }
        // Not consuming the event lets the button's click listener still fire.
        return false;
    }
}
