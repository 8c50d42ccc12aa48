/*
 * Click handler for the guide screen. Kind 0 leaves the guide for the main page with no transition
 * animation and saves whether the guide should be shown again. Kind 1 steps the shared page index
 * forward and any other kind steps it back; both then load that page's PDF and refresh the
 * navigation buttons.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.selvetra.crealityscan.ui.GuideActivity;
import com.selvetra.crealityscan.ui.MainPageActivity;

import utils.PreferenceUtils;

public final class GuideClickListener implements View.OnClickListener {
    public final int kind;
    public final GuideActivity activity;

    public GuideClickListener(GuideActivity guideActivity, int kind) {
        this.kind = kind;
        this.activity = guideActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                activity.startActivity(new Intent(activity, MainPageActivity.class));
                activity.overridePendingTransition(0, 0);
                activity.finish();
                // The saved preference is the opposite of the checkbox state, so a checked box
                // stores false.
                PreferenceUtils.putBoolean(activity, "settings", "settings_is_show_guide_page", !activity.binding.cbShowGuideAgain.isChecked());
                return;
            case 1:
                int currentPage;
                // The index is changed under the activity's lock and the new value is copied out,
                // so the page loaded is the one this step produced.
                synchronized (activity.lock) {
                    currentPage = ++activity.currentPage;
                }
                activity.loadPdf(activity.guideNames[currentPage]);
                activity.updateNavigationButtons(activity.currentPage, activity.guideNames.length);
                return;
            default:
                int currentPage2;
                synchronized (activity.lock) {
                    currentPage2 = --activity.currentPage;
                }
                activity.loadPdf(activity.guideNames[currentPage2]);
                activity.updateNavigationButtons(activity.currentPage, activity.guideNames.length);
                return;
        }
    }
}
