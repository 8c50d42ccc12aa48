/*
 * Relays the color exposure popup's callbacks. Exposure time and auto-exposure changes go straight
 * to the scan device, reached through the fragment's view model controller, while depth
 * transparency changes go to the view model. Each change is logged before it is applied.
 */
package ui.listener;

import app.scan.config.ColorExposurePopup;
import log.Logger;

import app.scan.viewmodel.ScanViewModel;

public class ColorExposureListener implements ColorExposurePopup.ColorExposureCallback {
    // the preview or the scan screen
    public final BaseBindingFragment<?, ScanViewModel> fragment;

    public ColorExposureListener(BaseBindingFragment<?, ScanViewModel> fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onExposureValueChanged(int exposureValue) {
        Logger.debug("Color onExposureValueChanged: exposureValue = " + exposureValue);
        // The value is passed to the device unchanged; no range check is made here.
        fragment.viewModel.controller.scanDevice.setColorExposureTime(exposureValue);
    }

    @Override
    public void onExposureModeChanged(boolean isAutoExposure) {
        Logger.debug("Color onExposureModeChanged: isAutoExposure = " + isAutoExposure);
        fragment.viewModel.controller.scanDevice.setColorAutoExposure(isAutoExposure);
    }

    @Override
    public void onDepthTransparentChanged(float transparent) {
        Logger.debug("onDepthTransparentChanged: transparent = " + transparent);
        fragment.viewModel.setPreviewDepthTransparency(transparent);
    }
}
