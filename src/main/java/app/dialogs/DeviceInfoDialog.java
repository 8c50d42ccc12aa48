/*
 * Builds a BaseDialog from the device-info layout, using the BlurActivityTheme style and a
 * transparent window background. It sets no listeners, so the caller opens and closes it through
 * BaseDialog's show and dismiss.
 */
package app.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;

import com.selvetra.crealityscan.R;
import com.selvetra.crealityscan.databinding.DialogDeviceInfoBinding;

public class DeviceInfoDialog extends BaseDialog<DialogDeviceInfoBinding> {
    public DeviceInfoDialog(Context context) {
        this.context = context;
        this.binding = DialogDeviceInfoBinding.inflate(LayoutInflater.from(context));
        this.dialog = new Dialog(this.context, R.style.BlurActivityTheme);
        this.dialog.setContentView(this.binding.getRoot());
        this.dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }
}
