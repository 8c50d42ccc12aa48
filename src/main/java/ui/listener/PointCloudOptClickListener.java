/*
 * Click handler for the point cloud optimisation screen, where kind picks the action. The actions
 * are going back, counting a scan and moving on to meshing, opening the mesh settings popup,
 * resetting the view, switching the render mode, sharing the saved scan and going to the edit
 * screen. Every other kind navigates up and runs the cancel handling.
 */
package ui.listener;

import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;

import com.selvetra.crealityscan.R;
import com.selvetra.crealityscan.ui.fragments.PointCloudOptFragment;

public final class PointCloudOptClickListener implements View.OnClickListener {
    public final int kind;
    public final PointCloudOptFragment fragment;

    public PointCloudOptClickListener(PointCloudOptFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                this.fragment.onBackPressed();
                return;
            case 1:
                // 网格化
                this.fragment.viewModel.incrementScanCount();
                this.fragment.navController.navigate(R.id.action_point_cloud_opt_to_meshlization_page);
                return;
            case 2:
                {
                    // 在按钮左侧垂直居中显示网格设置弹窗
                    int measuredWidth = this.fragment.meshConfigBinding.getRoot().getMeasuredWidth();
                    int measuredHeight = this.fragment.meshConfigBinding.getRoot().getMeasuredHeight();
                    int x = view.getLeft() - measuredWidth;
                    int top = view.getTop();
                    int y = view.getHeight() / 2 + top - measuredHeight / 2;
                    this.fragment.showPopup(this.fragment.meshConfigPopup, view, Gravity.NO_GRAVITY, x, y);
                    return;
                }
            case 3:
                this.fragment.viewModel.resetView();
                return;
            case 4:
                // 优化
                this.fragment.viewModel.nextPointCloudRenderMode();
                // After the render mode switches, a kind 7 action on the fragment runs on the main
                // thread 100 ms later.
                new Handler(Looper.getMainLooper()).postDelayed(new tasks.ActionByKind(this.fragment, 7), 100L);
                return;
            case 5:
                // share the saved scan
                this.fragment.showProgress();
                this.fragment.viewModel.bindScanListener();
                return;
            case 6:
                // 继续修改
                this.fragment.navController.navigate(R.id.action_point_cloud_opt_to_point_cloud_edit_page);
                return;
            default:
                // 确认
                this.fragment.navController.navigateUp();
                this.fragment.onCancelClicked();
                return;
        }
    }
}
