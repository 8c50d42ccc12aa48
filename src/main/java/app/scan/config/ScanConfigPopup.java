package app.scan.config;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

import app.listeners.MainPageCallbacks;

import com.selvetra.crealityscan.R;
import com.selvetra.crealityscan.databinding.PopwindowModelConfigBinding;

/**
 * ScanConfigPopup is a container dialog that holds all scanning-related configuration options.
 * It includes options like object selection, body selection, geometry/texture mode, quality presets,
 * and color mapping preferences.
 */
public class ScanConfigPopup extends BasePopup<PopwindowModelConfigBinding> {

    public int popupWidth, popupHeight, yOffset = 0;
    /**
     * While true, both apply methods keep high quality disabled.
     */
    public boolean highQualityLocked = false;
    public ScanParamCallback scanParamListener;
    public ScanConfigMainCallback mainPageCallback;
    public ObjectSelectorPopup objectSelector;
    public BodySelectorPopup bodySelector;


    /** Callback to notify external listeners of configuration changes. */
    public interface ScanParamCallback {
    }

    /** Callback for showing/hiding blur background in the main activity. */
    public interface ScanConfigMainCallback {
    }

    /**
     * Constructor to initialize the scan configuration popup with given size and callback.
     *
     * @param context Context used to inflate the layout
     * @param width Width of the popup
     * @param height Height of the popup
     * @param scanParamCallback Callback for scan parameter updates
     */
    public ScanConfigPopup(Context context, int width, int height, ScanParamCallback scanParamCallback) {
        this.context = context;
        this.popupWidth = width;
        this.popupHeight = height;
        this.scanParamListener = scanParamCallback;

        this.binding = PopwindowModelConfigBinding.inflate(LayoutInflater.from(context));
        // Measured up front so sizes are known before the first show.
        binding.getRoot().measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        popupWindow = new PopupWindow(binding.getRoot(), popupWidth, popupHeight);

        // Assign listeners to each option
        binding.ivScanConfigControl.setOnClickListener(new ScanConfigClickListener(this, 0));
        binding.clScanObjObject.setOnClickListener(new ScanConfigClickListener(this, 1));
        binding.clScanObjBody.setOnClickListener(new ScanConfigClickListener(this, 2));
        binding.clFeatureTypeGeometry.setOnClickListener(new ScanConfigClickListener(this, 3));
        binding.clFeatureTypeTexture.setOnClickListener(new ScanConfigClickListener(this, 4));
        binding.clFast.setOnClickListener(new ScanConfigClickListener(this, 5));
        binding.clScanHighQuality.setOnClickListener(new ScanConfigClickListener(this, 6));
        binding.clColorMapped.setOnClickListener(new ScanConfigClickListener(this, 7));
        binding.clNoMapping.setOnClickListener(new ScanConfigClickListener(this, 8));

        // Transparent background. With outside touch and focus enabled, a tap outside or the back
        // key closes the panel.
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        ScanConfigDismissListener onDismissListener = new ScanConfigDismissListener(this, 0);
        popupWindow.setOnDismissListener(onDismissListener);
        popupWindow.setAnimationStyle(R.style.popwindow_animation);

        binding.getRoot().setOnTouchListener(new PopupDragTouchListener(this));

        // Create nested popups for object/body selection
        objectSelector = new ObjectSelectorPopup(context, new ScanSelectionCallback(this, 0));
        // Set after the selectors are built, replacing any dismiss listener they set themselves.
        ScanConfigDismissListener objectDismissListener = new ScanConfigDismissListener(this, 1);
        objectSelector.popupWindow.setOnDismissListener(objectDismissListener);
        bodySelector = new BodySelectorPopup(context, new ScanSelectionCallback(this, 1));
        ScanConfigDismissListener bodyDismissListener = new ScanConfigDismissListener(this, 2);
        bodySelector.popupWindow.setOnDismissListener(bodyDismissListener);
    }

    /**
     * Enables or disables a specific scan option (e.g., fast, high quality)
     * and updates the text and icon color accordingly.
     */
    public final void setOptionEnabled(View view, boolean isEnabled) {
        // The clickable flag doubles as the enabled state. If it already matches, nothing is
        // recolored, so an option shown as selected stays blue when enabled again. Only clFast and
        // clScanHighQuality are handled; any other view is ignored.
        if(view.isClickable() == isEnabled) return;
        int textColorRes = isEnabled ? R.color.black : R.color.scan_config_disable_color;

        int color = context.getColor(textColorRes);
        if (view.equals(binding.clFast)){
            binding.clFast.setClickable(isEnabled);
            binding.tvScanFast.setTextColor(color);
            binding.ivScanFast.setColorFilter(color);
        }else if (view.equals(binding.clScanHighQuality)){
            binding.clScanHighQuality.setClickable(isEnabled);
            binding.tvScanHighQuality.setTextColor(color);
            binding.ivScanHighQuality.setColorFilter(color);
        }
    }

    /**
     * Applies body selection logic (e.g., force "fast" mode for full body).
     */
    public final void applyBodySelection(){
        // Fast mode is always available for body scans
        setOptionEnabled(binding.clFast, true);
        ((MainPageCallbacks) scanParamListener).onConfigChanged(0, TextUtils.equals(context.getString(R.string.scan_face), binding.tvSelectedBody.getText().toString())?0:4);
        // High quality stays available unless scanning a full body or locked
        if (!TextUtils.equals(context.getString(R.string.scan_human_body), binding.tvSelectedBody.getText().toString()) && !highQualityLocked) {
            // A face label reports subject 0 and any other label reports 4. High quality is
            // enabled for any label except the full-body one, unless it is locked.
            setOptionEnabled(binding.clScanHighQuality,true);
        }else {
            // Force fast mode
            binding.clFast.callOnClick();
            // The fast handler runs before high quality is disabled: it first sets high quality to
            // black, then setOptionEnabled grays it.
            setOptionEnabled(binding.clScanHighQuality,false);
        }
    }
    /**
     * Applies object size selection logic (e.g., small objects force high quality mode).
     */
    public final void applyObjectSelection() {
        // High quality is enabled again on every call unless locked, so an earlier small-object
        // pick does not leave it disabled.
        setOptionEnabled(binding.clScanHighQuality,!highQualityLocked);
         if (TextUtils.equals(binding.tvSelectedObj.getText().toString(), context.getString(R.string.scan_small_obj))) {
            ((MainPageCallbacks) scanParamListener).onConfigChanged(0, 1);
            if (highQualityLocked) {
                // High quality is locked, so fast stays available and is picked instead.
                setOptionEnabled(binding.clFast,true);
                binding.clFast.callOnClick();
            } else {
                // Small objects force high quality. The handler reports group 2 value 1 and, since
                // fast is still enabled here, colors fast black before it is disabled.
                binding.clScanHighQuality.callOnClick();
                setOptionEnabled(binding.clFast,false);
            }
        }else{
            // Middle reports subject 2 and large 3. An unmatched label reports no subject but
            // still enables fast.
            if (TextUtils.equals(binding.tvSelectedObj.getText().toString(), context.getString(R.string.scan_middle_obj))) {
                ((MainPageCallbacks) scanParamListener).onConfigChanged(0, 2);
            }else  if (TextUtils.equals(binding.tvSelectedObj.getText().toString(), context.getString(R.string.scan_large_obj))) {
                ((MainPageCallbacks) scanParamListener).onConfigChanged(0, 3);
            }
             setOptionEnabled(binding.clFast,true);
        }

    }
}
