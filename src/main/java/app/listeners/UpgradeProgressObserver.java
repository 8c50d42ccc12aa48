/*
 * Writes firmware upgrade progress into the upgrade progress dialog as a percentage, e.g. 42
 * becomes "42%" inside the progress message.
 */
package app.listeners;

import androidx.lifecycle.Observer;

import com.selvetra.crealityscan.R;
import com.selvetra.crealityscan.ui.MainPageActivity;

import app.scan.config.ConfirmDialog;

public class UpgradeProgressObserver implements Observer<Integer> {

    public final MainPageActivity activity;

    public UpgradeProgressObserver(MainPageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Integer progress) {
        int value = progress;
        ConfirmDialog upgradeProgressDialog = activity.upgradeProgressDialog;
        // The text is stored on the dialog as loadingText as well as set on its label, keeping
        // both in step.
        String text = upgradeProgressDialog.loadingText =
                activity.getString(R.string.device_firmware_upgrade_progress, value + "%");
        upgradeProgressDialog.binding.tvLoadingText.setText(text);
    }

}
