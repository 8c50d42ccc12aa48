/*
 * ProjectViewModel with only a pass-through constructor.
 */
package app.scan.viewmodel;

import android.app.Application;

public class ScanProjectViewModel extends ProjectViewModel {
    public ScanProjectViewModel(Application application) {
        super(application);
    }
}
