package app.listeners;

import android.view.MotionEvent;
import android.view.View;

import com.selvetra.crealityscan.R;
import com.selvetra.crealityscan.ui.MainPageActivity;

/**
 * 主页触摸监听
 */
public class MainPageTouchListener implements View.OnTouchListener {
    /**
     * Gives the start-scan button a pressed look.
     */
    private final MainPageActivity activity;

    public MainPageTouchListener(MainPageActivity mainPageActivity) {
        activity = mainPageActivity;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // ACTION_DOWN dims the icon and text, and ACTION_UP or ACTION_CANCEL restores them.
        // Returning false never consumes the event, so the view's own click handling still runs.
        switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_DOWN:
                activity.binding.ivScan.setImageDrawable(activity.getDrawable(R.drawable.iv_scan_transparent));
                activity.binding.tvStartScan.setTextColor(activity.getColor(R.color.text_color_white_transparent));
                return false;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                activity.binding.ivScan.setImageDrawable(activity.getDrawable(R.drawable.scan_white));
                activity.binding.tvStartScan.setTextColor(activity.getColor(R.color.text_color_white));
                return false;
            default:
                return false;
        }
    }
}
