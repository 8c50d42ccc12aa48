/*
 * Reports the end of result packing on the session's pendingFiles as a pair of a timestamped key
 * and the zip file, or null in place of the file when packing failed.
 */
package app.scan2;

import android.util.Pair;

import java.io.File;

import projects.ProjectRepository;

public class DeviceResultFileListener implements ProjectRepository.CompressListener {
    public final ScanSession session;

    public DeviceResultFileListener(ScanSession session) {
        this.session = session;
    }


    @Override
    public void onCompressFinished() {
        // Packing failed: no file, so the screen only leaves its compressing state.
        session.pendingFiles.postValue(new Pair<>("CompressResultFile_" + System.currentTimeMillis(), null));
    }

    @Override
    public void onCompressed(File zipFile) {
        // The millisecond suffix makes each key unique, so two results in a row are still distinct
        // values.
        session.pendingFiles.postValue(new Pair<>("CompressResultFile_" + System.currentTimeMillis(), zipFile));
    }
}
