package app.listeners;

import android.view.View;

import androidx.activity.ComponentActivity;

import app.scan.config.CatalogController;

import com.selvetra.crealityscan.R;
import com.selvetra.crealityscan.databinding.ActivityFaqBinding;
import com.selvetra.crealityscan.ui.FaqActivity;

import java.util.Objects;

public final class FaqClickListener implements View.OnClickListener {
    public final int kind;
    public final FaqActivity activity;

    public FaqClickListener(FaqActivity faqActivity, int i) {
        this.kind = i;
        this.activity = faqActivity;
    }

    @Override
    public final void onClick(View view) {
        // Kind 0 acts as back. Any other kind opens the problem catalog over the root view.
        switch (this.kind) {
            case 0:
                ComponentActivity componentActivity = this.activity;
                componentActivity.onBackPressed();
                return;
            default:
                BaseScanActivity baseScanActivity = this.activity;
                Objects.requireNonNull(baseScanActivity);
                CatalogController catalogController = new CatalogController(baseScanActivity, R.array.common_problem_array_sep);
                // Selections in the catalog go to a CompositeListener of kind 0 for this activity.
                catalogController.itemListener = new CompositeListener(baseScanActivity, 0);
                catalogController.show(((ActivityFaqBinding) baseScanActivity.binding).getRoot(), 81, 0, 0);
                return;
        }
    }
}
