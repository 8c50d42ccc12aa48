/*
 * Relays the infrared exposure popup's callbacks to the scan device, reached through the
 * fragment's view model controller, logging each change first. One method sets the exposure time
 * and the other switches auto-exposure on or off.
 */
package ui.listener;

import app.scan.config.IrExposurePopup;
import log.Logger;

import app.scan.viewmodel.ScanViewModel;

public class IrExposureListener implements IrExposurePopup.IrExposureCallback {
    // the preview or the scan screen
    public final BaseBindingFragment<?, ScanViewModel> fragment;

    public IrExposureListener(BaseBindingFragment<?, ScanViewModel> fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onExposureValueChanged(int exposureValue) {
        Logger.debug("Ir onExposureValueChanged: exposureValue = " + exposureValue);
        // The value is passed to the device unchanged; no range check is made here.
        fragment.viewModel.controller.scanDevice.setIrExposureTime(exposureValue);
    }

    @Override
    public void onExposureModeChanged(boolean isAutoExposure) {
        Logger.debug("Ir onExposureModeChanged: isAutoExposure = " + isAutoExposure);
        fragment.viewModel.controller.scanDevice.setIrAutoExposure(isAutoExposure);
    }
}
