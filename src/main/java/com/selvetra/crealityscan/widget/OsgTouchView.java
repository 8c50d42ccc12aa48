/*
 * Draws the eraser trail over the point-cloud view and passes every touch on. dispatchTouchEvent
 * forwards each event to the gesture handler, starts a new trail on the first finger down and
 * records single-finger positions. When the gesture ends, it posts a task that runs after this
 * dispatch. onDraw iterates touchPoints, a copy-on-write list, so adding points never breaks a
 * loop that is already under way.
 */
package com.selvetra.crealityscan.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import app.render.TouchGestureHandler;

/**
 * Transparent overlay shown while the point cloud is edited. Each touch goes to the render view's
 * gesture handler (before any touch listener), and the eraser path is drawn as circles of the
 * eraser radius until the finger lifts.
 */
public class OsgTouchView extends View {
    public TouchGestureHandler gestureDetector;
    public final List<PointF> touchPoints = new CopyOnWriteArrayList<>();
    /**
     * While true, onDraw returns early and no trail shows. Each ACTION_DOWN sets it to false.
     */
    public volatile boolean cleared = true;
    public float eraserRadius = 20f;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public OsgTouchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.argb(96, 255, 255, 255));
    }

    public void setOsgTouchGestureDetector(TouchGestureHandler detector) {
        gestureDetector = detector;
    }

    public void setEraserRadius(float radius) {
        eraserRadius = radius;
        invalidate();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (gestureDetector != null) {
            gestureDetector.onTouchEvent(event);
        }
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            // A new gesture drops the previous trail before its first point is added below.
            touchPoints.clear();
            cleared = false;
        }
        // Multi-finger moves add no points, so pinches leave no trail. A cancel adds none either.
        if (event.getPointerCount() == 1 && action != MotionEvent.ACTION_CANCEL) {
            touchPoints.add(new PointF(event.getX(), event.getY()));
            invalidate();
        }
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            // Posted, so the task runs on the view's thread after this event has been dispatched.
            post(new tasks.ActionByKind(this, 2));
        }
        return super.dispatchTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Consuming every event keeps ACTION_DOWN claimed, so the rest of the gesture keeps
        // arriving here.
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (cleared) {
            return;
        }
        for (PointF point : touchPoints) {
            canvas.drawCircle(point.x, point.y, eraserRadius, paint);
        }
    }
}
