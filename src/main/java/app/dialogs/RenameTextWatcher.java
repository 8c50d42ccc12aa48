/*
 * Keeps the rename field free of invalid characters and shows the clear-all icon only while the
 * field has text.
 */
package app.dialogs;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

public class RenameTextWatcher implements TextWatcher {
    public final RenameDialog dialog;

    public RenameTextWatcher(RenameDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        String original = s.toString();
        String filtered;
        if (TextUtils.isEmpty(original)) {
            filtered = original;
        } else {
            filtered = RenameDialog.invalidCharPattern.matcher(original).replaceAll("");
        }
        // Replacing the text re-enters this method, but the second pass finds nothing to strip, so
        // setText runs once per edit. For example, typing "a b" leaves "ab" with the cursor after
        // "b".
        if (!TextUtils.equals(original, filtered)) {
            dialog.binding.edtNewName.setText(filtered);
            // keep the cursor at the end of the filtered text
            dialog.binding.edtNewName.setSelection(filtered.length());
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        // INVISIBLE keeps the icon's space, so the layout does not shift when the field is
        // emptied.
        boolean isDeleteAllTxtGone = "".equals(s.toString());
        dialog.binding.ivDeleteAllText.setVisibility(isDeleteAllTxtGone ? View.INVISIBLE : View.VISIBLE);
    }
}
