/*
 * Click handler for the FAQ screen whose action depends on the kind. Kind 0 acts like the back
 * button, and any other kind opens a catalog popup built from the common problem array, anchored
 * at the bottom centre of the activity's root view.
 */
package app.listeners;

import android.view.Gravity;
import android.view.View;

import app.scan.config.CatalogController;

import com.selvetra.crealityscan.R;
import com.selvetra.crealityscan.ui.FaqActivity;

public final class FaqClickListener implements View.OnClickListener {
    public final int kind;
    public final FaqActivity activity;

    public FaqClickListener(FaqActivity faqActivity, int kind) {
        this.kind = kind;
        this.activity = faqActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                this.activity.onBackPressed();
                return;
            default:
                CatalogController catalogController = new CatalogController(activity, R.array.common_problem_array_sep);
                // Items chosen in the popup go to a CompositeListener of kind 0 that wraps the
                // activity.
                catalogController.itemListener = new CompositeListener(activity, 0);
                catalogController.show(activity.binding.getRoot(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                return;
        }
    }
}
