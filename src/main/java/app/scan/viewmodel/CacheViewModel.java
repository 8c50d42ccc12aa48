/*
 * Project view model that also gets the process-wide ScanSession, creating it from the application
 * context when none exists yet, and keeps it in session.
 */
package app.scan.viewmodel;

import android.app.Application;
import android.content.Context;

import app.scan2.ScanSession;

public class CacheViewModel extends ProjectViewModel {
    public ScanSession session;

    public CacheViewModel(Application application) {
        super(application);
        Context context = application.getApplicationContext();
        if (ScanSession.instance == null) {
            synchronized (ScanSession.class) {
                ScanSession.instance = new ScanSession(context);
            }
        }
        session = ScanSession.instance;
    }
}
