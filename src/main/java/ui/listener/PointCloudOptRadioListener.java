/*
 * Radio group listener for the point cloud optimisation settings, where kind picks the setting to
 * refresh: 0 fill holes, 1 seal, any other the output format. The group and checked id are
 * ignored, and each update method is called without them.
 */
package ui.listener;

import android.widget.RadioGroup;

import com.selvetra.crealityscan.ui.fragments.PointCloudOptFragment;

public final class PointCloudOptRadioListener implements RadioGroup.OnCheckedChangeListener {
    public final int kind;
    public final PointCloudOptFragment fragment;

    public PointCloudOptRadioListener(PointCloudOptFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (this.kind) {
            case 0:
                this.fragment.updateFillHoleConfig();
                return;
            case 1:
                this.fragment.updateSealConfig();
                return;
            default:
                this.fragment.updateFormatConfig();
                return;
        }
    }
}
