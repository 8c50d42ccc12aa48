/*
 * Fires on the Timer thread 300 ms after a second finger lands, unless cancelled first. Under the
 * handler's lock it marks the long press and clears dragging, so the next two-finger move presses
 * button 2 again. It then vibrates once for 100 ms at default amplitude.
 */
package app.render;

import android.content.Context;
import android.os.VibrationEffect;
import android.os.Vibrator;

import java.util.TimerTask;

/* 手势 */
public class VibrateOnLongPressTask extends TimerTask {

    public final TouchGestureHandler gesture;

    public VibrateOnLongPressTask(TouchGestureHandler gesture) {
        this.gesture = gesture;
    }

    @Override
    public void run() {
        synchronized (gesture.lock) {
            gesture.longPressed = true;
            gesture.dragging = false;
            Vibrator vibrator = (Vibrator) gesture.context.getSystemService(Context.VIBRATOR_SERVICE);
            vibrator.vibrate(VibrationEffect.createOneShot(100, VibrationEffect.DEFAULT_AMPLITUDE));
        }
    }
}
