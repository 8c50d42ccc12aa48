package ui.listener;

import app.scan.config.IrExposurePopup;
import log.Logger;

import com.selvetra.crealityscan.ui.fragments.PreviewFragment;

public class IrExposureListener implements IrExposurePopup.IrExposureCallback {
    public final PreviewFragment fragment;

    public IrExposureListener(PreviewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onExposureValueChanged(int exposureValue) {
        // Each change is logged, then passed straight to the scan device.
        Logger.debug("Ir onExposureValueChanged: exposureValue = " + exposureValue);
        fragment.viewModel.controller.scanDevice.setIrExposureTime(exposureValue);
    }

    @Override
    public void onExposureModeChanged(boolean isAutoExposure) {
        Logger.debug("Ir onExposureModeChanged: isAutoExposure = " + isAutoExposure);
        fragment.viewModel.controller.scanDevice.setIrAutoExposure(isAutoExposure);
    }
}
