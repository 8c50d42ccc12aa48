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
        // The file is handed off first. Then the reset task is posted and dismiss() posts the
        // close task after it, so the UI resets before the dialog closes.
        FileSharer.share(dialog.context, file);
        dialog.binding.getRoot().post(new ShareMethodTask(dialog, 0));
        dialog.dismiss();
    }
}
