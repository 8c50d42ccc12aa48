/*
 * Asks for a new name in a centred dialog sized from the screen width and reports the outcome to a
 * RenameListener. The constructor wires cancel, OK and clear-all clicks to one listener keyed by
 * an action code. It also attaches a watcher that strips invalid characters from the text field,
 * and a dismiss listener that notifies the RenameListener. The initial name is written only in
 * show(), so it passes through the same filter as typed text.
 */
package app.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface.OnDismissListener;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.WindowManager;

import com.selvetra.crealityscan.R;
import app.scan2.PopupLayoutConstants;
import com.selvetra.crealityscan.databinding.DialogRenameModelBinding;

import java.util.regex.Pattern;

public class RenameDialog extends BaseDialog<DialogRenameModelBinding>{

    /**
     * onNameConfirmed receives only non-empty text. onDismiss can arrive twice for one cancel,
     * once from the cancel button and again from the dismiss listener.
     */
    public interface RenameListener {
        void onNameConfirmed(String newName);
        void onDismiss();
    }

    public RenameListener listener;
    public String initialName;

    public RenameDialog(Context context, String initialName, RenameListener listener) {
        this.context = context;
        this.listener = listener;
        this.initialName = initialName;
        binding = DialogRenameModelBinding.inflate(LayoutInflater.from(context));
        dialog = new Dialog(this.context, R.style.dialog_rename_project);
        dialog.setContentView(binding.getRoot());

        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager windowManager = getWindow().getWindowManager();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(displayMetrics);
        WindowManager.LayoutParams attributes = dialog.getWindow().getAttributes();
        dialog.getWindow().setGravity(Gravity.CENTER);
        // Width is the screen width less the horizontal margin on both sides, e.g. 1080 - 2 * 48 =
        // 984 pixels.
        attributes.width = PopupLayoutConstants.screenWidth - context.getResources().getDimensionPixelSize(R.dimen.rename_dialog_margin_horizontal) * 2;
        attributes.y = -2;
        dialog.getWindow().setAttributes(attributes);
        binding.btnCancel.getPaint().setFakeBoldText(true);
        binding.btnCancel.setOnTouchListener(new RenameCancelTouchListener(this));
        // Action codes for the shared click listener: 0 cancel, 1 confirm, 2 clear the text.
        binding.btnCancel.setOnClickListener(new RenameDialogClickListener(this, 0));
        binding.btnOk.setOnTouchListener(new RenameOkTouchListener(this));
        binding.btnOk.setOnClickListener(new RenameDialogClickListener(this, 1));

        OnDismissListener dismissListener = new RenameDismissListener(this);
        if (dialog != null) {
            dialog.setOnDismissListener(dismissListener);
        }

        binding.ivDeleteAllText.setOnClickListener(new RenameDialogClickListener(this, 2));
        binding.edtNewName.addTextChangedListener(new RenameTextWatcher(this));
    }

    @Override
    public void show() {
        super.show();
        // Setting the text here runs the watcher, so an initial name such as "scan 01" appears as
        // "scan01". The cursor is then placed after the last character.
        binding.edtNewName.setText(initialName);
        binding.edtNewName.setSelection(binding.edtNewName.getText().length());
    }


    /**
     * Matches any character outside the CJK ideograph range U+4E00 to U+9FFF, ASCII letters,
     * digits, hyphen and underscore. The watcher removes each match, e.g. "my scan!.v2" becomes
     * "myscanv2".
     */
    public static final Pattern invalidCharPattern = Pattern.compile("[^\\u4E00-\\u9FFFa-zA-Z0-9\\-_]");
}
