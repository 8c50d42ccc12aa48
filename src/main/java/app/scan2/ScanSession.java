/*
 * Holds pendingFiles, where DeviceResultFileListener posts packed result files; the constructor
 * calls the device-level ScanController.getInstance and discards the returned value.
 */
package app.scan2;

import android.content.Context;
import android.util.Pair;

import java.io.File;

import app.scan.ScanController;
import livedata.VersionedLiveData;

public class ScanSession {
    public static ScanSession instance;
    public Context context;

    public VersionedLiveData<Pair<String, File>> pendingFiles = new VersionedLiveData<>();

    public ScanSession(Context context) {
        this.context = context;
        ScanController.getInstance(context);
    }
}
