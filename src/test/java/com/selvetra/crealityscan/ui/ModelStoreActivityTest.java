/*
 * Robolectric tests for the model store screen. It counts the project folders under
 * ProjectStorage.projectsDir and their total size, copies both storage paths and backs up or
 * deletes all projects. project() writes folders of a known byte size. The @Before step resets the
 * singletons, clears the backup folder and registers its free space through ShadowStatFs.
 * backUpAll() goes through the confirm dialog and then polls for the result toast, since the
 * result arrives later.
 */
package com.selvetra.crealityscan.ui;

import static com.selvetra.crealityscan.Screens.await;
import static com.selvetra.crealityscan.Screens.tap;
import static com.selvetra.crealityscan.Screens.toastText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;

import com.selvetra.crealityscan.R;
import com.selvetra.crealityscan.Screens;
import com.selvetra.crealityscan.databinding.ActivityModelStoreBinding;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowStatFs;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Arrays;

import projects.ProjectRepository;
import projects.ProjectStorage;
import utils.PreferenceUtils;

@RunWith(RobolectricTestRunner.class)
public class ModelStoreActivityTest {

    /** Each test starts from a fresh repository for its own Application, with no backups. */
    @Before
    public void freshRepositoryAndNoBackups() throws Exception {
        Screens.freshSingletons();
        ProjectRepository.getInstance(RuntimeEnvironment.getApplication());
        ProjectStorage.deleteDirectory(new File(ProjectStorage.documentsProjectsDir));
        // The arguments are block count, free blocks and available blocks, all 1000 here; the
        // no-space test registers zeros over them.
        ShadowStatFs.registerStats(ProjectStorage.documentsProjectsDir, 1000, 1000, 1000);
    }

    /** A project folder of exactly 1024 bytes; without a thumbnail it is not a valid project. */
    private static File project(String name, boolean valid) throws IOException {
        File dir = new File(ProjectStorage.projectsDir, name);
        new File(dir, "AlgoDir/result").mkdirs();
        byte[] info = ("{\"Name\":\"" + name + "\",\"Time\":\"2024/01/02 10:00:00\",\"Tag\":\"1\"}").getBytes();
        Files.write(new File(dir, "ProjectInfo.json").toPath(), info);
        int thumbnail = valid ? 100 : 0;
        if (valid) {
            Files.write(new File(dir, "thumbnail.png").toPath(), new byte[thumbnail]);
        }
        // The mesh file takes what is left of the 1024 bytes. For "20240102_100000" the info JSON
        // is 65 bytes, so the mesh is 1024 - 65 - 100 = 859 bytes; for "broken" it is 56 bytes and
        // the mesh is 968.
        Files.write(new File(dir, "AlgoDir/result/Mesh.stl").toPath(), new byte[1024 - info.length - thumbnail]);
        return dir;
    }

    private static ModelStoreActivity start() {
        return Robolectric.buildActivity(ModelStoreActivity.class).setup().get();
    }

