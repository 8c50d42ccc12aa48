/*
 * Builds the IR exposure panel in code rather than from a layout: a translucent black vertical
 * column holding the auto checkbox, a label and a slider 600 pixels wide, placed in a focusable
 * PopupWindow that a tap outside closes. Both controls start from PreferenceUtils, and the slider
 * is kept disabled whenever auto is checked. The listeners read callback only when an event fires,
 * so setListener can be called any time after construction.
 */
package app.scan.config;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.selvetra.crealityscan.R;

import utils.PreferenceUtils;

/**
 * IR exposure popup: an auto-exposure switch and an exposure time slider (1 to 1000, usable while
 * auto is off), both starting from the stored settings; each change goes to the callback.
 */
public class IrExposurePopup extends BasePopup<ViewBinding> {

    public interface IrExposureCallback {
        void onExposureValueChanged(int exposureValue);

        void onExposureModeChanged(boolean isAutoExposure);
    }

    /**
     * May be null; both listeners check it, so changes made before setListener still update the
     * controls but are not reported.
     */
    public IrExposureCallback callback;
    public final CheckBox cbAutoExposure;
    public final SeekBar sbExposure;

    public IrExposurePopup(Context context) {
        this.context = context;
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(0xCC000000);
        cbAutoExposure = new CheckBox(context);
        cbAutoExposure.setText(R.string.auto_exposure);
        cbAutoExposure.setChecked(PreferenceUtils.isIrAutoExposureEnabled(context));
        TextView tvExposure = new TextView(context);
        tvExposure.setText(R.string.exposure);
        sbExposure = new SeekBar(context);
        // Progress runs from 0 to 999 and the exposure time is progress + 1, which gives 1 to
        // 1000.
        sbExposure.setMax(999);
        // A stored time of 250 becomes progress 249, and a time of 1 becomes 0; SeekBar clamps any
        // value outside its range.
        sbExposure.setProgress(PreferenceUtils.getIrExposureTime(context) - 1);
        sbExposure.setEnabled(!cbAutoExposure.isChecked());
        root.addView(cbAutoExposure);
        root.addView(tvExposure);
        root.addView(sbExposure, new LinearLayout.LayoutParams(600, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Attached after setChecked at the top, so the stored mode set while opening is not
        // reported as a change.
        cbAutoExposure.setOnCheckedChangeListener((button, checked) -> {
            sbExposure.setEnabled(!checked);
            if (callback != null) {
                callback.onExposureModeChanged(checked);
            }
        });
        sbExposure.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // fromUser filters out changes made in code, such as the setProgress at opening;
                // only drags and touches are reported.
                if (fromUser && callback != null) {
                    callback.onExposureValueChanged(progress + 1);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        // The ViewBinding is a lambda whose getRoot returns the hand-built column, so BasePopup
        // code that uses the binding's root gets this layout.
        binding = () -> root;
        // The last argument makes the window focusable.
        popupWindow = new PopupWindow(root, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setOutsideTouchable(true);
    }

    public void setListener(IrExposureCallback callback) {
        this.callback = callback;
    }
}
