/*
 * Gives the rename dialog's cancel button a pressed look. Its text switches to the transparent
 * cancel colour on touch down and back to the normal cancel colour on touch up.
 */
package app.dialogs;

import android.view.MotionEvent;
import android.view.View;

import com.selvetra.crealityscan.R;

public class RenameCancelTouchListener implements View.OnTouchListener {
    public final RenameDialog dialog;

    public RenameCancelTouchListener(RenameDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                dialog.binding.btnCancel.setTextColor(dialog.context.getColor(R.color.btn_cancel_text_color_transparent));
                break;
            case MotionEvent.ACTION_UP:
                dialog.binding.btnCancel.setTextColor(dialog.context.getColor(R.color.btn_cancel_text_color));
                break;
            default:
                break;
        }
        // Not consuming the event lets the button's click listener still fire.
        return false;
    }
}
