package app.scan.config;

import com.selvetra.crealityscan.databinding.PopwindowModelConfigBinding;

/**
 * Receives a pick from either dropdown: id 0 is the object size, any other id the body region.
 */
public final class ScanSelectionCallback implements ObjectSelectorPopup.ObjectSelectionCallback, BodySelectorPopup.BodySelectionCallback {
    public final int id;
    public final ScanConfigPopup target;

    public ScanSelectionCallback(ScanConfigPopup scanPopup, int id) {
        this.id = id;
        this.target = scanPopup;
    }

    public final void onSelectionChanged(String selectedOption) {
        switch (this.id) {
            case 0:
                // Object size selection (Small / Medium / Large)
                ScanConfigPopup popup = this.target;
                ((PopwindowModelConfigBinding) popup.binding).tvSelectedObj.setText(selectedOption);
                // The label is written first because the apply methods decide the mode from that
                // label text.
                popup.applyObjectSelection();
                break;

            default:
                // Body region selection (Face / Body)
                ScanConfigPopup bodyPopup = this.target;
                ((PopwindowModelConfigBinding) bodyPopup.binding).tvSelectedBody.setText(selectedOption);
                bodyPopup.applyBodySelection();
                break;
        }
    }
}
