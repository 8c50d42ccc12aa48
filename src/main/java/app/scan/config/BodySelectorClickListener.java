package app.scan.config;

import android.view.View;

import com.selvetra.crealityscan.R;
import com.selvetra.crealityscan.databinding.DailogBodyRegionSelectorBinding;

/**
 * id 0 selects face and any other id selects body.
 */
public final class BodySelectorClickListener implements View.OnClickListener {
    public final int id;
    public final BodySelectorPopup target;

    public BodySelectorClickListener(BodySelectorPopup bodySelectorPopup, int id) {
        this.id = id;
        this.target = bodySelectorPopup;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        if (this.id != 0) {
            // Selected "Body" mode
            BodySelectorPopup popup = this.target;
            ((DailogBodyRegionSelectorBinding) popup.binding).tvBody.setTextColor(popup.context.getColor(R.color.model_manage_icon_blue));
            ((DailogBodyRegionSelectorBinding) popup.binding).tvFace.setTextColor(popup.context.getColor(R.color.black));
            // The callback must be a ScanSelectionCallback, or the cast fails.
            BodySelectorPopup.BodySelectionCallback callback = popup.selectionCallback;
            String selectedText = ((DailogBodyRegionSelectorBinding) popup.binding).tvBody.getText().toString();
            ((ScanSelectionCallback) callback).onSelectionChanged(selectedText);
            // The pick is reported before dismiss, because closing runs ScanConfigDismissListener,
            // which applies the selection from the row label the callback has just set.
            popup.dismiss(); // Dismiss popup
        } else {
            // Selected "Face" mode
            BodySelectorPopup popup = this.target;
            ((DailogBodyRegionSelectorBinding) popup.binding).tvFace.setTextColor(popup.context.getColor(R.color.model_manage_icon_blue));
            ((DailogBodyRegionSelectorBinding) popup.binding).tvBody.setTextColor(popup.context.getColor(R.color.black));
            BodySelectorPopup.BodySelectionCallback callback = popup.selectionCallback;
            String selectedText = ((DailogBodyRegionSelectorBinding) popup.binding).tvFace.getText().toString();
            ((ScanSelectionCallback) callback).onSelectionChanged(selectedText);
            popup.dismiss(); // Dismiss popup
        }
    }
}
