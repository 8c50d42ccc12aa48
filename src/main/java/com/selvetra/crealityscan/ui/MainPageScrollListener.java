package com.selvetra.crealityscan.ui;

import android.view.View;

public class MainPageScrollListener implements View.OnScrollChangeListener {

    public final MainPageActivity activity;

    public MainPageScrollListener(MainPageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // -1 means no message is sent; a positive oldScrollY matches no branch, so nothing is
        // sent.
        int action = -1;
        if (oldScrollY < 0) {
            if (activity.modelListLayoutManager.findLastVisibleItemPosition() != activity.modelListLayoutManager.getItemCount() - 1) {
                return;
            }
            // footerClickable lets message 1 go out once, until the zero-offset branch clears it.
            if (activity.footerClickable) {
                return;
            }
            activity.footerClickable = true;
            action = 1;
        } else if (oldScrollY == 0) {
            // This branch sends only while getItemCount() is below 4, and clearing footerClickable
            // here allows message 1 to be sent again.
            if (activity.modelListLayoutManager.findLastVisibleItemPosition() != activity.modelListLayoutManager.getItemCount() - 1 || activity.modelListLayoutManager.getItemCount() >= 4) {
                return;
            }
            activity.footerClickable = false;
            action = 2;
        }
        if (action != -1) {
            activity.handler.sendEmptyMessage(action);
        }
    }

}
