/*
 * Shows the latest model count from the observed live data as text in the model store screen's
 * counter.
 */
package app.listeners;

import androidx.lifecycle.Observer;

import com.selvetra.crealityscan.ui.ModelStoreActivity;

public class ModelNumberObserver implements Observer<Integer> {

    public final ModelStoreActivity activity;

    public ModelNumberObserver(ModelStoreActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Integer modelNumber) {
        activity.binding.tvModelNumber.setText(String.valueOf(modelNumber));
    }
}
