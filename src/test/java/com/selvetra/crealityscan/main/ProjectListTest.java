package com.selvetra.crealityscan.main;

import static com.selvetra.crealityscan.main.MainPageFixture.*;
import static org.junit.Assert.*;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selvetra.crealityscan.ui.MainPageActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1000dp")
public class ProjectListTest {
    @Test
    public void listsValidProjectsNewestFirstWithFooterAndRefresh() throws Exception {
        project("a", "Old", "2023/01/02 10:00:00", "Optimization.ply");
        project("b", "New", "2024/05/06 11:12:13", "Mesh.stl");
        project("c", "Mid", "2024/01/06 11:12:13", "Mesh.obj");
        project("d", "Mid2", "2024/01/07 11:12:13", "Mesh.ply");
        project("e", "Broken", "2024/05/06 11:12:14");
        MainPageActivity activity = startMainPage();
        RecyclerView list = activity.binding.rvModelList;
        assertFalse(activity.loadingDialog.isShowing());
        assertEquals(5, list.getAdapter().getItemCount());
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("New", ((TextView) row.findViewById(com.selvetra.crealityscan.R.id.tv_model_name)).getText().toString());
        assertNotNull(((ImageView) row.findViewById(com.selvetra.crealityscan.R.id.iv_model)).getDrawable());
        assertEquals(View.GONE, activity.binding.clMainPageNoModel.getVisibility());

        // scrolled to the end, the footer row becomes a link to the top
        list.scrollBy(0, 5000);
        idle();
        TextView footer = list.findViewHolderForAdapterPosition(4).itemView.findViewById(com.selvetra.crealityscan.R.id.tv_project_num);
        assertEquals("4 projects", footer.getText().toString());
        assertTrue(footer.performClick());
        idle();
        assertEquals(0, ((LinearLayoutManager) list.getLayoutManager()).findFirstVisibleItemPosition());

        // pull to refresh: a new project shows and the spinner stops
        project("f", "Newest", "2025/01/01 00:00:00", "Mesh.stl");
        MainPageFixture.pull(activity);
        settle(activity);
        assertEquals("Newest", activity.modelListAdapter.projects.get(0).name);
        assertFalse(activity.binding.swipeRefreshLayout.isRefreshing());
    }
}
