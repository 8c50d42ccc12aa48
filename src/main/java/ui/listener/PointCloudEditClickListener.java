/*
 * Click handler for the point cloud edit screen, where kind picks the action: going back, opening
 * the edit menu popup beside the button, switching between keep and delete modes, resetting the
 * view, undo, redo or finishing. Undo, redo and finish reach the controller by posting timestamped
 * strings to its live data fields. Finishing first checks the point count, so an empty cloud only
 * shows a notice.
 */
package ui.listener;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import app.dialogs.NotificationDialog;
import app.utils.ViewUtils;

import com.selvetra.crealityscan.R;
import com.selvetra.crealityscan.databinding.PopupWindowPointCloudEditMenuBinding;
import com.selvetra.crealityscan.ui.fragments.PointCloudEditFragment;

public final class PointCloudEditClickListener implements View.OnClickListener {
    public final int kind;
    public final PointCloudEditFragment fragment;

    public PointCloudEditClickListener(PointCloudEditFragment fragment, int kind) {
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
                {
                    // 在按钮位置显示编辑菜单
                    PopupWindowPointCloudEditMenuBinding binding = PopupWindowPointCloudEditMenuBinding.inflate(LayoutInflater.from(this.fragment.requireContext()));
                    // true makes the window focusable.
                    PopupWindow window = new PopupWindow(binding.getRoot(), ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
                    // Measuring with unspecified sizes gives the menu its natural width before it
                    // is shown, which the offset below needs; unmeasured, the width would read 0.
                    binding.getRoot().measure(0, 0);
                    // The menu's width is taken off the button's place on screen, so the menu
                    // opens to the left of the button, its right edge at the icon.
                    int[] location = ViewUtils.getViewLocation(view);
                    // For example, a button at x 900 and a 300 pixel wide menu give an offset of
                    // 600, and with 12 pixels of start padding the menu is placed at x 612.
                    int offset = location[0] - binding.getRoot().getMeasuredWidth();
                    int x = view.getPaddingStart() + offset;
                    int top = view.getTop();
                    if (!window.isShowing()) {
                        // The window is shown unfocusable, given its system UI visibility flags
                        // and then made focusable again; update() applies that change to the
                        // window already showing.
                        window.setFocusable(false);
                        window.showAtLocation(view, Gravity.NO_GRAVITY, x, top);
                        window.getContentView().setSystemUiVisibility(4866);
                        window.setFocusable(true);
                        window.update();
                    }
                    return;
                }
            case 2:
                // 保留
                this.fragment.updateEditMode(true);
                return;
            case 3:
                // 删除
                this.fragment.updateEditMode(false);
                return;
            case 4:
                this.fragment.viewModel.resetView();
                return;
            case 5:
                // 撤销
                this.fragment.viewModel.controller.revokeEdit.postValue("RevokePointCloudEdit_" + System.currentTimeMillis());
                return;
            case 6:
                // 恢复
                this.fragment.viewModel.controller.recoverEdit.postValue("RecoverPointCloudEdit_" + System.currentTimeMillis());
                return;
            default:
                // 完成，点云为空时只提示
                if (this.fragment.viewModel.controller.pointCountLive.getValue().intValue() == 0) {
                    NotificationDialog.Builder builder = new NotificationDialog.Builder(this.fragment.requireContext());
                    builder.message = this.fragment.getString(R.string.point_cloud_empty_notice);
                    builder.showCancel = false;
                    builder.cancelable = false;
                    builder.build().show();
                } else {
                    this.fragment.viewModel.controller.finishEdit.postValue("FinishPointCloudEdit_" + System.currentTimeMillis());
                    this.fragment.navController.navigateUp();
                }
                return;
        }
    }
}
