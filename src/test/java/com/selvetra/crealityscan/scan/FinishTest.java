/*
 * End-to-end Robolectric tests of the last scan steps, driven through ScanRun. Finishing from
 * texturing saves a valid project with a thumbnail; the main page then lists it and the viewer
 * opens it in colour mode. Sharing from texturing offers a content URI through the chooser. With
 * colour mapping turned off, meshing becomes the final step. Project paths are read before
 * finishing, because the scan screen is destroyed afterwards.
 */
package com.selvetra.crealityscan.scan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.selvetra.crealityscan.R;
import com.selvetra.crealityscan.Screens;
import com.selvetra.crealityscan.ui.ProjectDisplayActivity;
import com.selvetra.crealityscan.ui.fragments.MeshlizationFragment;
import com.selvetra.crealityscan.ui.fragments.TexturizationFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.File;

import projects.ProjectStorage;
import util.FileSharer;
import utils.PreferenceUtils;

/** Finish saves the project, the main page lists it and the viewer opens it. */
@RunWith(RobolectricTestRunner.class)
public class FinishTest {

    @Test
    public void finishSavesAProjectThatTheMainPageListsAndTheViewerOpens() {
        ScanRun run = ScanRun.open();
        // Main is paused and stopped as if covered by the scan screen, so it can be restarted
        // later to reload its list.
        run.mainController.pause().stop();
        run.meshed().binding.clMeshlizationNextStep.performClick();
        run.until(() -> run.screen() instanceof TexturizationFragment);
        TexturizationFragment texture = run.screen();
        run.until(() -> texture.binding.clTexturizationFinish.getVisibility() == View.VISIBLE);
        // The path is taken before finishing, while the scan device still holds the current
        // project.
        File project = new File(run.hub().scanDevice.currentProject.path);
        texture.binding.clTexturizationFinish.performClick();
        assertTrue(run.scan.isFinishing());
        run.controller.pause().stop().destroy();
        // The thumbnail is written after the scan activity is destroyed, so the test polls for it.
        run.until(() -> new File(project, "thumbnail.png").isFile());
        assertTrue(ProjectStorage.isValidProject(project.getPath()));

        run.mainController.restart().start().resume();
        RecyclerView list = run.main.binding.rvModelList;
        run.until(() -> list.getAdapter().getItemCount() == 2);
        // The list is measured and laid out at 1080x1920 by hand, so that position 0 has a view
        // holder to click.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_model).performClick();
        Intent viewer = shadowOf(run.main).getNextStartedActivity();
        assertEquals(ProjectDisplayActivity.class.getName(), viewer.getComponent().getClassName());
        // Robolectric does not launch started activities, so the viewer is built from the captured
        // intent.
        ActivityController<ProjectDisplayActivity> display = Robolectric.buildActivity(ProjectDisplayActivity.class, viewer).setup();
        String colour = run.scan.getString(R.string.color_mode);
        // The colour-mode toast shows that the saved project opened with its textured model.
        run.until(() -> colour.equals(Screens.toastText()));
        display.pause().stop().destroy();
    }

    @Test
    public void shareFromTheLastStepOffersTheResult() {
        ScanRun run = ScanRun.open();
        run.meshed().binding.clMeshlizationNextStep.performClick();
        run.until(() -> run.screen() instanceof TexturizationFragment);
        TexturizationFragment texture = run.screen();
        run.until(() -> texture.binding.clTexturizationFinish.getVisibility() == View.VISIBLE);
        texture.binding.ibTexturizationShare.performClick();
        // peek leaves the intent in the queue, so getNextStartedActivity below still returns it.
        run.until(() -> shadowOf(run.scan).peekNextStartedActivity() != null);
        Intent chooser = shadowOf(run.scan).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", uri.getScheme());
        // The shared URI must be a content URI of FileSharer's authority, not a file path.
        assertEquals(FileSharer.AUTHORITY, uri.getAuthority());
        assertFalse(texture.progressDialog.isShowing());
    }

    @Test
    public void withoutColourMappingMeshingFinishes() {
        ScanRun run = ScanRun.open();
        // The stored value 1 under config_mapping is the setting under which meshing is the last
        // step, as the finish label then shows.
        PreferenceUtils.putInt(run.main, "algo_configurations", "config_mapping", 1);
        MeshlizationFragment mesh = run.meshed();
        assertEquals(run.scan.getString(R.string.finish), mesh.binding.tvMeshlizationNextStep.getText().toString());
        File project = new File(run.hub().scanDevice.currentProject.path);
        mesh.binding.clMeshlizationNextStep.performClick();
        // Tapping finish after meshing closes the scan screen at once, while saving continues
        // until the project is valid.
        assertTrue(run.scan.isFinishing());
        run.until(() -> ProjectStorage.isValidProject(project.getPath()));
    }
}
