/*
 * Gives ShareMp4Dialog's OK button a pressed look by dimming its text on touch down and restoring
 * it on touch up, using the btn_cancel_text_color pair of colors.
 */
package app.dialogs;

import android.view.MotionEvent;
import android.view.View;

import com.selvetra.crealityscan.R;

public class OkButtonTouchListener implements View.OnTouchListener {

    public final ShareMp4Dialog dialog;

    public OkButtonTouchListener(ShareMp4Dialog shareMp4Dialog) {
        this.dialog = shareMp4Dialog;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // ACTION_DOWN dims the text and ACTION_UP restores it. Every other action leaves it as it is.
        int action = motionEvent.getAction();
        if (action == MotionEvent.ACTION_DOWN) {
            dialog.binding.btnOk.setTextColor(dialog.context.getColor(R.color.btn_cancel_text_color_transparent));
            return false;
        }
        if (action != MotionEvent.ACTION_UP) {
            return false;
        }
        dialog.binding.btnOk.setTextColor(dialog.context.getColor(R.color.btn_cancel_text_color));
        // Returning false for every action keeps the button's own click handling working.
        return false;
    }
}
