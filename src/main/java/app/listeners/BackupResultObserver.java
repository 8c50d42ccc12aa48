/*
 * Reacts to the outcome of a project backup on the model store screen. On success it refreshes the
 * shown backup time and toasts completion, and on failure it toasts a failure notice. In both
 * cases it then closes the loading dialog if one exists.
 */
package app.listeners;

import android.widget.Toast;

import androidx.lifecycle.Observer;

import com.selvetra.crealityscan.R;
import com.selvetra.crealityscan.ui.ModelStoreActivity;

import app.toast.ToastUtils;
import log.Logger;

public class BackupResultObserver implements Observer<Boolean> {

    public final ModelStoreActivity activity;

    public BackupResultObserver(ModelStoreActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Boolean result) {
        Logger.debug("backup project result:" + result);
        if (result) {
            activity.refreshBackupTime();
            ToastUtils.showToast(activity, activity.getString(R.string.backup_complete), Toast.LENGTH_LONG);
        } else {
            ToastUtils.showToast(activity, activity.getString(R.string.setting_backup_failed_notice), Toast.LENGTH_LONG);
        }
        if (activity.loadingDialog != null) {
            activity.loadingDialog.dismiss();
        }
    }
}
