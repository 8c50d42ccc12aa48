package app.scan.config;

import android.text.TextUtils;
import android.view.View;

import app.listeners.MainPageCallbacks;

import com.selvetra.crealityscan.R;
import com.selvetra.crealityscan.databinding.DailogBodyRegionSelectorBinding;
import com.selvetra.crealityscan.databinding.DailogObjectSelectorBinding;
import com.selvetra.crealityscan.databinding.PopwindowModelConfigBinding;

/**
 * One click handler for every option in the scan settings panel. The id picks the action and must
 * match the numbers given in ScanConfigPopup's constructor. Any id outside 0 to 7 falls through to
 * "no mapping".
 */
public final class ScanConfigClickListener implements View.OnClickListener {
    public final int id;
    public final ScanConfigPopup target;

    public ScanConfigClickListener(ScanConfigPopup target, int id) {
        this.id = id;
        this.target = target;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Each option reports onConfigChanged(group, value). The groups are 0 subject, 1 feature
        // type (0 geometry, 1 texture), 2 scan speed (0 fast, 1 high quality) and 3 mapping (0
        // color, 1 none). A pick recolors only its own pair and reports only its own group.
        switch (this.id) {
            case 0:
                // ✅ Dismiss config panel
                this.target.dismiss();
                break;

            case 1:
                // ✅ Show or hide object dropdown
                ScanConfigPopup popup = this.target;
                BasePopup popup2 = popup.objectSelector;
                // A second tap on the row closes the open dropdown instead of showing it again.
                // Closing runs the object case of ScanConfigDismissListener, which undoes the
                // highlight set below.
                if (popup2 != null && popup2.isShowing()) {
                    popup.objectSelector.dismiss();
                } else {
                    ((PopwindowModelConfigBinding) popup.binding).clScanObjObject.setBackground(popup.context.getDrawable(R.drawable.bg_object_select));
                    ((PopwindowModelConfigBinding) popup.binding).clScanObjBody.setBackground(null);
                    ((PopwindowModelConfigBinding) popup.binding).ivObjSelected.setImageDrawable(popup.context.getDrawable(R.drawable.ic_scan_config_sp_selected));
                    ((PopwindowModelConfigBinding) popup.binding).ivBodySelected.setImageDrawable(popup.context.getDrawable(R.drawable.ic_scan_config_sp_no_select));
                    ((PopwindowModelConfigBinding) popup.binding).tvSelectedBody.setTextColor(popup.context.getColor(R.color.black));
                    ((PopwindowModelConfigBinding) popup.binding).ivBody.setColorFilter(popup.context.getColor(R.color.black));
                    ((PopwindowModelConfigBinding) popup.binding).ivBodySelected.setColorFilter(popup.context.getColor(R.color.black));
                    ((PopwindowModelConfigBinding) popup.binding).tvSelectedObj.setTextColor(popup.context.getColor(R.color.model_manage_icon_blue));
                    ((PopwindowModelConfigBinding) popup.binding).tvSelectedObj.setGravity(17);
                    ((PopwindowModelConfigBinding) popup.binding).ivObject.setColorFilter(popup.context.getColor(R.color.model_manage_icon_blue));
                    ((PopwindowModelConfigBinding) popup.binding).ivObjSelected.setColorFilter(popup.context.getColor(R.color.model_manage_icon_blue));
                    // Highlight the currently selected entry in the dropdown
                    BasePopup objectPopup = popup.objectSelector;
                    String selectedObj = ((PopwindowModelConfigBinding) popup.binding).tvSelectedObj.getText().toString();
                    // The match is made on the displayed label text, so the row label and the
                    // dropdown entries must use the same string resources.
                    if (TextUtils.equals(selectedObj, objectPopup.context.getString(R.string.scan_small_obj))) {
                        ((DailogObjectSelectorBinding) objectPopup.binding).tvSmallObj.setTextColor(objectPopup.context.getColor(R.color.model_manage_icon_blue));
                    } else if (TextUtils.equals(selectedObj, objectPopup.context.getString(R.string.scan_middle_obj))) {
                        ((DailogObjectSelectorBinding) objectPopup.binding).tvMiddleObj.setTextColor(objectPopup.context.getColor(R.color.model_manage_icon_blue));
                    } else if (TextUtils.equals(selectedObj, objectPopup.context.getString(R.string.scan_large_obj))) {
                        ((DailogObjectSelectorBinding) objectPopup.binding).tvBigObj.setTextColor(objectPopup.context.getColor(R.color.model_manage_icon_blue));
                    }
                    BasePopup popup3 = popup.objectSelector;
                    View view2 = ((PopwindowModelConfigBinding) popup.binding).clScanObjObject;
                    // Centers the dropdown under the row: x = half the row width minus half the
                    // dropdown width. For a 400 px row and a 240 px dropdown, that is 200 - 120 =
                    // 80. The trailing 80 is Gravity.BOTTOM.
                    popup3.showAsDropDown(view2, (view2.getWidth() / 2) - (((DailogObjectSelectorBinding) popup3.binding).getRoot().getMeasuredWidth() / 2), 0, 80);
                }
                break;

            case 2:
                // ✅ Show or hide body dropdown
                ScanConfigPopup popup4 = this.target;
                BasePopup popup5 = popup4.bodySelector;
                // Same toggle as the object row; closing runs the body case of the dismiss
                // handling.
                if (popup5 != null && popup5.isShowing()) {
                    popup4.bodySelector.dismiss();
                } else {
                    ((PopwindowModelConfigBinding) popup4.binding).clScanObjBody.setBackground(popup4.context.getDrawable(R.drawable.bg_body_select));
                    ((PopwindowModelConfigBinding) popup4.binding).clScanObjObject.setBackground(null);
                    ((PopwindowModelConfigBinding) popup4.binding).ivBodySelected.setImageDrawable(popup4.context.getDrawable(R.drawable.ic_scan_config_sp_selected));
                    ((PopwindowModelConfigBinding) popup4.binding).ivObjSelected.setImageDrawable(popup4.context.getDrawable(R.drawable.ic_scan_config_sp_no_select));
                    ((PopwindowModelConfigBinding) popup4.binding).tvSelectedObj.setTextColor(popup4.context.getColor(R.color.black));
                    ((PopwindowModelConfigBinding) popup4.binding).ivObject.setColorFilter(popup4.context.getColor(R.color.black));
                    ((PopwindowModelConfigBinding) popup4.binding).ivObjSelected.setColorFilter(popup4.context.getColor(R.color.black));
                    ((PopwindowModelConfigBinding) popup4.binding).tvSelectedBody.setTextColor(popup4.context.getColor(R.color.model_manage_icon_blue));
                    ((PopwindowModelConfigBinding) popup4.binding).ivBodySelected.setColorFilter(popup4.context.getColor(R.color.model_manage_icon_blue));
                    ((PopwindowModelConfigBinding) popup4.binding).ivBody.setColorFilter(popup4.context.getColor(R.color.model_manage_icon_blue));
                    ((PopwindowModelConfigBinding) popup4.binding).tvSelectedBody.setGravity(17);
                    // Highlight the currently selected entry in the dropdown
                    BasePopup bodyPopup = popup4.bodySelector;
                    String selectedBody = ((PopwindowModelConfigBinding) popup4.binding).tvSelectedBody.getText().toString();
                    if (TextUtils.equals(selectedBody, bodyPopup.context.getString(R.string.scan_human_body))) {
                        ((DailogBodyRegionSelectorBinding) bodyPopup.binding).tvBody.setTextColor(bodyPopup.context.getColor(R.color.model_manage_icon_blue));
                    } else if (TextUtils.equals(selectedBody, bodyPopup.context.getString(R.string.scan_face))) {
                        ((DailogBodyRegionSelectorBinding) bodyPopup.binding).tvFace.setTextColor(bodyPopup.context.getColor(R.color.model_manage_icon_blue));
                    }
                    BasePopup popup6 = popup4.bodySelector;
                    View view3 = ((PopwindowModelConfigBinding) popup4.binding).clScanObjBody;
                    // Same centering as the object dropdown. BodySelectorPopup measures its root
                    // in its constructor, so the width is known before the first show.
                    popup6.showAsDropDown(view3, (view3.getWidth() / 2) - (((DailogBodyRegionSelectorBinding) popup6.binding).getRoot().getMeasuredWidth() / 2), 0, 80);
                }
                break;

            case 3:
                // ✅ Geometry toggle
                ScanConfigPopup popup7 = this.target;
                ((PopwindowModelConfigBinding) popup7.binding).tvGeometry.setTextColor(popup7.context.getColor(R.color.model_manage_icon_blue));
                ((PopwindowModelConfigBinding) popup7.binding).ivGeometry.setColorFilter(popup7.context.getColor(R.color.model_manage_icon_blue));
                ((PopwindowModelConfigBinding) popup7.binding).tvTexture.setTextColor(popup7.context.getColor(R.color.black));
                ((PopwindowModelConfigBinding) popup7.binding).ivTexture.setColorFilter(popup7.context.getColor(R.color.black));
                ((MainPageCallbacks) popup7.scanParamListener).onConfigChanged(1, 0);
                break;

            case 4:
                // ✅ Texture toggle
                ScanConfigPopup popup8 = this.target;
                ((PopwindowModelConfigBinding) popup8.binding).tvTexture.setTextColor(popup8.context.getColor(R.color.model_manage_icon_blue));
                ((PopwindowModelConfigBinding) popup8.binding).ivTexture.setColorFilter(popup8.context.getColor(R.color.model_manage_icon_blue));
                ((PopwindowModelConfigBinding) popup8.binding).tvGeometry.setTextColor(popup8.context.getColor(R.color.black));
                ((PopwindowModelConfigBinding) popup8.binding).ivGeometry.setColorFilter(popup8.context.getColor(R.color.black));
                ((MainPageCallbacks) popup8.scanParamListener).onConfigChanged(1, 1);
                break;

            // Also fired by ScanConfigPopup.applyBodySelection through callOnClick, which calls
            // this handler whether or not the row is clickable, and by applyObjectSelection when a
            // small object is picked while high quality is locked.
            case 5:
                // ✅ Fast scan toggle
                ScanConfigPopup popup9 = this.target;
                ((PopwindowModelConfigBinding) popup9.binding).tvScanFast.setTextColor(popup9.context.getColor(R.color.model_manage_icon_blue));
                ((PopwindowModelConfigBinding) popup9.binding).ivScanFast.setColorFilter(popup9.context.getColor(R.color.model_manage_icon_blue));
                // A disabled option keeps the disabled color from setOptionEnabled, so high
                // quality is set back to black only while it is still enabled.
                if (((PopwindowModelConfigBinding) popup9.binding).clScanHighQuality.isClickable()) {
                    ((PopwindowModelConfigBinding) popup9.binding).tvScanHighQuality.setTextColor(popup9.context.getColor(R.color.black));
                    ((PopwindowModelConfigBinding) popup9.binding).ivScanHighQuality.setColorFilter(popup9.context.getColor(R.color.black));
                }
                ((MainPageCallbacks) popup9.scanParamListener).onConfigChanged(2, 0);
                break;

            // Also fired through callOnClick by applyObjectSelection when a small object is
            // picked and high quality is not locked.
            case 6:
                // ✅ High-quality scan toggle
                ScanConfigPopup popup10 = this.target;
                ((PopwindowModelConfigBinding) popup10.binding).tvScanHighQuality.setTextColor(popup10.context.getColor(R.color.model_manage_icon_blue));
                ((PopwindowModelConfigBinding) popup10.binding).ivScanHighQuality.setColorFilter(popup10.context.getColor(R.color.model_manage_icon_blue));
                // Same rule as the fast case: a disabled fast option keeps its disabled color.
                if (((PopwindowModelConfigBinding) popup10.binding).clFast.isClickable()) {
                    ((PopwindowModelConfigBinding) popup10.binding).tvScanFast.setTextColor(popup10.context.getColor(R.color.black));
                    ((PopwindowModelConfigBinding) popup10.binding).ivScanFast.setColorFilter(popup10.context.getColor(R.color.black));
                }
                ((MainPageCallbacks) popup10.scanParamListener).onConfigChanged(2, 1);
                break;

            case 7:
                // ✅ Color mapping toggle
                ScanConfigPopup popup11 = this.target;
                ((PopwindowModelConfigBinding) popup11.binding).tvColorMapped.setTextColor(popup11.context.getColor(R.color.model_manage_icon_blue));
                ((PopwindowModelConfigBinding) popup11.binding).ivColorMapping.setColorFilter(popup11.context.getColor(R.color.model_manage_icon_blue));
                ((PopwindowModelConfigBinding) popup11.binding).tvNoneMapped.setTextColor(popup11.context.getColor(R.color.black));
                ((PopwindowModelConfigBinding) popup11.binding).ivNoMapping.setColorFilter(popup11.context.getColor(R.color.black));
                ((MainPageCallbacks) popup11.scanParamListener).onConfigChanged(3, 0);
                break;

            default:
                // ✅ No mapping toggle
                ScanConfigPopup popup12 = this.target;
                ((PopwindowModelConfigBinding) popup12.binding).tvNoneMapped.setTextColor(popup12.context.getColor(R.color.model_manage_icon_blue));
                ((PopwindowModelConfigBinding) popup12.binding).ivNoMapping.setColorFilter(popup12.context.getColor(R.color.model_manage_icon_blue));
                ((PopwindowModelConfigBinding) popup12.binding).tvColorMapped.setTextColor(popup12.context.getColor(R.color.black));
                ((PopwindowModelConfigBinding) popup12.binding).ivColorMapping.setColorFilter(popup12.context.getColor(R.color.black));
                ((MainPageCallbacks) popup12.scanParamListener).onConfigChanged(3, 1);
                break;
        }
    }
}
