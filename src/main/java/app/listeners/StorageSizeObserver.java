/*
 * Splits a storage size string into a number and a one-character unit for the model store screen.
 */
package app.listeners;

import androidx.lifecycle.Observer;

import com.selvetra.crealityscan.R;
import com.selvetra.crealityscan.ui.ModelStoreActivity;

public class StorageSizeObserver implements Observer<String> {

    public final ModelStoreActivity activity;

    public StorageSizeObserver(ModelStoreActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(String storageSize) {
        // Strings of three or more characters split before the last character, e.g. "12M" gives
        // "12" and "M"; shorter ones show "0" with the default unit.
        String size = storageSize.length() > 2 ? storageSize.substring(0, storageSize.length() - 1) : "0";
        String unit = storageSize.length() > 2 ? storageSize.substring(storageSize.length() - 1) : activity.getResources().getString(R.string.storage_space_unit);
        activity.binding.tvStoreMemory.setText(size);
        activity.binding.tvStoreMemoryUnit.setText(unit);
    }
}
