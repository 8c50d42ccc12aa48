/*
 * Runs the preview countdown shown on the fragment. Each tick writes the whole seconds left into
 * the notice text. When time runs out, the notice is hidden, the app navigates to the scan page, a
 * scan is counted and the view is reset.
 */
package ui.listener;

import android.os.CountDownTimer;
import android.view.View;

import log.Logger;

import com.selvetra.crealityscan.R;
import com.selvetra.crealityscan.ui.fragments.PreviewFragment;

public class PreviewCountdownTimer extends CountDownTimer {
    public final PreviewFragment fragment;

    //onTick 毫秒级数据回调，间隔是第二个参数
    @Override
    public void onTick(long millisUntilFinished) {
        // Adding 10 ms keeps a tick that arrives just under a whole second on that second, e.g.
        // 2995 ms becomes 3005 and shows 3.
        long updateMillisUntilFinished = millisUntilFinished + 10;
        Logger.debug("start scan, onTick millisUntilFinished: " + updateMillisUntilFinished + "ms.");
        fragment.binding.tvPreviewCountdownNotice.setText(String.valueOf(updateMillisUntilFinished / 1000));
    }

    // 当倒计时结束后调用
    @Override
    public void onFinish() {
        fragment.binding.tvPreviewCountdownNotice.setVisibility(View.INVISIBLE);
        fragment.navController.navigate(R.id.action_preview_to_scan_page);
        fragment.viewModel.incrementScanCount();
        fragment.viewModel.resetView();
    }

    /**
     * CountDownTimer构造
     * @param millisInFuture: 总计时时长，毫秒
     * @param countDownInterval: 回调时间间隔，毫秒
     */
    public PreviewCountdownTimer(PreviewFragment fragment, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.fragment = fragment;
    }
}
