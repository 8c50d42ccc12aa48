/*
 * Click handler for the preview screen, where kind picks the action. The actions are starting the
 * scan countdown, going back, showing the countdown, color and infrared popups beside their
 * controls, toggling plane removal, and choosing a countdown of 0, 3, 5 or 10 seconds. Starting
 * reads the countdown length in seconds from the settings preferences, with 3 as the default.
 */
package ui.listener;

import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import app.scan.config.BasePopup;
import app.toast.ToastUtils;
import log.Logger;
import utils.PreferenceUtils;
import app.utils.ViewUtils;

import com.selvetra.crealityscan.R;
import com.selvetra.crealityscan.ui.fragments.PreviewFragment;

public final class PreviewClickListener implements View.OnClickListener {
    public final int kind;
    public final PreviewFragment fragment;

    public PreviewClickListener(PreviewFragment fragment, int kind) {this.kind = kind;this.fragment = fragment;}

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                //点击开始扫描回调
                if (fragment.binding.tvPreviewCountdownNotice.getVisibility() != View.VISIBLE) {
                    fragment.binding.tvPreviewCountdownNotice.setVisibility(View.VISIBLE);
                    fragment.onCountdownStarted();
                    // Seconds become milliseconds, e.g. the default 3 gives 3000 ms, and the timer
                    // ticks once per second.
                    long countdownMillis = PreferenceUtils.getInt(fragment.requireContext(), "settings", "settings_preview_countdown_time", 3) * 1000;
                    Logger.debug("start scan, count down time is " + countdownMillis + "ms.");
                    fragment.countdownTimer = new PreviewCountdownTimer(fragment, countdownMillis, 1000L).start();
                }
                return;
            case 1:
                //点击退出回调
                fragment.onBackPressed();
                return;
            case 2:
                //显示倒计时设置窗
                if (!fragment.countdownPopup.isShowing()) {
                    int[] location = ViewUtils.getViewLocation(fragment.countdownBinding.getRoot());
                    // Coordinates are relative to the popup root's screen location. For example,
                    // with the button at left 40 and 60 wide and the root at x 100, x = 60 + (40 -
                    // 100) = 0.
                    int offset = view.getLeft() - location[0];
                    int x = view.getMeasuredWidth() + offset;
                    int y = view.getTop() - location[1];
                    fragment.showPopup(fragment.countdownPopup, view, Gravity.NO_GRAVITY, x, y);
                }
                return;
            case 3:
                {
                    //点击颜色窗口回调
                    BasePopup<?> colorPopup = fragment.colorExposurePopup;
                    View clPreviewColorWindow = fragment.binding.clPreviewColorWindow;
                    int left = clPreviewColorWindow.getLeft();
                    // The popup opens just right of the color window, level with its top.
                    colorPopup.showAt(clPreviewColorWindow, Gravity.NO_GRAVITY, clPreviewColorWindow.getMeasuredWidth() + left,
                            clPreviewColorWindow.getTop());
                    return;
                }
            case 4:
                //点击ir回调
                fragment.irExposurePopup.showNear(fragment.binding.clPreviewIrWindow);
                return;
            case 5:
                {
                    //平面剔除按钮回调
                    boolean checked = fragment.binding.btnClippingPlaneControl.isChecked();
                    fragment.viewModel.setPlaneRemoveEnabled(checked);
                    String message = fragment.getString(checked ? R.string.plane_clipped_mode : R.string.planar_mode);
                    ToastUtils.show(fragment.requireContext(), message, Toast.LENGTH_SHORT);
                    return;
                }
            case 6:
                //点击倒计时0秒回调
                fragment.updateCountdownSelection(0);
                return;
            case 7:
                //点击倒计时3秒回调
                fragment.updateCountdownSelection(3);
                return;
            case 8:
                //点击倒计时5秒回调
                fragment.updateCountdownSelection(5);
                return;
            default:
                //点击倒计时10秒回调
                fragment.updateCountdownSelection(10);
        }
    }
}
