/*
 * Renames and deletes projects from the main list's manage menu and from the project viewer's more
 * menu, and checks the change both on disk and on screen. Each test writes a project folder, opens
 * a menu, taps through the latest dialog with tapInDialog, and then reads ProjectInfo.json back
 * with readName or checks whether the folder still exists. The rename dialog's name field drops
 * characters it does not accept as they are typed, so the stored name holds only what is left.
 */
package com.selvetra.crealityscan.main;

import static com.selvetra.crealityscan.main.MainPageFixture.*;
import static org.junit.Assert.*;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.selvetra.crealityscan.R;
import com.selvetra.crealityscan.ui.MainPageActivity;
import com.selvetra.crealityscan.ui.ProjectDisplayActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;

/**
 * Every test runs on the same 360 by 1000 dp screen, so list rows are laid out at a fixed size.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1000dp")
public class ProjectManageTest {

    /**
     * Returns a view from the list row at the given adapter position; that row must be laid out,
     * or findViewHolderForAdapterPosition gives null and the call fails.
     */
    private static View row(MainPageActivity main, int position, int id) {
        return main.binding.rvModelList.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    /**
     * Types into the name field of whichever dialog opened last, which is the rename dialog for
     * every caller.
     */
    private static void typeName(String name) {
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.edt_new_name)).setText(name);
    }

    @Test
    public void renameFromTheListWritesTheFilteredName() throws Exception {
        File dir = project("a", "Vase", "2024/05/06 11:12:13", "Mesh.stl");
        MainPageActivity main = startMainPage();
        // The manage icon reacts to the touch down itself rather than to a click, hence touch.
        touch(row(main, 0, R.id.iv_mode_manage));
        tapInDialog(R.id.tv_rename);
        typeName("Big vase #2");
        tapInDialog(R.id.btn_ok);
        // Spaces and the hash are dropped: "Big vase #2" becomes "Bigvase2", both in the info file
        // and in the row.
        assertEquals("Bigvase2", readName(dir));
        assertEquals("Bigvase2", ((TextView) row(main, 0, R.id.tv_model_name)).getText().toString());
    }

    /** Renamed twice: the second rename starts from the first's name, and the zip shared after carries the last. */
    @Test
    public void renameFromTheViewerWritesTheNameAndShowsIt() throws Exception {
        File dir = project("a", "Vase", "2024/05/06 11:12:13", "Mesh.stl");
        ProjectDisplayActivity viewer = ProjectViewerTest.openFirstProject();
        viewer.binding.projectDisplayHeader.ivMore.performClick();
        tapInDialog(R.id.tv_rename_model);
        typeName("Jug");
        tapInDialog(R.id.btn_ok);
        assertEquals("Jug", readName(dir));
        // The viewer's header shows the new name at once.
        assertEquals("Jug", viewer.binding.projectDisplayHeader.tvHeader.getText().toString());

        viewer.binding.projectDisplayHeader.ivMore.performClick();
        tapInDialog(R.id.tv_rename_model);
        // The second rename dialog starts from the stored name Jug, not from the name the viewer
        // opened with.
        assertEquals("Jug", ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.edt_new_name)).getText().toString());
        typeName("Cup");
        tapInDialog(R.id.btn_ok);
        viewer.binding.projectDisplayHeader.ivShare.performClick();
        ProjectShareTest.sharedZip(viewer);
        // The shared zip is named after the last name, Cup, and lies in the external cache
        // directory.
        assertTrue(new File(viewer.getExternalCacheDir(), "Cup.zip").isFile());
    }

    /** An info file with another key and no Tag: it is listed, and a rename that fails on it leaves it whole. */
    @Test
    public void anInfoFileWithOtherKeysIsListedAndAFailedRenameKeepsIt() throws Exception {
        File info = new File(project("a", "Vase", "2024/05/06 11:12:13", "Mesh.stl"), "ProjectInfo.json");
        String json = "{\"Name\":\"Vase\",\"Version\":2,\"Time\":\"2024/05/06 11:12:13\"}";
        // Overwrites the info file with one that has a Version key and no Tag.
        Files.write(info.toPath(), json.getBytes());
        MainPageActivity main = startMainPage();
        // The project is still listed under its name.
        assertEquals("Vase", ((TextView) row(main, 0, R.id.tv_model_name)).getText().toString());
        touch(row(main, 0, R.id.iv_mode_manage));
        tapInDialog(R.id.tv_rename);
        typeName("Jug");
        // Confirming the rename throws out of the click, and the file's bytes stay exactly as
        // written.
        assertThrows(RuntimeException.class, () -> ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok).performClick());
        assertEquals(json, new String(Files.readAllBytes(info.toPath())));
    }

    @Test
    public void deleteTheLastProjectFromTheListAfterConfirmation() throws Exception {
        File dir = project("a", "Vase", "2024/05/06 11:12:13", "Mesh.stl");
        MainPageActivity main = startMainPage();
        touch(row(main, 0, R.id.iv_mode_manage));
        tapInDialog(R.id.tv_delete_model);
        // Confirming deletes the folder; with it gone the list has no rows, not even the footer,
        // and the empty view shows.
        tapInDialog(R.id.btn_ok);
        settle();
        assertFalse(dir.exists());
        assertEquals(0, main.binding.rvModelList.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, main.binding.clMainPageNoModel.getVisibility());
    }

    @Test
    public void deleteFromTheViewerClosesItAndCancelKeepsTheProject() throws Exception {
        File dir = project("a", "Vase", "2024/05/06 11:12:13", "Mesh.stl");
        ProjectDisplayActivity viewer = ProjectViewerTest.openFirstProject();
        viewer.binding.projectDisplayHeader.ivMore.performClick();
        tapInDialog(R.id.tv_delete_project);
        // Cancel keeps the folder; only the confirmed second delete removes it and finishes the
        // viewer.
        tapInDialog(R.id.btn_cancel);
        settle();
        assertTrue(dir.exists());

        viewer.binding.projectDisplayHeader.ivMore.performClick();
        tapInDialog(R.id.tv_delete_project);
        tapInDialog(R.id.btn_ok);
        settle();
        assertFalse(dir.exists());
        assertTrue(viewer.isFinishing());
    }

    @Test
    public void aNameOfOnlyDisallowedCharactersIsRefused() throws Exception {
        File dir = project("a", "Vase", "2024/05/06 11:12:13", "Mesh.stl");
        MainPageActivity main = startMainPage();
        touch(row(main, 0, R.id.iv_mode_manage));
        tapInDialog(R.id.tv_rename);
        typeName("#!?");
        // Every typed character is disallowed, so the field stays empty and confirming leaves the
        // stored and shown name Vase.
        assertEquals("", ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.edt_new_name)).getText().toString());
        tapInDialog(R.id.btn_ok);
        assertEquals("Vase", readName(dir));
        assertEquals("Vase", ((TextView) row(main, 0, R.id.tv_model_name)).getText().toString());
    }
}
