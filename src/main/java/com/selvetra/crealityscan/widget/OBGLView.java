/*
 * A GLSurfaceView clipped to a rounded rectangle that shows frames handed in from outside through
 * PointCloudRenderer, using an OpenGL ES 2.0 context.
 */
package com.selvetra.crealityscan.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Outline;
import android.graphics.Rect;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;

import com.selvetra.crealityscan.R;

import app.render.PointCloudRenderer;

public class OBGLView extends GLSurfaceView  {
    public PointCloudRenderer renderer ;

    public float cornerRadius=60f;
    public OBGLView(Context context, AttributeSet attrs) {
        super(context, attrs);

        if (attrs!=null){
            final TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.OBGLView);
            // Read from XML when present, default 60; the value goes to setRoundRect unchanged, so
            // it is in pixels.
            cornerRadius=a.getFloat(R.styleable.OBGLView_ob_corner_radius,60f);
            a.recycle();
        }
        setOutlineProvider(new RoundOutlineProvider(cornerRadius));
        setClipToOutline(true);
        setEGLContextClientVersion(2);
        renderer = new PointCloudRenderer(this);
        setRenderer(renderer);
        // Draws only when a redraw is requested, not continuously; GLSurfaceView accepts this call
        // only after setRenderer.
        setRenderMode(GLSurfaceView.RENDERMODE_WHEN_DIRTY);
    }


    // 自定义 ViewOutlineProvider，设置圆角轮廓
    public static class RoundOutlineProvider extends ViewOutlineProvider {
        public float radius;

        public RoundOutlineProvider(float radius) {
            this.radius = radius;
        }

        @Override
        public void getOutline(View view, Outline outline) {
            // The outline covers the whole view with origin 0,0, even where the view is partly
            // clipped on screen.
            Rect outlineRect = new Rect(0, 0, view.getWidth(), view.getHeight());
            outline.setRoundRect(outlineRect, radius);
        }

    }

    /**
     * Synchronized on the view, so concurrent callers hand their frames to the renderer one at a
     * time.
     */
    public synchronized void pushFrame(int width, int height,byte[] buffer) {
        renderer.pushFrame(width,height,buffer);
    }

}
