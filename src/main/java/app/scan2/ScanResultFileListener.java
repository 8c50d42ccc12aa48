/*
 * Publishes the outcome of packing scan results on the owner's fileEvents: a pair of a timestamped
 * key and the zip file, or null in place of the file when packing failed.
 */
package app.scan2;

import android.util.Pair;

import java.io.File;

import projects.ProjectRepository;

public class ScanResultFileListener implements ProjectRepository.CompressListener {
    public final ScanController owner;

    public ScanResultFileListener(ScanController owner) {
        this.owner = owner;
    }

    @Override
    public void onCompressFinished() {
        // packing failed: no file, so the waiting screen only closes its progress dialog
        owner.fileEvents.postValue(new Pair<>("CompressResultFile_" + System.currentTimeMillis(), null));
    }

    @Override
    public void onCompressed(File zipFile) {
        // The timestamp keeps consecutive results distinct, even when the same file is reported
        // twice.
        owner.fileEvents.postValue(new Pair<>("CompressResultFile_"
                + System.currentTimeMillis(), zipFile));
    }
}
