/*
 * Each call inflates a new ob_toast view, puts the message into tvToastMessage and shows it as the
 * view of a new Toast; showToast only forwards to show. The duration goes straight to Toast, as
 * Toast.LENGTH_SHORT or LENGTH_LONG.
 */
package app.toast;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.Toast;

import com.selvetra.crealityscan.databinding.ObToastBinding;

/** Shows a message in the app's own toast view (layout ob_toast). */
public class ToastUtils {

    public static void show(Context context, String message, int duration) {
        ObToastBinding binding = ObToastBinding.inflate(LayoutInflater.from(context));
        binding.tvToastMessage.setText(message);
        Toast toast = new Toast(context.getApplicationContext());
        toast.setView(binding.getRoot());
        toast.setDuration(duration);
        toast.show();
    }

    public static void showToast(Context context, String message, int duration) {
        show(context, message, duration);
    }
}
