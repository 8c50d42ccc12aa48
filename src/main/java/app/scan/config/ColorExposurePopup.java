/*
 * Builds the popup's views in code, not from a layout, and supplies BasePopup with a binding
 * lambda that returns the root. That lets BasePopup's show and dismiss methods work unchanged.
 * Starting states come from preferences. Listeners then forward only user changes to callback, and
 * changes are dropped while it is null. The checkbox also toggles the exposure slider itself.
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
 * Colour exposure popup: an auto-exposure switch, an exposure time slider (1 to 1000, usable while
 * auto is off) and the depth transparency of the blended preview (0 to 1), all starting from the
 * stored settings; each change goes to the callback.
 */
public class ColorExposurePopup extends BasePopup<ViewBinding> {

    public interface ColorExposureCallback {
        void onExposureValueChanged(int exposureValue);

        void onExposureModeChanged(boolean isAutoExposure);

        void onDepthTransparentChanged(float transparent);
    }

    /**
     * Set directly or through setListener. While it is null, user changes still move the controls
     * but go nowhere.
     */
    public ColorExposureCallback callback;
    public final CheckBox cbAutoExposure;
    public final SeekBar sbExposure;
    public final SeekBar sbDepthTransparent;

    public ColorExposurePopup(Context context) {
        this.context = context;
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        // Black at alpha 0xCC (204 of 255), so about 80 % opaque.
        root.setBackgroundColor(0xCC000000);
        cbAutoExposure = new CheckBox(context);
        cbAutoExposure.setText(R.string.auto_exposure);
        cbAutoExposure.setChecked(PreferenceUtils.isColorAutoExposureEnabled(context));
        TextView tvExposure = new TextView(context);
        tvExposure.setText(R.string.exposure);
        sbExposure = new SeekBar(context);
        sbExposure.setMax(999);
        // Max 999 with a minus-one offset maps progress 0 to 999 onto exposure 1 to 1000. A stored
        // 250 shows as progress 249.
        sbExposure.setProgress(PreferenceUtils.getColorExposureTime(context) - 1);
        sbExposure.setEnabled(!cbAutoExposure.isChecked());
        TextView tvDepthTransparent = new TextView(context);
        tvDepthTransparent.setText(R.string.depth_transparent);
        sbDepthTransparent = new SeekBar(context);
        // Progress counts hundredths of transparency, so a stored 0.5 shows as 50.
        sbDepthTransparent.setMax(100);
        // the same file, key and default as the preview blending reads
        sbDepthTransparent.setProgress(Math.round(100 * context.getSharedPreferences("settings", Context.MODE_PRIVATE)
                .getFloat("settings_preview_depth_transparent", 0.5f)));
        // 600 is in pixels, not dp, so the slider's physical width depends on screen density.
        ViewGroup.LayoutParams sliderParams = new LinearLayout.LayoutParams(600, ViewGroup.LayoutParams.WRAP_CONTENT);
        root.addView(cbAutoExposure);
        root.addView(tvExposure);
        root.addView(sbExposure, sliderParams);
        root.addView(tvDepthTransparent);
        // The copy gives each slider its own LayoutParams object.
        root.addView(sbDepthTransparent, new LinearLayout.LayoutParams(sliderParams));
        cbAutoExposure.setOnCheckedChangeListener((button, checked) -> {
            sbExposure.setEnabled(!checked);
            if (callback != null) {
                callback.onExposureModeChanged(checked);
            }
        });
        SeekBar.OnSeekBarChangeListener sliderListener = new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // setProgress calls report fromUser as false, so the initial values set above are
                // never sent to the callback.
                if (!fromUser || callback == null) {
                    return;
                }
                if (seekBar == sbExposure) {
                    // Undoes the offset: progress 0 becomes exposure 1.
                    callback.onExposureValueChanged(progress + 1);
                } else {
                    // For example, progress 37 becomes 0.37.
                    callback.onDepthTransparentChanged(progress / 100f);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        };
        sbExposure.setOnSeekBarChangeListener(sliderListener);
        sbDepthTransparent.setOnSeekBarChangeListener(sliderListener);
        binding = () -> root;
        // A focusable popup, together with outside touches, lets the back key or a tap outside
        // close it.
        popupWindow = new PopupWindow(root, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setOutsideTouchable(true);
    }

    public void setListener(ColorExposureCallback callback) {
        this.callback = callback;
    }
}
