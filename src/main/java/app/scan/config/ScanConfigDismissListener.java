/*
 * Reacts to the config panel and its two dropdowns closing. Closing the panel closes both
 * dropdowns and tells the main activity to hide its blur layer and show the scan-config bar again.
 * Closing a dropdown undoes that row's highlight and reapplies the object or body rules, which may
 * enable, disable or pick the fast and high-quality options.
 */
package app.scan.config;

import android.view.Gravity;
import android.view.View;
import android.widget.PopupWindow;

import app.listeners.MainPageDialogCallback;

import com.selvetra.crealityscan.R;


/**
 * Dismiss handler shared by the settings panel (id 0), its object dropdown (1) and its body
 * dropdown (2). The target's runtime type must fit the id or
 * the cast fails.
 */
public final class ScanConfigDismissListener implements PopupWindow.OnDismissListener {
    public final int id;
    /**
     * The panel's constructor passes the ScanConfigPopup itself for all three ids, even where the
     * listener is set on a dropdown's window, because those cases update the panel's rows.
     */
    public final Object target;

    public ScanConfigDismissListener(BasePopup popup, int id) {
        this.id = id;
        this.target = popup;
    }

    @Override // android.widget.PopupWindow.OnDismissListener
    public final void onDismiss() {
        switch (this.id) {
            case 0:
                // Dismiss from ScanConfigPopup
                ScanConfigPopup popup = (ScanConfigPopup) this.target;

                // Dismiss sub-popups
                if (popup.bodySelector != null) {
                    popup.bodySelector.dismiss();
                }
                if (popup.objectSelector != null) {
                    popup.objectSelector.dismiss();
                }

                // Notify main screen
                if (popup.mainPageCallback != null) {
                    // mainPageCallback must be a MainPageDialogCallback at run time; its
                    // activity's binding holds the two views toggled here.
                    MainPageDialogCallback callback = (MainPageDialogCallback) popup.mainPageCallback;
                    callback.activity.binding.ivBgBlur.setVisibility(View.GONE);
                    callback.activity.binding.llScanConfig.setVisibility(View.VISIBLE);
                }
                break;

            case 1:
                // Dismiss from ObjectSelectorPopup (e.g., "Small", "Medium", "Large")
                ScanConfigPopup objectPopup = (ScanConfigPopup) this.target;

                objectPopup.binding.tvSelectedObj.setGravity(Gravity.LEFT);
                objectPopup.binding.clScanObjObject.setBackground(null); // Remove highlight
                objectPopup.binding.ivObjSelected.setImageDrawable(objectPopup.context.getDrawable(R.drawable.ic_scan_config_sp_no_select));
                // The icon returns to its unselected image but keeps the blue tint, and the row
                // text keeps the blue color set when the dropdown opened.
                objectPopup.binding.ivObjSelected.setColorFilter(objectPopup.context.getColor(R.color.model_manage_icon_blue));
                objectPopup.applyObjectSelection();
                break;

            case 2:
                // Dismiss from BodySelectorPopup
                ScanConfigPopup bodyPopup = (ScanConfigPopup) this.target;

                bodyPopup.binding.tvSelectedBody.setGravity(Gravity.LEFT);
                bodyPopup.binding.clScanObjBody.setBackground(null); // Remove highlight
                bodyPopup.binding.ivBodySelected.setImageDrawable(bodyPopup.context.getDrawable(R.drawable.ic_scan_config_sp_no_select));
                bodyPopup.binding.ivBodySelected.setColorFilter(bodyPopup.context.getColor(R.color.model_manage_icon_blue));
                bodyPopup.applyBodySelection();
                break;

            default:
                break;
        }
    }
}
