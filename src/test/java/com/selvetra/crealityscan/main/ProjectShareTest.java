/*
 * Robolectric tests of sharing a project, either from its row on the main page or from the viewer,
 * as a zip of its result file or as an mp4 recording. Projects come from the fixture's
 * project(...), and dialogs are driven with tapInDialog. sharedZip reads the chooser the activity
 * starts and opens the offered zip through the URI's last path segment. The failure tests delete
 * the project's AlgoDir before packing starts. They then check that the dialogs recover and that
 * no chooser is started.
 */
package com.selvetra.crealityscan.main;

import static com.selvetra.crealityscan.main.MainPageFixture.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.app.Dialog;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;
import android.net.Uri;
import android.view.View;

import media.ShadowEncoder;

import com.selvetra.crealityscan.R;
import com.selvetra.crealityscan.ui.MainPageActivity;
import com.selvetra.crealityscan.ui.ProjectDisplayActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.MediaCodecInfoBuilder;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaCodec;
import org.robolectric.shadows.ShadowMediaCodecList;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import projects.ProjectStorage;
import recorder.VideoRecordThread;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipInputStream;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1000dp")
public class ProjectShareTest {

    /** Waits for the share chooser the activity starts and lists the entries of the zip it offers. */
    static List<String> sharedZip(Activity activity) throws Exception {
        // A one-element array lets the lambda below store the intent it finds, because a lambda
        // can only capture effectively final locals.
        Intent[] chooser = new Intent[1];
        // getNextStartedActivity removes the intent from the queue as it returns it, so the array
        // is the only place the chooser is kept after the wait.
        waitFor(() -> (chooser[0] = shadowOf(activity).getNextStartedActivity()) != null);
        assertEquals(Intent.ACTION_CHOOSER, chooser[0].getAction());
        Intent send = chooser[0].getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // The URI must come from the app's FileProvider authority for the receiving app to be able
        // to read it.
        assertEquals("com.selvetra.crealityscan.fileprovider", uri.getAuthority());
        List<String> names = new ArrayList<>();
        // The zip is opened in the external cache dir under the URI's last path segment, so the
        // test relies on that segment being the file name there.
        try (ZipInputStream zip = new ZipInputStream(new FileInputStream(new File(activity.getExternalCacheDir(), uri.getLastPathSegment())))) {
            // Entries are collected in archive order, so the List.of comparisons below also check
            // their order.
            for (java.util.zip.ZipEntry e; (e = zip.getNextEntry()) != null; ) {
                names.add(e.getName());
            }
        }
        return names;
    }

