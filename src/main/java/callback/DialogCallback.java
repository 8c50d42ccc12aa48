package callback;

/** What a dialog reports: its confirm and cancel buttons, and its closing. */
public interface DialogCallback {
    void onConfirm();

    void onCancel();

    void onDismiss();
}
