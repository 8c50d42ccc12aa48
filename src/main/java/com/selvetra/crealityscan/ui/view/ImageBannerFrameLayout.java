package com.selvetra.crealityscan.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

/**
 * A row of banner images the host adds to imageContainer, one page per image, with the dots the
 * host adds to indicatorContainer. A swipe turns one page; a tap reports the shown page.
 */
public class ImageBannerFrameLayout extends FrameLayout {
    /** Hears a tap on a banner image. */
    public interface FrameLayoutListener {
        void onBannerClicked(int position);
    }

    public final HorizontalScrollView scrollView;
    public final LinearLayout imageContainer;
    public final LinearLayout indicatorContainer;
    public FrameLayoutListener frameLayoutListener;
    public int currentIndex;
    private float downX;

    public ImageBannerFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        scrollView = new HorizontalScrollView(context);
        scrollView.setHorizontalScrollBarEnabled(false);
        imageContainer = new LinearLayout(context);
        imageContainer.setOrientation(LinearLayout.HORIZONTAL);
        scrollView.addView(imageContainer, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        addView(scrollView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indicatorContainer = new LinearLayout(context);
        indicatorContainer.setOrientation(LinearLayout.HORIZONTAL);
        addView(indicatorContainer, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
    }

    public void setFrameLayoutListener(FrameLayoutListener listener) {
        frameLayoutListener = listener;
    }

    /** Marks the dot of the shown page: it is drawn opaque, the others faded. */
    public void updateIndicator(int index) {
        currentIndex = index;
        for (int i = 0; i < indicatorContainer.getChildCount(); i++) {
            indicatorContainer.getChildAt(i).setAlpha(i == index ? 1f : 0.4f);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        boolean handled = super.dispatchTouchEvent(ev);
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = ev.getX();
        } else if (ev.getActionMasked() == MotionEvent.ACTION_UP) {
            float dx = ev.getX() - downX;
            int count = imageContainer.getChildCount();
            if (Math.abs(dx) < ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
                if (frameLayoutListener != null && currentIndex < count) {
                    frameLayoutListener.onBannerClicked(currentIndex);
                }
            } else if (count > 0) {
                // A swipe to the left shows the next page, to the right the previous one.
                int page = Math.max(0, Math.min(count - 1, currentIndex + (dx < 0 ? 1 : -1)));
                scrollView.smoothScrollTo(page * getWidth(), 0);
                updateIndicator(page);
            }
        }
        return handled || ev.getActionMasked() == MotionEvent.ACTION_DOWN;
    }
}
