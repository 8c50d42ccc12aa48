/*
 * Handles a tap on one of the two entries in the body-region dropdown. It paints the tapped entry
 * blue and the other black, passes the tapped entry's label to the popup's selection callback,
 * then closes the dropdown. Id 0 means the face entry and any other id means the body entry.
 */
package app.scan.config;

import android.view.View;

import com.selvetra.crealityscan.R;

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
            target.binding.tvBody.setTextColor(target.context.getColor(R.color.model_manage_icon_blue));
            target.binding.tvFace.setTextColor(target.context.getColor(R.color.black));
            BodySelectorPopup.BodySelectionCallback callback = target.selectionCallback;
            String selectedText = target.binding.tvBody.getText().toString();
            ((ScanSelectionCallback) callback).onSelectionChanged(selectedText);
            target.dismiss(); // Dismiss popup
        } else {
            // Selected "Face" mode
            target.binding.tvFace.setTextColor(target.context.getColor(R.color.model_manage_icon_blue));
            target.binding.tvBody.setTextColor(target.context.getColor(R.color.black));
            BodySelectorPopup.BodySelectionCallback callback = target.selectionCallback;
            String selectedText = target.binding.tvFace.getText().toString();
            ((ScanSelectionCallback) callback).onSelectionChanged(selectedText);
            target.dismiss(); // Dismiss popup
        }
    }
}
