/*
 * Builds project folders with the fixture's project method, starts the main page and checks its
 * project list: which folders are listed, their order by time, the footer row with the project
 * count, pull to refresh, the sort toggle and the search screen. A folder with no result files,
 * one with only ColorMapping files or one without a thumbnail is left out, and a stray file in the
 * projects directory is ignored. settle follows every action that reloads, because the repository
 * loads on its own executor and then posts the result to the main looper.
 */
package com.selvetra.crealityscan.main;

import static com.selvetra.crealityscan.Screens.toastText;
import static com.selvetra.crealityscan.main.MainPageFixture.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selvetra.crealityscan.R;
import com.selvetra.crealityscan.databinding.ProjectSearchHeaderBinding;
import com.selvetra.crealityscan.ui.MainPageActivity;
import com.selvetra.crealityscan.ui.ProjectSearchActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import bean.ObProjectBean;

import java.io.File;

/**
 * Every test runs on the same 360 by 1000 dp screen, so the list lays out its rows at a fixed
 * size.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1000dp")
public class ProjectListTest {
    /** Under native graphics the thumbnails are real PNGs, which the list decodes. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void listsValidProjectsNewestFirstWithFooterAndRefresh() throws Exception {
        // The four valid projects carry one result file each, in ply, stl, obj and ply; all four
        // are listed.
        project("a", "Old", "2023/01/02 10:00:00", "Optimization.ply");
        project("b", "New", "2024/05/06 11:12:13", "Mesh.stl");
        project("c", "Mid", "2024/01/06 11:12:13", "Mesh.obj");
        project("d", "Mid2", "2024/01/07 11:12:13", "Mesh.ply");
        // Broken has no result files, so although its time is one second after New's it is not
        // listed at all.
        project("e", "Broken", "2024/05/06 11:12:14");
        MainPageActivity activity = startMainPage();
        RecyclerView list = activity.binding.rvModelList;
        assertFalse(activity.loadingDialog.isShowing());
        // Five adapter rows are the four valid projects plus the footer row.
        assertEquals(5, list.getAdapter().getItemCount());
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("New", ((TextView) row.findViewById(R.id.tv_model_name)).getText().toString());
        // The row shows a thumbnail decoded from the PNG.
        assertNotNull(((ImageView) row.findViewById(R.id.iv_model)).getDrawable());
        assertEquals(View.GONE, activity.binding.clMainPageNoModel.getVisibility());

        // scrolled to the end, the footer row becomes a link to the top
        list.scrollBy(0, 5000);
        idle();
        TextView footer = list.findViewHolderForAdapterPosition(4).itemView.findViewById(R.id.tv_project_num);
        // The footer counts only projects, so it reads 4 and not 5.
        assertEquals("4 projects", footer.getText().toString());
        assertTrue(footer.performClick());
        idle();
        // Tapping the footer scrolls back until the first row is on screen.
        assertEquals(0, ((LinearLayoutManager) list.getLayoutManager()).findFirstVisibleItemPosition());

        // pull to refresh: a new project shows and the spinner stops
        project("f", "Newest", "2025/01/01 00:00:00", "Mesh.stl");
        // pull shows the spinner and calls the listener directly; settle then waits for the reload
        // to reach the adapter.
        MainPageFixture.pull(activity);
        settle();
        // The folder written after the page started is now listed first, as the newest.
        assertEquals("Newest", activity.modelListAdapter.projects.get(0).name);
        assertFalse(activity.binding.swipeRefreshLayout.isRefreshing());
    }

    @Test
    public void sortButtonFlipsTheOrderAndItsArrow() throws Exception {
        project("a", "Old", "2023/01/02 10:00:00", "Optimization.ply");
        project("b", "New", "2024/05/06 11:12:13", "Mesh.stl");
        MainPageActivity activity = startMainPage();
        ImageButton sort = activity.binding.mainPagerHeader.ibModelSortMenu;
        // The first tap sorts oldest first with the up arrow; the second restores newest first
        // with the down arrow.
        sort.performClick();
        settle();
        assertEquals("Old", activity.modelListAdapter.projects.get(0).name);
        assertEquals(R.drawable.ic_order_up, shadowOf(sort.getDrawable()).getCreatedFromResId());
        sort.performClick();
        settle();
        assertEquals("New", activity.modelListAdapter.projects.get(0).name);
        assertEquals(R.drawable.ic_order_down, shadowOf(sort.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void searchListsMatchesOpensOneAndGoesBack() throws Exception {
        project("a", "Vase blue", "2023/01/02 10:00:00", "Optimization.ply");
        project("b", "Cup", "2024/05/06 11:12:13", "Mesh.stl");
        MainPageActivity main = startMainPage();
        main.binding.mainPagerHeader.etSearchModelName.performClick();
        // Tapping the search field starts the search screen; follow builds it from the intent the
        // main page sent.
        ProjectSearchActivity search = follow(main, ProjectSearchActivity.class);
        ProjectSearchHeaderBinding header = search.binding.llSearchHeader;

        // Searching with an empty field gives a toast instead of a search.
        header.ivSearchModel.performClick();
        assertEquals(search.getString(R.string.project_name_null_notice), toastText());

        header.etSearchModelName.setText("Mug");
        // The keyboard's search action searches like the icon does; no project matches Mug, so the
        // empty-result view shows.
        header.etSearchModelName.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        settle();
        assertEquals(View.VISIBLE, search.binding.clResultNullInfo.getVisibility());

        header.etSearchModelName.setText("Vase");
        // Vase matches only "Vase blue", so exactly one row is listed.
        header.ivSearchModel.performClick();
        settle();
        assertEquals(View.GONE, search.binding.clResultNullInfo.getVisibility());
        assertEquals(1, search.binding.rvSearchModel.getAdapter().getItemCount());
        search.binding.rvSearchModel.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_model).performClick();
        Intent open = shadowOf(search).getNextStartedActivity();
        // Tapping the row's image starts an activity with the project passed as the objectBean
        // parcelable.
        assertEquals("Vase blue", open.<ObProjectBean>getParcelableExtra("objectBean").name);

        // Cancel finishes the search screen.
        header.tvCancel.performClick();
        assertTrue(search.isFinishing());
    }

    @Test
    public void onlyCompleteProjectsAreListedAndNoneShowsTheEmptyView() throws Exception {
        project("a", "NoTexture", "2024/05/06 11:12:13", "ColorMapping.obj", "ColorMapping.mtl");
        // Deleting the thumbnail of an otherwise valid stl project keeps it out of the list.
        new File(project("b", "NoThumbnail", "2024/05/06 11:12:13", "Mesh.stl"), "thumbnail.png").delete();
        // A plain file in the projects directory is not a project folder and is skipped.
        new File(projectsDir(), "notes.txt").createNewFile();
        MainPageActivity activity = startMainPage();
        assertFalse(activity.loadingDialog.isShowing());
        // With no projects there is no footer row either, so the count is zero.
        assertEquals(0, activity.binding.rvModelList.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, activity.binding.clMainPageNoModel.getVisibility());

        // Sorting an empty list still ends with the loading dialog closed and the empty view
        // shown.
        activity.binding.mainPagerHeader.ibModelSortMenu.performClick();
        settle();
        assertFalse(activity.loadingDialog.isShowing());
        assertEquals(View.VISIBLE, activity.binding.clMainPageNoModel.getVisibility());
    }
}
