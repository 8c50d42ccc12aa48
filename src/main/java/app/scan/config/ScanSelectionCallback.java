/*
 * Receives the label picked in the object dropdown (id 0) or body dropdown (any other id) and
 * writes it into the matching row of the config panel. It then reapplies that row's rules, which
 * report the choice and adjust the quality options.
 */
package app.scan.config;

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
                target.binding.tvSelectedObj.setText(selectedOption);
                target.applyObjectSelection();
                break;

            default:
                // Body region selection (Face / Body)
                target.binding.tvSelectedBody.setText(selectedOption);
                target.applyBodySelection();
                break;
        }
    }
}
