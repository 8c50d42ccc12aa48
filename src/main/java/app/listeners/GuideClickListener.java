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
                GuideActivity guideActivity = this.activity;
                guideActivity.startActivity(new Intent(guideActivity, MainPageActivity.class));
                guideActivity.overridePendingTransition(0, 0);
                guideActivity.finish();
                // Stores the negation of the checkbox state under settings_is_show_guide_page.
                PreferenceUtils.putBoolean(guideActivity, "settings", "settings_is_show_guide_page", !guideActivity.binding.cbShowGuideAgain.isChecked());
                return;
            case 1:
                GuideActivity guideActivity2 = this.activity;
                int currentPage;
                // The page changes under lock. The local copy picks the file so it matches the
                // increment.
                synchronized (guideActivity2.lock) {
                    currentPage = ++guideActivity2.currentPage;
                }
                // The index is not bounded here, so it must stay within guideNames.
                guideActivity2.loadPdf(guideActivity2.guideNames[currentPage]);
                // Rereads the field after the lock, so it may differ from the local copy if
                // changed meanwhile.
                guideActivity2.updateNavigationButtons(guideActivity2.currentPage, guideActivity2.guideNames.length);
                return;
            default:
                GuideActivity guideActivity3 = this.activity;
                int currentPage2;
                synchronized (guideActivity3.lock) {
                    // Same rule as the forward step: the index must not drop below zero.
                    currentPage2 = --guideActivity3.currentPage;
                }
                guideActivity3.loadPdf(guideActivity3.guideNames[currentPage2]);
                guideActivity3.updateNavigationButtons(guideActivity3.currentPage, guideActivity3.guideNames.length);
                return;
        }
    }
}