    @Test
    public void shareZipFromTheList() throws Exception {
        // The project holds a single result file, so the zip is expected to hold exactly that one
        // entry.
        project("a", "Vase", "2024/05/06 11:12:13", "Mesh.stl");
        MainPageActivity main = startMainPage();
        // Position 0 is the only row, and its share icon opens the share-method dialog.
        main.binding.rvModelList.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_model_share).performClick();
        tapInDialog(R.id.iv_share_method_model);
        assertEquals(List.of("Mesh.stl"), sharedZip(main));
    }

    @Test
    public void shareZipFromTheViewer() throws Exception {
        project("a", "Vase", "2024/05/06 11:12:13", "Optimization.ply");
        ProjectDisplayActivity viewer = ProjectViewerTest.openFirstProject();
        viewer.binding.projectDisplayHeader.ivShare.performClick();
        assertEquals(List.of("Optimization.ply"), sharedZip(viewer));
        // The compressing dialog must already be closed once the chooser has been started.
        assertFalse(viewer.fileCompressingDialog.isShowing());
    }

    /** The device offers an H.264 encoder (Robolectric's codec, registered as a device's). */
    private static void deviceWithEncoder() {
        // Registers an encoder taking 64x64 AVC with flexible YUV 4:2:0 input, so a lookup for an
        // H.264 encoder finds one.
        ShadowMediaCodecList.addCodec(MediaCodecInfoBuilder.newBuilder().setName("device.avc.encoder").setIsEncoder(true)
                .setCapabilities(MediaCodecInfoBuilder.CodecCapabilitiesBuilder.newBuilder()
                        .setMediaFormat(MediaFormat.createVideoFormat(MediaFormat.MIMETYPE_VIDEO_AVC, 64, 64))
                        .setIsEncoder(true)
                        .setColorFormats(new int[]{MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420Flexible})
                        .build())
                .build());
        // 2 << 20 is 2,097,152 bytes for both input and output buffers, and the callback copies
        // each input unchanged to its output.
        ShadowMediaCodec.addEncoder("device.avc.encoder", new ShadowMediaCodec.CodecConfig(2 << 20, 2 << 20, (in, out) -> out.put(in)));
    }

    @Test
    @Config(shadows = ShadowEncoder.class)
    public void shareMp4RecordsTheModelAndOffersTheVideo() throws Exception {
        // The encoder has to be registered before the mp4 path looks for one.
        deviceWithEncoder();
        File dir = project("a", "Vase", "2024/05/06 11:12:13", "Mesh.obj");
        MainPageActivity main = startMainPage();
        main.binding.rvModelList.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_model_share).performClick();
        tapInDialog(R.id.iv_share_method_mp4);
        // The mp4 method opens a second dialog, which is kept here so it can be checked after
        // recording.
        Dialog mp4 = ShadowDialog.getLatestDialog();
        // OK is tapped only after a toast appears, the same sign openFirstProject waits for before
        // treating a model as loaded.
        waitFor(() -> ShadowToast.getLatestToast() != null);
        mp4.findViewById(R.id.btn_ok).performClick();
        // real time for the render thread to feed the recorder while the countdown runs
        for (int i = 0; i < 8; i++) {
            // Each pass gives the other threads 300 ms of real time and moves the looper 1 s, so
            // the loop totals 2.4 s real and 8 s of looper time.
            Thread.sleep(300);
            idleFor(1000);
        }
        Intent[] chooser = new Intent[1];
        waitFor(() -> (chooser[0] = shadowOf(main).getNextStartedActivity()) != null);
        Intent send = chooser[0].getParcelableExtra(Intent.EXTRA_INTENT);
        // The shared stream is named from the project title, so "Vase" becomes Vase.mp4, and the
        // file is written into the project directory.
        assertEquals("Vase.mp4", send.<Uri>getParcelableExtra(Intent.EXTRA_STREAM).getLastPathSegment());
        File video = new File(dir, "Vase.mp4");
        assertTrue(video.length() > 0);
        assertFalse(mp4.isShowing());
    }

    /** Without an H.264 encoder the recorder thread ends by itself; a frame handed to it crashes nothing. */
    @Test
    public void withoutAnEncoderTheRecorderEndsQuietly() throws Exception {
        // No encoder is registered in this test, so the recorder finds none.
        File video = new File(RuntimeEnvironment.getApplication().getCacheDir(), "Vase.mp4");
        VideoRecordThread recorder = new VideoRecordThread(64, 64, video.getPath());
        List<Throwable> crashes = new ArrayList<>();
        // Any exception escaping the thread lands in this list, so an empty list means the run
        // threw nothing.
        recorder.setUncaughtExceptionHandler((thread, e) -> crashes.add(e));
        // 64 * 64 * 3 / 2 = 6144 bytes, one YUV 4:2:0 frame at 64x64 (a full luma plane plus two
        // quarter-size chroma planes). It is queued before start so the thread has a frame
        // waiting.
        recorder.frameQueue.offer(new byte[64 * 64 * 3 / 2]);
        recorder.start();
        // The 5 s bound keeps a hung thread from blocking the suite; the isAlive check then fails
        // instead.
        recorder.join(5000);
        assertFalse(recorder.isAlive());
        assertEquals(List.of(), crashes);
    }

    @Test
    public void aFailedPackingLeavesTheShareDialogsUsable() throws Exception {
        File dir = project("a", "Vase", "2024/05/06 11:12:13", "Mesh.stl");
        MainPageActivity main = startMainPage();
        main.binding.rvModelList.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_model_share).performClick();
        // The share dialog is captured before a method is picked, so it can be checked after the
        // failure.
        Dialog share = ShadowDialog.getLatestDialog();
        // Removing AlgoDir before the method is chosen is what makes the packing fail in this
        // test.
        ProjectStorage.deleteDirectory(new File(dir, "AlgoDir"));
        tapInDialog(R.id.iv_share_method_model);
        settle();
        idle();
        assertTrue(share.isShowing());
        // The loading animation is hidden again as INVISIBLE, not GONE.
        assertEquals(View.INVISIBLE, share.findViewById(R.id.cl_loading_anim).getVisibility());
        // The method button is enabled again, so the user can retry from the same dialog.
        assertTrue(share.findViewById(R.id.iv_share_method_model).isEnabled());
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void aFailedPackingInTheViewerClosesTheCompressingDialog() throws Exception {
        File dir = project("a", "Vase", "2024/05/06 11:12:13", "Mesh.stl");
        ProjectDisplayActivity viewer = ProjectViewerTest.openFirstProject();
        ProjectStorage.deleteDirectory(new File(dir, "AlgoDir"));
        viewer.binding.projectDisplayHeader.ivShare.performClick();
        // The compressing dialog appears at once on the click, before packing has run.
        assertTrue(viewer.fileCompressingDialog.isShowing());
        settle();
        idle();
        assertFalse(viewer.fileCompressingDialog.isShowing());
        assertNull(shadowOf(viewer).getNextStartedActivity());
    }
}
