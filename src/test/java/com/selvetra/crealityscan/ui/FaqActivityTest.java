/*
 * Robolectric tests for the FAQ and search-guide screens, which share one section layout. Each
 * section is a RecyclerView row bound as SettingGuidingItemBinding, with a header, an arrow icon
 * and a nested list of answers. section() lays a row out and returns its binding, arrow() tells
 * which drawable the arrow was built from, and jump() drives the catalog popup and returns the
 * section it lands on. Content is checked by text, so the tests rely on the section and answer
 * strings the screens load.
 */
package com.selvetra.crealityscan.ui;

import static com.selvetra.crealityscan.Screens.row;
import static com.selvetra.crealityscan.Screens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selvetra.crealityscan.R;
import com.selvetra.crealityscan.databinding.SettingGuidingItemBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.ui.adapters.ProblemListAdapter;

@RunWith(RobolectricTestRunner.class)
public class FaqActivityTest {

    /**
     * row() runs first so that the holder at position is laid out;
     * findViewHolderForAdapterPosition returns null for a row that is not laid out. The cast
     * expects the list's adapter to be ProblemListAdapter.
     */
    private static SettingGuidingItemBinding section(RecyclerView list, int position) {
        row(list, position);
        return ((ProblemListAdapter.ProblemViewHolder) list.findViewHolderForAdapterPosition(position)).binding;
    }

    /**
     * Drawables are not compared by value, so the arrow is identified by the resource id recorded
     * by Robolectric's shadow.
     */
    private static int arrow(SettingGuidingItemBinding section) {
        return shadowOf(section.tbProblemDetail.getDrawable()).getCreatedFromResId();
    }

    /** Opens the catalog popup, taps its entry at position and lays the section list out again. */
    private static SettingGuidingItemBinding jump(android.app.Activity activity, View catalogButton, RecyclerView list, int position) {
        tap(catalogButton);
        // The popup is not in the activity's view tree, so it is taken as the latest popup window
        // the application shadow recorded.
        PopupWindow popup = shadowOf(activity.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        RecyclerView catalog = (RecyclerView) popup.getContentView();
        tap(row(catalog, position));
        // the chosen entry keeps its dot when scrolled out of a one-row-tall catalog and back,
        // its row rebound from the shared pool as after a longer scroll
        int height = row(catalog, position).getHeight();
        // With the item cache at 0, rows scrolled away go straight to the shared recycled pool, so
        // coming back to position must bind a pooled holder again.
        catalog.setItemViewCacheSize(0);
        // Each pass scrolls to one entry and lays the catalog out 1080 px wide and one row high,
        // so only that row is attached. For position 2 the entries 0, 1 and 2 are shown in turn,
        // and entry 2 ends up bound again.
        for (int shown = 0; shown <= position; shown++) {
            catalog.scrollToPosition(shown);
            catalog.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
            catalog.layout(0, 0, 1080, height);
        }
        ImageView dot = catalog.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.iv_dot);
        assertEquals(R.drawable.dot_selected, shadowOf(dot.getDrawable()).getCreatedFromResId());
        // The section is taken from the main list after the jump, so it reflects where the catalog
        // tap moved the list.
        return section(list, position);
    }

    /** A tap opens and closes a section's answers, the arrow follows; the catalog jumps. */
    @Test
    public void faqSectionsExpandCollapseAndTheCatalogJumps() {
        FaqActivity activity = Robolectric.buildActivity(FaqActivity.class).setup().get();
        RecyclerView list = activity.binding.rvCommonProblem;
        // The FAQ has three sections, and the first starts collapsed with the fold arrow.
        assertEquals(3, list.getAdapter().getItemCount());
        SettingGuidingItemBinding first = section(list, 0);
        assertEquals("Connecting the scanner", first.tvProblemType.getText().toString());
        assertEquals(View.GONE, first.rvProblemDetail.getVisibility());
        assertEquals(R.drawable.bg_arrow_fold, arrow(first));

        // The header toggles: the first tap shows the two answers with the unfold arrow, and the
        // second tap hides them again.
        tap(first.clHeader);
        assertEquals(View.VISIBLE, first.rvProblemDetail.getVisibility());
        assertEquals(R.drawable.bg_arrow_unfold, arrow(first));
        assertEquals(2, first.rvProblemDetail.getAdapter().getItemCount());
        tap(first.clHeader);
        assertEquals(View.GONE, first.rvProblemDetail.getVisibility());
        assertEquals(R.drawable.bg_arrow_fold, arrow(first));

        // Jumping to catalog entry 2 lands on the third section and leaves it expanded, with its
        // first answer readable.
        SettingGuidingItemBinding models = jump(activity, activity.binding.clCatalog, list, 2);
        assertEquals(View.VISIBLE, models.rvProblemDetail.getVisibility());
        RecyclerView answers = models.rvProblemDetail;
        TextView question = row(answers, 0).findViewById(R.id.tv_question);
        assertEquals("Where are the projects stored?", question.getText().toString());
    }

    /** The search-guide screen shows its section and row; the catalog jumps as in the FAQ. */
    @Test
    public void searchGuideShowsItsSectionAndTheCatalogJumps() {
        SearchGuidingActivity activity = Robolectric.buildActivity(SearchGuidingActivity.class).setup().get();
        RecyclerView list = activity.binding.rvCommonProblem;
        assertEquals("Hardware requirements", section(list, 0).tvProblemType.getText().toString());

        // Here the target is position 0, the section already at the top, and the jump still
        // expands it.
        SettingGuidingItemBinding hardware = jump(activity, activity.binding.clCatalog, list, 0);
        assertEquals(View.VISIBLE, hardware.rvProblemDetail.getVisibility());
        TextView detail = row(hardware.rvProblemDetail, 0).findViewById(R.id.tv_detail_info);
        assertEquals(activity.getString(R.string.hardware_question_recommend_system), detail.getText().toString());
    }
}
