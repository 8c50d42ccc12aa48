/*
 * Handles clicks on the search guiding screen. Action 0 goes back. Any other action builds a
 * catalog popup from the search_guiding_array_sep resource and sets a CompositeListener of kind 3
 * as its item listener before showing it.
 */
package app.listeners;

import android.view.Gravity;
import android.view.View;

import com.selvetra.crealityscan.R;
import com.selvetra.crealityscan.ui.SearchGuidingActivity;

import app.scan.config.CatalogController;

/**
 * 搜索引导页点击监听
 */
public final class SearchGuidingClickListener implements View.OnClickListener {
    private final int action;
    private final SearchGuidingActivity activity;

    public SearchGuidingClickListener(SearchGuidingActivity searchGuidingActivity, int action) {
        this.action = action;
        this.activity = searchGuidingActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                activity.onBackPressed();
                return;
            default:
                CatalogController searchController = new CatalogController(activity, R.array.search_guiding_array_sep);
                // A new controller and listener are made on every tap; nothing here keeps or
                // dismisses a popup shown earlier.
                searchController.itemListener = new CompositeListener(activity, 3);
                // The popup is anchored to the activity's root, at the bottom and centered
                // horizontally.
                searchController.show(activity.binding.getRoot(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                return;
        }
    }
}
