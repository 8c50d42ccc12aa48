package app.dialogs;

import java.io.File;

import projects.ProjectRepository;
import util.FileSharer;

public class ShareFileCallback implements ProjectRepository.CompressListener {

    public final ShareMethodDialog dialog;

    public ShareFileCallback(ShareMethodDialog shareMethodDialog) {
        this.dialog = shareMethodDialog;
    }

    @Override
    public void onCompressFinished() {
        // Packing failed: the dialog leaves its loading state so the user can try again or close it.
        dialog.binding.getRoot().post(new ShareMethodTask(dialog, 0));
    }

    @Override
    public void onCompressed(File file) {
        ShareMethodDialog shareMethodDialog = this.dialog;
        // The file is handed off first. Then the reset task is posted and dismiss() posts the
        // close task after it, so the UI resets before the dialog closes.
        FileSharer.share(shareMethodDialog.context, file);
        shareMethodDialog.binding.getRoot().post(new ShareMethodTask(shareMethodDialog, 0));
        shareMethodDialog.dismiss();
    }
}
