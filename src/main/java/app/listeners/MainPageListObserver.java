/*
 * Applies each new project list to the main page adapter. It clears the old items and dismisses
 * the loading dialog. Then it either fills the list, adds a footer row and scrolls to the top, or
 * shows the empty-state view and drops the footer.
 */
package app.listeners;

import android.view.LayoutInflater;
import android.view.View;

import androidx.lifecycle.Observer;

import com.selvetra.crealityscan.databinding.MainPagerItemFooterBinding;
import com.selvetra.crealityscan.ui.MainPageActivity;
import com.selvetra.crealityscan.ui.view.WrapContentLinearLayoutManager;

import java.util.List;

import bean.ObProjectBean;

/**
 * 模型列表刷新监听
 */
public class MainPageListObserver implements Observer {
    private final MainPageActivity activity;

    public MainPageListObserver(MainPageActivity mainPageActivity) {
        activity = mainPageActivity;
    }

    @Override
    public void onChanged(Object object) {
        List<ObProjectBean> list = (List<ObProjectBean>) object;
        // Until the adapter exists nothing happens, not even dismissing the loading dialog.
        if (activity.modelListAdapter != null) {
            activity.modelListAdapter.projects.clear();
            activity.modelListAdapter.notifyDataSetChanged();
            if (activity.loadingDialog.isShowing()) {
                activity.loadingDialog.dismiss();
            }
            // A null list and an empty list are handled the same way, as no projects.
            if (list != null && list.size() > 0) {
                activity.modelListAdapter.projects.addAll(list);
                activity.modelListAdapter.notifyDataSetChanged();
                // A new footer binding is made for each non-empty list, and one inserted row is
                // reported at the last adapter position.
                activity.modelListAdapter.footerBinding = MainPagerItemFooterBinding.inflate(LayoutInflater.from(activity.modelListAdapter.context));
                activity.modelListAdapter.notifyItemRangeInserted(activity.modelListAdapter.getItemCount() - 1, 1);
                activity.binding.clMainPageNoModel.setVisibility(View.GONE);
                // 滚动回列表顶部
                activity.modelListLayoutManager.scrollToPositionWithOffset(0, 0);
            } else {
                activity.binding.clMainPageNoModel.setVisibility(View.VISIBLE);
                // The footer row is reported removed only while a footer binding exists, so two
                // empty lists in a row report one removal.
                if (activity.modelListAdapter.footerBinding != null) {
                    activity.modelListAdapter.notifyItemRangeRemoved(activity.modelListAdapter.getItemCount() - 1, 1);
                    activity.modelListAdapter.footerBinding = null;
                }
            }
        }
    }
}
