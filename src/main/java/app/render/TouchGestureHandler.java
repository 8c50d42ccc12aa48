/*
 * Turns touch events into mouse-style calls on the GL view. One finger drives button 1, a
 * two-finger long press drives button 2, and a change in spacing between two fingers drives button
 * 3 as vertical movement. VibrateOnLongPressTask runs on a Timer thread 300 ms after the second
 * finger lands and sets longPressed, so lock and the volatile flags keep the two threads
 * consistent. onTouchEvent returns true for handled actions and false for other actions or three
 * or more pointers.
 */
package app.render;

import android.content.Context;
import android.graphics.PointF;
import android.view.MotionEvent;

import com.selvetra.crealityscan.widget.OBEGLTextureView;

import java.lang.ref.WeakReference;
import java.util.Timer;

/**
 * 触摸手势操作
 */
public class TouchGestureHandler {
    public final Context context;
    /**
     * Holding the view weakly means this handler does not keep it reachable.
     */
    public final WeakReference<OBEGLTextureView> viewRef;

    /**
     * Guards longPressed, dragging and scrolling between the touch thread and the timer thread.
     */
    public final Object lock = new Object();
    /**
     * Stores the first pointer's x and a running y that serve as coordinates for button-3 moves.
     */
    public final PointF lastPoint;
    public float lastSpacing = 0;
    public Timer longPressTimer;
    public volatile boolean longPressed;
    public volatile boolean dragging;
    public volatile boolean scrolling;

    public TouchGestureHandler(Context context, OBEGLTextureView view) {
        this.context = context;
        this.viewRef = new WeakReference<>(view);
        lastPoint = new PointF(0, 0);
    }

    public boolean onTouchEvent(MotionEvent event) {
        int pointCount = event.getPointerCount();
        if (1 == pointCount) {// 单指
            // Masking drops the pointer-index bits, so pointer actions match the constants
            // whichever finger caused them.
            int actionCode = event.getAction() & MotionEvent.ACTION_MASK;
            OBEGLTextureView view = viewRef.get();
            switch (actionCode) {
                case MotionEvent.ACTION_DOWN:
                    view.mouseButtonPress(event.getX(), event.getY(), 1);
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    view.mouseButtonRelease(event.getX(), event.getY(), 1);
                    break;
                case MotionEvent.ACTION_MOVE:
                    PointF downPoint = new PointF(lastX, lastY);
                    PointF movePoint = new PointF(event.getX(), event.getY());
                    // Example: with the last sent point at (100,100), a move to (103,104) gives a
                    // distance of exactly 5, which is not above 5, so nothing is sent and the
                    // baseline stays.
                    final float distance = (float) Math.sqrt(Math.pow((movePoint.x - downPoint.x), 2.0) +
                            Math.pow((movePoint.y - downPoint.y), 2.0));
                    // 与上次位置的距离超过5才发送移动事件
                    if (distance > 5) {
                        view.mouseMove(event.getX(), event.getY());
                        lastX = event.getX();
                        lastY = event.getY();
                    }
                    break;
                default:
                    return false;
            }
        } else if (2 == pointCount) {
            int actionCode = event.getAction() & MotionEvent.ACTION_MASK;
            OBEGLTextureView view = viewRef.get();
            switch (actionCode) {
                case MotionEvent.ACTION_POINTER_DOWN:
                    // The second finger ends any button-1 press left from the single-finger phase
                    // before the two-finger gesture begins.
                    view.mouseButtonRelease(event.getX(0), event.getY(0), 1);
                    lastSpacing = spacing(event);
                    lastPoint.x = event.getX(0);
                    lastPoint.y = event.getY(0);
                    // Start a new long press timer.
                    longPressTimer = new Timer();
                    // A fresh Timer is made for each second finger; it is cancelled on release or
                    // when scrolling starts.
                    longPressTimer.schedule(new VibrateOnLongPressTask(this), 300);
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_POINTER_UP:
                    // A long-press release takes priority over a scroll release; if neither
                    // started, only the pending timer is cancelled. A fired timer is cancelled
                    // too, so its thread ends.
                    synchronized (lock) {
                        if (longPressed) {
                            view.mouseButtonRelease(event.getX(0), event.getY(0), 2);
                            longPressed = false;
                            longPressTimer.cancel();
                        } else if (scrolling) {
                            view.mouseButtonRelease(event.getX(0), event.getY(0), 3);
                            scrolling = false;
                        } else {
                            longPressTimer.cancel();
                        }
                    }
                    break;
                case MotionEvent.ACTION_MOVE:
                    final float currentSpacing = spacing(event);
                    final float deltaSpacing = currentSpacing - lastSpacing;
                    lastSpacing = currentSpacing;
                    synchronized (lock) {
                        final float x, y;
                        if (longPressed) {
                            // dragging limits the button-2 press to the first move after a long
                            // press; VibrateOnLongPressTask clears it each time it fires.
                            if (!dragging) {
                                view.mouseButtonPress(event.getX(0), event.getY(0), 2);
                                dragging = true;
                            }
                            x = event.getX(0);
                            y = event.getY(0);
                            view.mouseMove(x, y);
                            break;
                        } else if (Math.abs(deltaSpacing) > 1.f) {
                            if (!scrolling) {
                                longPressTimer.cancel();
                                scrolling = true;
                                // Send mouse press.
                                view.mouseButtonPress(event.getX(0), event.getY(0), 3);
                            }
                            // 双指间距的变化量映射为纵向移动
                            y = lastPoint.y + deltaSpacing;
                            // Example: with lastPoint at (200,300), spacing that grows from 150 to
                            // 160 gives a delta of 10 and a move to (200,310); pinching in lowers
                            // y instead.
                            lastPoint.y = y;
                            x = lastPoint.x;
                            view.mouseMove(x, y);
                            break;
                        }
                    }
                    break;
                default:
                    return false;
            }
        } else {
            return false;
        }

        return true;
    }

    /**
     * Baseline for the single-finger threshold; it is updated only when a move is sent, never on
     * ACTION_DOWN.
     */
    public float lastX;
    public float lastY;

    /**
     * Euclidean distance between pointers 0 and 1, e.g. (0,0) and (30,40) give 50. It needs at
     * least two pointers, so it is called only from the two-pointer branch.
     */
    public final float spacing(MotionEvent event) {
        float x = event.getX(0) - event.getX(1);
        float y = event.getY(0) - event.getY(1);
        return (float) Math.sqrt(Math.pow(x, 2.0) + Math.pow(y, 2.0));
    }
}