    /** Backs up all projects through the screen and waits for the toast with the result. */
    private static void backUpAll(ModelStoreActivity activity, int resultText) throws InterruptedException {
        tap(activity.binding.btnBackupAllModels);
        // The background is blurred while the confirm dialog is up; the first test checks that it
        // is gone again once the backup ends.
        assertEquals(View.VISIBLE, activity.binding.ivBgBlur.getVisibility());
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok));
        await(() -> activity.getString(resultText).equals(toastText()));
    }

    /** Paths, count, size, back up all, delete all. */
    @Test
    public void storeShowsPathsCountSizeBacksUpAndDeletesAll() throws Exception {
        project("20240102_100000", true);
        project("20240103_100000", true);
        project("broken", false);
        // The public folder is created so the screen has an old location to show and copy.
        new File(ProjectStorage.publicProjectsDir).mkdirs();
        ActivityController<ModelStoreActivity> screen = Robolectric.buildActivity(ModelStoreActivity.class).setup();
        ModelStoreActivity activity = screen.get();
        ActivityModelStoreBinding b = activity.binding;
        await(() -> "2".contentEquals(b.tvModelNumber.getText()));
        // The count covers only the two valid projects, but the size covers all three folders: 3 ×
        // 1024 = 3072 bytes, shown as 3.0 K.
        await(() -> "3.0".contentEquals(b.tvStoreMemory.getText()) && "K".contentEquals(b.tvStoreMemoryUnit.getText()));
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);

        tap(b.ivStoreLocation);
        // Each location icon copies its own path to the clipboard; the first also shows the
        // "Copied." toast.
        assertEquals(ProjectStorage.projectsDir, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("Copied.", toastText());
        assertEquals(View.VISIBLE, b.clOldStoreLocation.getVisibility());
        tap(b.ivOldStoreLocation);
        assertEquals(ProjectStorage.publicProjectsDir, clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        assertEquals(activity.getString(R.string.setting_never_backup_notice), b.tvLatestBackupTime.getText().toString());
        backUpAll(activity, R.string.backup_complete);
        String time = PreferenceUtils.getString(activity, "settings", "settings_latest_model_backup_time", "");
        // The stored backup time must have the yyyy-MM-dd HH:mm shape, and the label must show
        // that same string.
        assertTrue(time, time.matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d"));
        assertEquals(activity.getString(R.string.setting_latest_backup_time, time), b.tvLatestBackupTime.getText().toString());
        String[] backups = new File(ProjectStorage.documentsProjectsDir).list();
        Arrays.sort(backups);
        // Only the two valid projects are backed up, and each copy keeps the full 1024 bytes.
        assertEquals("[20240102_100000, 20240103_100000]", Arrays.toString(backups));
        assertEquals(1024, ProjectStorage.getFolderSize(new File(ProjectStorage.documentsProjectsDir, backups[0])));
        assertEquals(View.GONE, b.ivBgBlur.getVisibility());

        tap(b.btnDeleteAllModels);
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok));
        await(() -> activity.getString(R.string.delete_complete).equals(toastText()));
        // After deleting all, count and size read 0 and the projects folder itself is gone.
        assertEquals("0", b.tvModelNumber.getText().toString());
        assertEquals("0", b.tvStoreMemory.getText().toString());
        assertFalse(new File(ProjectStorage.projectsDir).exists());

        // left for the home screen and back: the size is counted again, with a project added meanwhile
        screen.pause().stop();
        project("20240104_100000", true);
        screen.restart().start().resume();
        await(() -> "1.0".contentEquals(b.tvStoreMemory.getText()));
    }

    /** Backup rules: an unchanged backup is left alone, a changed project is copied again. */
    @Test
    public void backupSkipsUnchangedProjectsAndRecopiesChangedOnes() throws Exception {
        File same = project("20240102_100000", true);
        File grown = project("20240103_100000", true);
        project("broken", false);
        File sameBackup = new File(ProjectStorage.documentsProjectsDir, same.getName());
        // Both backups start as exact copies; then one backup is marked and the other source
        // grows.
        ProjectStorage.copyDirectory(same, sameBackup);
        ProjectStorage.copyDirectory(grown, new File(ProjectStorage.documentsProjectsDir, grown.getName()));
        // the unchanged project's backup gets other bytes of the same size: a new copy would undo them
        File mark = new File(sameBackup, "AlgoDir/result/Mesh.stl");
        byte[] marked = new byte[(int) mark.length()];
        Arrays.fill(marked, (byte) 7);
        Files.write(mark.toPath(), marked);
        // The extra 10-byte file makes this project differ from its backup, so a backup must copy
        // Mesh.obj across.
        Files.write(new File(grown, "AlgoDir/result/Mesh.obj").toPath(), new byte[10]);

        backUpAll(start(), R.string.backup_complete);
        // A first byte that is still 7 shows the unchanged project was not copied over its backup.
        assertEquals(7, Files.readAllBytes(mark.toPath())[0]);
        assertTrue(new File(ProjectStorage.documentsProjectsDir, grown.getName() + "/AlgoDir/result/Mesh.obj").exists());
        // The project without a thumbnail gets no backup.
        assertFalse(new File(ProjectStorage.documentsProjectsDir, "broken").exists());
    }

    /** Too little free space: the backup stops, reports failure and stores no time. */
    @Test
    public void backupWithoutSpaceReportsFailure() throws Exception {
        project("20240102_100000", true);
        // Zero in all three counts leaves no free space at the backup folder, replacing the
        // 1000-block figures from @Before.
        ShadowStatFs.registerStats(ProjectStorage.documentsProjectsDir, 0, 0, 0);
        ModelStoreActivity activity = start();
        backUpAll(activity, R.string.setting_backup_failed_notice);
        // The default "" comes back, so no time was stored, and no folder was created for the
        // project.
        assertEquals("", PreferenceUtils.getString(activity, "settings", "settings_latest_model_backup_time", ""));
        assertFalse(new File(ProjectStorage.documentsProjectsDir, "20240102_100000").exists());
    }
}
