/*
 * One click listener shared by several model store controls, with clickType choosing the action.
 * Types 0 and 1 copy the current or old store location text to the clipboard and toast success.
 * Any other value opens the backup confirmation dialog over a blurred screenshot of the activity.
 */
package app.listeners;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.Toast;

import com.selvetra.crealityscan.R;
import com.selvetra.crealityscan.ui.ModelStoreActivity;

import app.dialogs.NotificationDialog;
import app.context.ContextUtils;
import app.toast.ToastUtils;
import projects.ProjectStorage;

public final class ModelStoreClickListener implements View.OnClickListener {

    /**
     * Fixed per instance; every value other than 0 and 1 falls to the backup branch, so e.g. 2 and
     * 7 behave alike.
     */
    public final int clickType;
    public final ModelStoreActivity activity;

    public ModelStoreClickListener(ModelStoreActivity activity, int clickType) {
        this.clickType = clickType;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (this.clickType) {
            case 0:
                // Store location
                ClipboardManager mClipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
                // Copies the label's current text, so it reflects whatever the screen shows at
                // click time.
                ClipData mClipData = ClipData.newPlainText("text", activity.binding.tvStoreLocation.getText().toString());
                mClipboard.setPrimaryClip(mClipData);
                ToastUtils.showToast(activity, activity.getString(R.string.copy_successfully), Toast.LENGTH_SHORT);
                break;
            case 1:
                // Old store location
                ClipboardManager mOldLocationClipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData mOldLocationClipData = ClipData.newPlainText("text", activity.binding.tvOldStoreLocation.getText().toString());
                mOldLocationClipboard.setPrimaryClip(mOldLocationClipData);
                ToastUtils.showToast(activity, activity.getString(R.string.copy_successfully), Toast.LENGTH_SHORT);
                break;
            default:
                // Backup projects
                Bitmap blurBitmap = ContextUtils.blurBitmap(activity, ContextUtils.captureScreen(activity),5);
                activity.binding.ivBgBlur.setVisibility(View.VISIBLE);
                activity.binding.ivBgBlur.setImageBitmap(blurBitmap);
                NotificationDialog.Builder backupDialog = new NotificationDialog.Builder(activity);
                backupDialog.cancelable = true;
                // The message names the documents projects directory as the backup target; the
                // dialog can be cancelled, and confirming runs BackupProjectDialogListener.
                backupDialog.message = activity.getString(R.string.setting_backup_path_notice, ProjectStorage.documentsProjectsDir);
                backupDialog.okText = activity.getString(R.string.setting_backup);
                backupDialog.callback = new BackupProjectDialogListener(activity);
                backupDialog.build().show();
                break;
        }
    }

}
