/*
 * Lets the user drag the scan config panel downward to close it. A down event records the start y.
 * Move events larger than a 5 px step track the direction and push the open panel down by the
 * distance dragged from the start. On release, the panel snaps back to its resting y if the last
 * step was upward. Otherwise it is dismissed if the finger moved at all, and a plain tap does
 * nothing. All events are consumed.
 */
package app.scan.config;

import android.view.MotionEvent;
import android.view.View;

import app.scan2.PopupLayoutConstants;

public class PopupDragTouchListener implements View.OnTouchListener {
    /**
     * Holds the direction of the last move step over 5 px. It is not cleared on ACTION_DOWN, so it
     * carries over from the previous gesture until the next such step.
     */
    public boolean scrollingUp;
    public final ScanConfigPopup popup;
    public float downY;
    public float lastY;

    public PopupDragTouchListener(ScanConfigPopup scanConfigPopup) {
        this.popup = scanConfigPopup;
        this.scrollingUp = false;
        this.lastY = 0.0f;
        this.downY = 0.0f;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        int action = motionEvent.getAction();
        if (action == MotionEvent.ACTION_DOWN) {
            this.downY = motionEvent.getRawY();
            this.lastY = motionEvent.getRawY();
        } else if (action == MotionEvent.ACTION_UP) {
            if (this.scrollingUp) {
                int baseY = PopupLayoutConstants.screenHeight
                        - this.popup.popupHeight
                        + PopupLayoutConstants.topOffset
                        + PopupLayoutConstants.bottomOffset;
                this.popup.popupWindow.update(
                        this.popup.yOffset,
                        baseY,
                        this.popup.popupWidth,
                        this.popup.popupHeight);
            } else if (this.downY != this.lastY) {
                this.popup.dismiss();
            }
        } else if (action == MotionEvent.ACTION_MOVE
                && Math.abs(motionEvent.getRawY() - this.lastY) > 5.0f) {
            this.scrollingUp = motionEvent.getRawY() - this.lastY < 0.0f;
            this.lastY = motionEvent.getRawY();

            if (this.popup.isShowing()) {
                float dragDelta = motionEvent.getRawY() - this.downY;
                if (dragDelta > 0.0f) {
                    int baseY = PopupLayoutConstants.screenHeight;
                    // Example: with screenHeight 2000, popupHeight 800, both offsets 0 and a 150
                    // px drag, the panel goes to y 2000 - 800 + 150 = 1350. Upward drags past the
                    // start (dragDelta <= 0) leave the panel where it is.
                    int targetY = (int) (baseY
                            - this.popup.popupHeight
                            + dragDelta
                            + PopupLayoutConstants.topOffset
                            + PopupLayoutConstants.bottomOffset);
                    this.popup.popupWindow.update(
                            this.popup.yOffset,
                            targetY,
                            this.popup.popupWidth,
                            this.popup.popupHeight);
                }
            }
        }
        return true;
    }
}
