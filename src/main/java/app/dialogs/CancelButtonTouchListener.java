/*
 * Gives ShareMp4Dialog's cancel button a pressed look by switching its text between a transparent
 * color and the normal color as a finger goes down and comes up.
 */
package app.dialogs;

import android.view.MotionEvent;
import android.view.View;

import com.selvetra.crealityscan.R;

public class CancelButtonTouchListener implements View.OnTouchListener {

    public final ShareMp4Dialog dialog;

    public CancelButtonTouchListener(ShareMp4Dialog shareMp4Dialog) {
        this.dialog = shareMp4Dialog;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // ACTION_DOWN dims the text and ACTION_UP restores it. Other actions change nothing.
        int action = motionEvent.getAction();
        if (action == MotionEvent.ACTION_DOWN) {
            dialog.binding.btnCancel.setTextColor(dialog.context.getColor(R.color.btn_ok_text_color_transparent));
            // Returning false leaves the event unconsumed, so the button's own click handling
            // still runs.
            return false;
        }
        if (action != MotionEvent.ACTION_UP) {
            return false;
        }
        dialog.binding.btnCancel.setTextColor(dialog.context.getColor(R.color.btn_ok_text_color));
        return false;
    }
}
