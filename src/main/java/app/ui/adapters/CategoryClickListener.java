/*
 * Handles a tap on a settings catalog row. It records the tapped row as selected, and when a
 * controller item listener is set it also opens and scrolls to the row at the same index in the
 * matching problem list. The adapter's selection listener is cast to CatalogHolder, and that
 * holder's controller item listener is cast to CompositeListener. The listener's kind then picks
 * the screen: 0 means the FAQ activity, and any other value means the search-guiding activity.
 * Without a selection listener, the tap only restyles the tapped row.
 */
package app.ui.adapters;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.selvetra.crealityscan.R;
import com.selvetra.crealityscan.ui.FaqActivity;
import com.selvetra.crealityscan.ui.SearchGuidingActivity;

import app.listeners.CompositeListener;
import app.scan.config.CatalogController;
import app.scan.config.CatalogHolder;

public final class CategoryClickListener implements View.OnClickListener {
    public final SettingCatalogAdapter adapter;
    /**
     * Adapter index of the row this listener was bound to; the same number is used as the row
     * index in the problem list.
     */
    public final int position;
    public final SettingCatalogAdapter.CatalogViewHolder holder;

    public CategoryClickListener(SettingCatalogAdapter adapter, int position, SettingCatalogAdapter.CatalogViewHolder holder) {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        SettingCatalogAdapter.CatalogViewHolder viewHolder = this.holder;
        SettingCatalogAdapter.CatalogSelectionListener catalogSelectionListener = adapter.selectionListener;
        if (catalogSelectionListener != null) {
            // Stored before the rebind below, so onBindViewHolder gives the selected style only to
            // the row whose index matches and resets every other row.
            adapter.selectedPosition = position;
            CatalogHolder catalogHolder = (CatalogHolder) catalogSelectionListener;
            CatalogController catalogController = catalogHolder.controller;
            RecyclerView.Adapter<?> holderAdapter = catalogHolder.adapter;
            CatalogController.CatalogItemListener catalogItemListener = catalogController.itemListener;
            if (catalogItemListener != null) {
                CompositeListener listener = (CompositeListener) catalogItemListener;
                switch (listener.kind) {
                    case 0:
                        FaqActivity faqActivity = (FaqActivity) listener.target;
                        ProblemListAdapter faqProblems = faqActivity.problemAdapter;
                        // The catalog index is reused as the problem row index, so both lists
                        // must share their order. expandOnBind makes the rebound row open its
                        // detail list.
                        faqProblems.expandOnBind = true;
                        faqProblems.notifyItemRangeChanged(position, 1);
                        faqActivity.binding.rvCommonProblem.smoothScrollToPosition(position);
                        break;
                    default:
                        // Every kind other than 0 ends up here, so the target must be a
                        // SearchGuidingActivity or the cast throws.
                        SearchGuidingActivity searchGuidingActivity = (SearchGuidingActivity) listener.target;
                        ProblemListAdapter guideProblems = searchGuidingActivity.problemAdapter;
                        guideProblems.expandOnBind = true;
                        guideProblems.notifyItemRangeChanged(position, 1);
                        searchGuidingActivity.binding.rvCommonProblem.smoothScrollToPosition(position);
                        break;
                }
            }
            // Runs whether or not an item listener was set, so the holder's adapter is redrawn
            // after every selection change.
            holderAdapter.notifyDataSetChanged();
        }
        // Set here directly, so the tapped row shows the selected style before the rebind.
        viewHolder.binding.tvItemName.setTextColor(adapter.context.getResources().getColor(R.color.scan_config_text_color));
        viewHolder.binding.ivDot.setImageDrawable(adapter.context.getDrawable(R.drawable.dot_selected));
    }
}
