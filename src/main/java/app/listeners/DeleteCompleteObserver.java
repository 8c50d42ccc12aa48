/*
 * Resets the model store summary after a delete finishes: it closes any loading dialog, sets the
 * model count and storage size to zero, restores the default unit and toasts completion.
 */
package app.listeners;

import android.widget.Toast;

import androidx.lifecycle.Observer;

import com.selvetra.crealityscan.R;
import com.selvetra.crealityscan.ui.ModelStoreActivity;

import app.toast.ToastUtils;

public class DeleteCompleteObserver implements Observer<Boolean> {

    public final ModelStoreActivity activity;

    public DeleteCompleteObserver(ModelStoreActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Boolean isCheck) {
        // A false value does nothing at all, so the loading dialog stays open.
        if (isCheck) {
            if (activity.loadingDialog != null) {
                activity.loadingDialog.dismiss();
            }
            activity.binding.tvModelNumber.setText("0");
            activity.binding.tvStoreMemory.setText("0");
            activity.binding.tvStoreMemoryUnit.setText(activity.getResources().getString(R.string.storage_space_unit));
            ToastUtils.showToast(activity, activity.getString(R.string.delete_complete), Toast.LENGTH_LONG);
        }
    }

}
