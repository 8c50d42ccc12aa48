/*
 * Opens the delete-all confirmation: it captures the screen, blurs the capture into the background
 * image view, and then shows a cancelable notification dialog whose DeleteAllDialogListener
 * callback hides that view on dismiss.
 */
package app.listeners;

import android.graphics.Bitmap;
import android.view.View;

import com.selvetra.crealityscan.R;
import com.selvetra.crealityscan.ui.ModelStoreActivity;

import app.dialogs.NotificationDialog;
import app.context.ContextUtils;

public class DeleteAllClickListener implements View.OnClickListener {
    public final ModelStoreActivity activity;

    public DeleteAllClickListener(ModelStoreActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Bitmap bitmap = ContextUtils.blurBitmap(activity, ContextUtils.captureScreen(activity), 5);
        activity.binding.ivBgBlur.setVisibility(View.VISIBLE);
        activity.binding.ivBgBlur.setImageBitmap(bitmap);
        NotificationDialog.Builder builder = new NotificationDialog.Builder(activity);
        // Cancelable, so the user can back out; cancel does nothing in the callback, while dismiss
        // still clears the blur.
        builder.cancelable = true;
        builder.message = activity.getString(R.string.setting_if_delete_all_models);
        builder.okText = activity.getString(R.string.delete);
        builder.callback = new DeleteAllDialogListener(activity);
        builder.build().show();
    }
}
