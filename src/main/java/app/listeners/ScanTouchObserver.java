/*
 * Turns touch dispatch in the scan window on or off from the Boolean in each emitted pair; the
 * pair's string is ignored.
 */
package app.listeners;

import android.util.Pair;

import androidx.lifecycle.Observer;

import com.selvetra.crealityscan.ui.ScanActivity;

public class ScanTouchObserver implements Observer<Pair<String, Boolean>> {
    private final ScanActivity activity;

    public ScanTouchObserver(ScanActivity scanActivity) {
        activity = scanActivity;
    }

    @Override
    public void onChanged(Pair<String, Boolean> pair) {
        activity.binding.eglvScanWindow.setDispatchTouchEvent(pair.second);
    }
}
