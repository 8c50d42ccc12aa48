package app.scan.config;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.selvetra.crealityscan.databinding.DailogBodyRegionSelectorBinding;

/**
 * Dropdown for the body region; ScanConfigPopup owns it and sets its dismiss listener.
 */
public class BodySelectorPopup extends BasePopup<DailogBodyRegionSelectorBinding> {
    public BodySelectionCallback selectionCallback;
    // Callback interface to notify selected body type
    public interface BodySelectionCallback {
    }
    public BodySelectorPopup(Context context, BodySelectionCallback callback) {
        this.context = context;
        this.selectionCallback = callback;

        // Inflate the layout using ViewBinding
        this.binding = DailogBodyRegionSelectorBinding.inflate(LayoutInflater.from(context));
        // Measured here so ScanConfigClickListener can center the dropdown from its measured width
        // before the first show.
        binding.getRoot().measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);

        // Assign click listeners to "Face" and "Body" options
        binding.clFace.setOnClickListener(new BodySelectorClickListener(this,0));
        binding.clBody.setOnClickListener(new BodySelectorClickListener(this,1));

        // Initialize and configure the popup window
        this.popupWindow = new PopupWindow(binding.getRoot(),
                ConstraintLayout.LayoutParams.WRAP_CONTENT,
                ConstraintLayout.LayoutParams.WRAP_CONTENT);

        popupWindow.setOutsideTouchable(true); // Dismiss when tapping outside
        // Focusable so the back key also closes the dropdown.
        popupWindow.setFocusable(true);
    }

}
