/*
 * Routes every tap on the scan config panel to one handler, chosen by the id the panel gave it. Id
 * 0 closes the panel, and ids 1 and 2 open or close the object and body dropdowns. Ids 3 to 8 pick
 * one option from each pair: geometry or texture, fast or high quality, color or no mapping.
 * Picking an option paints it blue and its partner black, then reports onConfigChanged(group,
 * value) through the panel's scanParamListener. Group 1 is feature type, 2 is quality and 3 is
 * mapping; value 0 is the first option of the pair and 1 the second.
 */
package app.scan.config;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import app.listeners.MainPageCallbacks;

import com.selvetra.crealityscan.R;

public final class ScanConfigClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick. The panel wires ids 0 to 8, and any id outside 0 to 7 runs
     * the default no-mapping branch.
     */
    public final int id;
    public final ScanConfigPopup target;

    public ScanConfigClickListener(ScanConfigPopup target, int id) {
        this.id = id;
        this.target = target;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.id) {
            // Closing the panel runs ScanConfigDismissListener with id 0, which also closes both
            // dropdowns and restores the main screen's views.
            case 0:
                // Dismiss config panel
                this.target.dismiss();
                break;

            case 1:
                // Show or hide object dropdown
                // A second tap on the row closes the open dropdown instead of showing it again.
                // Closing runs the object case of ScanConfigDismissListener, which undoes the
                // highlight set below.
                if (target.objectSelector != null && target.objectSelector.isShowing()) {
                    target.objectSelector.dismiss();
                } else {
                    // Gives the object row its background, selected icon and blue text and tints,
                    // and turns the body row's parts plain and black so that row shows as not
                    // selected.
                    target.binding.clScanObjObject.setBackground(target.context.getDrawable(R.drawable.bg_object_select));
                    target.binding.clScanObjBody.setBackground(null);
                    target.binding.ivObjSelected.setImageDrawable(target.context.getDrawable(R.drawable.ic_scan_config_sp_selected));
                    target.binding.ivBodySelected.setImageDrawable(target.context.getDrawable(R.drawable.ic_scan_config_sp_no_select));
                    target.binding.tvSelectedBody.setTextColor(target.context.getColor(R.color.black));
                    target.binding.ivBody.setColorFilter(target.context.getColor(R.color.black));
                    target.binding.ivBodySelected.setColorFilter(target.context.getColor(R.color.black));
                    target.binding.tvSelectedObj.setTextColor(target.context.getColor(R.color.model_manage_icon_blue));
                    // The text is centered only while the dropdown is open; the object dismiss
                    // handling sets it back to left gravity.
                    target.binding.tvSelectedObj.setGravity(Gravity.CENTER);
                    target.binding.ivObject.setColorFilter(target.context.getColor(R.color.model_manage_icon_blue));
                    target.binding.ivObjSelected.setColorFilter(target.context.getColor(R.color.model_manage_icon_blue));
                    // Highlight the currently selected entry in the dropdown
                    ObjectSelectorPopup objectPopup = target.objectSelector;
                    String selectedObj = target.binding.tvSelectedObj.getText().toString();
                    // The dropdown entry is found by comparing the row's shown text with the
                    // string resources. If the text equals none of them, no entry turns blue, and
                    // entries that do not match are not reset here.
                    if (TextUtils.equals(selectedObj, objectPopup.context.getString(R.string.scan_small_obj))) {
                        objectPopup.binding.tvSmallObj.setTextColor(objectPopup.context.getColor(R.color.model_manage_icon_blue));
                    } else if (TextUtils.equals(selectedObj, objectPopup.context.getString(R.string.scan_middle_obj))) {
                        objectPopup.binding.tvMiddleObj.setTextColor(objectPopup.context.getColor(R.color.model_manage_icon_blue));
                    } else if (TextUtils.equals(selectedObj, objectPopup.context.getString(R.string.scan_large_obj))) {
                        objectPopup.binding.tvBigObj.setTextColor(objectPopup.context.getColor(R.color.model_manage_icon_blue));
                    }
                    // The x offset uses the row's laid-out width, so the row must already be laid
                    // out for the centering to hold. At width 0 a 240 px dropdown gets x = 0 - 120
                    // = -120.
                    View objectRow = target.binding.clScanObjObject;
                    // Centers the dropdown under the row: x = half the row width minus half the
                    // dropdown width. For a 400 px row and a 240 px dropdown, that is 200 - 120 =
                    // 80.
                    objectPopup.showAsDropDown(objectRow, (objectRow.getWidth() / 2) - (objectPopup.binding.getRoot().getMeasuredWidth() / 2), 0, Gravity.BOTTOM);
                }
                break;

            case 2:
                // Show or hide body dropdown
                // Same toggle as the object row; closing runs the body case of the dismiss
                // handling.
                if (target.bodySelector != null && target.bodySelector.isShowing()) {
                    target.bodySelector.dismiss();
                } else {
                    // Mirror of the object case: the body row gets the highlight, and the object
                    // row's text, icons and background go back to plain.
                    target.binding.clScanObjBody.setBackground(target.context.getDrawable(R.drawable.bg_body_select));
                    target.binding.clScanObjObject.setBackground(null);
                    target.binding.ivBodySelected.setImageDrawable(target.context.getDrawable(R.drawable.ic_scan_config_sp_selected));
                    target.binding.ivObjSelected.setImageDrawable(target.context.getDrawable(R.drawable.ic_scan_config_sp_no_select));
                    target.binding.tvSelectedObj.setTextColor(target.context.getColor(R.color.black));
                    target.binding.ivObject.setColorFilter(target.context.getColor(R.color.black));
                    target.binding.ivObjSelected.setColorFilter(target.context.getColor(R.color.black));
                    target.binding.tvSelectedBody.setTextColor(target.context.getColor(R.color.model_manage_icon_blue));
                    target.binding.ivBodySelected.setColorFilter(target.context.getColor(R.color.model_manage_icon_blue));
                    target.binding.ivBody.setColorFilter(target.context.getColor(R.color.model_manage_icon_blue));
                    target.binding.tvSelectedBody.setGravity(Gravity.CENTER);
                    // Highlight the currently selected entry in the dropdown
                    BodySelectorPopup bodyPopup = target.bodySelector;
                    String selectedBody = target.binding.tvSelectedBody.getText().toString();
                    // Only the matching entry is turned blue here; the other keeps the color the
                    // last pick in BodySelectorClickListener gave it.
                    if (TextUtils.equals(selectedBody, bodyPopup.context.getString(R.string.scan_human_body))) {
                        bodyPopup.binding.tvBody.setTextColor(bodyPopup.context.getColor(R.color.model_manage_icon_blue));
                    } else if (TextUtils.equals(selectedBody, bodyPopup.context.getString(R.string.scan_face))) {
                        bodyPopup.binding.tvFace.setTextColor(bodyPopup.context.getColor(R.color.model_manage_icon_blue));
                    }
                    View bodyRow = target.binding.clScanObjBody;
                    // The dropdown's measured width is valid because BodySelectorPopup measures
                    // its root with UNSPECIFIED specs when it is built, so the same centering math
                    // as the object row applies.
                    bodyPopup.showAsDropDown(bodyRow, (bodyRow.getWidth() / 2) - (bodyPopup.binding.getRoot().getMeasuredWidth() / 2), 0, Gravity.BOTTOM);
                }
                break;

            case 3:
                // Geometry toggle
                target.binding.tvGeometry.setTextColor(target.context.getColor(R.color.model_manage_icon_blue));
                target.binding.ivGeometry.setColorFilter(target.context.getColor(R.color.model_manage_icon_blue));
                target.binding.tvTexture.setTextColor(target.context.getColor(R.color.black));
                target.binding.ivTexture.setColorFilter(target.context.getColor(R.color.black));
                ((MainPageCallbacks) target.scanParamListener).onConfigChanged(1, 0);
                break;

            case 4:
                // Texture toggle
                target.binding.tvTexture.setTextColor(target.context.getColor(R.color.model_manage_icon_blue));
                target.binding.ivTexture.setColorFilter(target.context.getColor(R.color.model_manage_icon_blue));
                target.binding.tvGeometry.setTextColor(target.context.getColor(R.color.black));
                target.binding.ivGeometry.setColorFilter(target.context.getColor(R.color.black));
                ((MainPageCallbacks) target.scanParamListener).onConfigChanged(1, 1);
                break;

            // Also fired by ScanConfigPopup.applyBodySelection through callOnClick, which calls
            // this handler whether or not the row is clickable, and by applyObjectSelection when a
            // small object is picked while high quality is locked.
            case 5:
                // Fast scan toggle
                target.binding.tvScanFast.setTextColor(target.context.getColor(R.color.model_manage_icon_blue));
                target.binding.ivScanFast.setColorFilter(target.context.getColor(R.color.model_manage_icon_blue));
                // The partner turns black only while it is clickable. When setOptionEnabled has
                // disabled high quality, it keeps the disabled color instead of looking
                // selectable.
                if (target.binding.clScanHighQuality.isClickable()) {
                    target.binding.tvScanHighQuality.setTextColor(target.context.getColor(R.color.black));
                    target.binding.ivScanHighQuality.setColorFilter(target.context.getColor(R.color.black));
                }
                ((MainPageCallbacks) target.scanParamListener).onConfigChanged(2, 0);
                break;

            // Also fired through callOnClick by applyObjectSelection when a small object is
            // picked and high quality is not locked.
            case 6:
                // High-quality scan toggle
                target.binding.tvScanHighQuality.setTextColor(target.context.getColor(R.color.model_manage_icon_blue));
                target.binding.ivScanHighQuality.setColorFilter(target.context.getColor(R.color.model_manage_icon_blue));
                // Same rule in reverse: a disabled fast option keeps its disabled color. For a
                // small object without the lock, applyObjectSelection clicks this before disabling
                // fast, so fast is painted black and then given the disabled color.
                if (target.binding.clFast.isClickable()) {
                    target.binding.tvScanFast.setTextColor(target.context.getColor(R.color.black));
                    target.binding.ivScanFast.setColorFilter(target.context.getColor(R.color.black));
                }
                ((MainPageCallbacks) target.scanParamListener).onConfigChanged(2, 1);
                break;

            case 7:
                // Color mapping toggle
                target.binding.tvColorMapped.setTextColor(target.context.getColor(R.color.model_manage_icon_blue));
                target.binding.ivColorMapping.setColorFilter(target.context.getColor(R.color.model_manage_icon_blue));
                target.binding.tvNoneMapped.setTextColor(target.context.getColor(R.color.black));
                target.binding.ivNoMapping.setColorFilter(target.context.getColor(R.color.black));
                ((MainPageCallbacks) target.scanParamListener).onConfigChanged(3, 0);
                break;

            default:
                // No mapping toggle
                target.binding.tvNoneMapped.setTextColor(target.context.getColor(R.color.model_manage_icon_blue));
                target.binding.ivNoMapping.setColorFilter(target.context.getColor(R.color.model_manage_icon_blue));
                target.binding.tvColorMapped.setTextColor(target.context.getColor(R.color.black));
                target.binding.ivColorMapping.setColorFilter(target.context.getColor(R.color.black));
                ((MainPageCallbacks) target.scanParamListener).onConfigChanged(3, 1);
                break;
        }
    }
}
