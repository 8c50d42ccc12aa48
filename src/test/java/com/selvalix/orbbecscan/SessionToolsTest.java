/*
 * Robolectric tests that drive an OBScanContext through ScanFixture along paths off the main scan
 * flow. Most tests build a fixture, which waits for the device connect message, then preview into
 * the temporary folder and scan, optimise or mesh. They collect progress values and wait for
 * messages by id. Other tests call static helpers directly (asset copying, byte conversion, config
 * text) or run a VideoRecordThread and check that it ends with no uncaught exception.
 */
package com.selvalix.orbbecscan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.selvalix.orbbecscan.datatype.OBScanCloudBBox;
import com.selvalix.orbbecscan.datatype.OBScanOptimizationConfig;
import com.selvalix.orbbecscan.datatype.OBScanPoint;
import com.selvalix.orbbecscan.datatype.OBScanPoint2D;
import com.selvalix.pluginforunity.recoder.VideoRecordThread;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import standin.ShadowOBScanContext;

/** The SDK calls the app does not make (import, rewind, boxes, cancel, device queries, export, video, records, files), the plug-in recorder, and the SDK's argument and destroy checks. */
@RunWith(RobolectricTestRunner.class)
public class SessionToolsTest {
    /**
     * JUnit creates a new empty folder before each test and deletes it afterwards, so each project
     * folder starts empty.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void importedFolderContinuesInANewSession() throws Exception {
        ScanFixture scanner = new ScanFixture();
        scanner.preview(folder.getRoot());
        scanner.scanAndOptimize();
        // The point count is read before destroy so it can be compared with the imported copy.
        int points = scanner.session.getOptimizationResult().getNumPoints();
        scanner.session.destroy();

        scanner.context.importSession(folder.getRoot().getPath(), scanner.progress::add);
        scanner.await(OBScanMessageID.OB_SCAN_MESSAGE_ID_PROJECT_IMPORT_SUCCESS);
        // A new session name on the same folder must see the imported optimisation: the same point
        // count, and a step already at OB_SCAN_OPTIMIZATION_FINISH.
        OBScanSession session = scanner.context.createSession(new OBScanSessionConfig(folder.getRoot().getPath(), "again"));
        assertEquals(points, session.getOptimizationResult().getNumPoints());
        assertEquals(OBScanPostProcessing.OB_SCAN_OPTIMIZATION_FINISH, session.getPostProcessingStep());
    }

    @Test
    public void rewindDropsLaterFramesAndBoxesFollowTheCloud() throws Exception {
        ScanFixture scanner = new ScanFixture();
        OBScanSession session = scanner.preview(folder.getRoot());
        // scan() returns after the first frame that updated the model, so the cloud holds at least
        // that frame's points.
        scanner.scan();
        int all = session.getModelPointColorClouds().getNumPoints();
        session.pause(true);
        // The test expects rewindPreview(0, false) to return 1 and, after the commit, exactly one
        // scanned frame to remain.
        assertEquals(1, session.rewindPreview(0, false));
        scanner.await(OBScanMessageID.OB_SCAN_MESSAGE_ID_REWIND_PREVIEW_SUCCESS);
        // The preview alone must already shrink the cloud below the count taken before the rewind.
        assertTrue(session.getModelPointColorClouds().getNumPoints() < all);
        session.rewindCommit();
        scanner.await(OBScanMessageID.OB_SCAN_MESSAGE_ID_REWIND_COMMIT_SUCCESS);
        assertEquals(1, session.getScannedFrames());

        // The box must follow the cloud left after the rewind: min X equal to the smallest point X
        // exactly, and centre Y at the midpoint of min and max within 1e-4.
        OBScanCloudBBox box = session.getModelPointColorCloudsBBox();
        float minX = Float.MAX_VALUE;
        for (OBScanPoint p : session.getModelPointColorClouds().getPoints()) {
            minX = Math.min(minX, p.getX());
        }
        assertEquals(minX, box.getMin().getX(), 0f);
        // For example, min Y -0.2 and max Y 0.4 give a centre Y of 0.1.
        assertEquals((box.getMin().getY() + box.getMax().getY()) / 2, box.getCenter().getY(), 1e-4f);
    }

    @Test
    public void cancelledOptimizationLeavesNoResult() throws Exception {
        ScanFixture scanner = new ScanFixture();
        OBScanSession session = scanner.preview(folder.getRoot());
        // Starts the optimisation without waiting for success, so the cancel arrives while it may
        // still be running.
        scanner.scanAndStartOptimization();
        session.cancelOptimization();
        scanner.await(OBScanMessageID.OB_SCAN_MESSAGE_ID_OPTIMIZATION_CANCEL_SUCCESS);
        // After a cancel, asking for the result must throw rather than return an empty result.
        assertThrows(OBScanException.class, session::getOptimizationResult);
    }

    @Test
    public void deviceAnswersQueriesAndKeysFollowTheMute() throws Exception {
        ScanFixture scanner = new ScanFixture();
        OBScanContext context = scanner.context;
        // One queue collects the hardware info reply and, later, the payloads of control messages.
        BlockingQueue<Object> replies = new LinkedBlockingQueue<>();
        context.setHardwareInfoListener(replies::add);
        OBScanHardwareInfo info = (OBScanHardwareInfo) replies.poll(5, TimeUnit.SECONDS);
        assertTrue(info.getFreeMemory() > 0 && info.getFreeMemory() <= info.getTotalMemory() && info.getPowerStatus());
        // Mode 1's text must contain the pair "scanMode":1, and index 9 must be rejected.
        assertTrue(context.getDeviceScanConfig(1).contains("\"scanMode\":1"));
        assertThrows(OBScanException.class, () -> context.getDeviceScanConfig(9));

        context.setControlMessageListener(m -> replies.add(m.getData()));
        OBScanControlMessageID key = OBScanControlMessageID.OB_SCAN_MESSAGE_ID_RAPTOR_LEFT_BUTTON_LONG_PRESS;
        context.configKeyMute(true);
        assertTrue(context.getDeviceKeyMuteStatus());
        ShadowOBScanContext.pressButton(key, 2f);
        // While keys are muted, a press must produce no control message within 200 ms; after
        // unmuting, the same press delivers its value 2f.
        assertNull(replies.poll(200, TimeUnit.MILLISECONDS));
        context.configKeyMute(false);
        ShadowOBScanContext.pressButton(key, 2f);
        assertEquals(2f, replies.poll(5, TimeUnit.SECONDS));
    }

    @Test
    public void exportWritesTheMeshInEachFormat() throws Exception {
        ScanFixture scanner = new ScanFixture();
        OBScanSession session = scanner.preview(folder.getRoot());
        scanner.scanAndOptimize();
        // Meshing once as OBJ gives the session a mesh; each format is then exported from the
        // MESHLIZATION_FINISH step.
        scanner.mesh(OBScanExportFormat.OB_SCAN_EXPORT_FORMAT_OBJ);
        for (OBScanExportFormat format : OBScanExportFormat.values()) {
            File file = new File(folder.getRoot(), "export." + format.name());
            // Cleared so the wait below sees only this export's progress.
            scanner.progress.clear();
            session.export(format, OBScanPostProcessing.OB_SCAN_MESHLIZATION_FINISH, file.getPath(), scanner.progress::add);
            // Waits at most 100 × 20 ms = 2 s for progress 1f; a timeout does not fail here, but
            // the length check below does.
            for (int i = 0; i < 100 && !scanner.progress.contains(1f); i++) {
                Thread.sleep(20);
            }
            assertTrue(file.getName(), file.length() > 0);
        }
    }

    @Test
    public void composesRawFramesIntoAVideo() throws Exception {
        File frames = folder.newFile("frames.yuv");
        // Three 16 by 16 frames at 3/2 bytes per pixel: 384 bytes each, 1152 in all.
        Files.write(frames.toPath(), new byte[3 * 16 * 16 * 3 / 2]);
        File video = new File(folder.getRoot(), "video.mp4");
        // Constructing a fixture connects a context and waits for its connect message before
        // composing.
        new ScanFixture();
        VideoComposeUtil.composeToVideo(frames.getPath(), 16, 16, 10, video.getPath());
        // The video must be at least as large as the raw input, 1152 bytes.
        assertTrue(video.length() >= 3 * 16 * 16 * 3 / 2);
    }

    @Test
    public void rejectsBadArgumentsAndCallsAfterDestroy() throws Exception {
        OBScanContext context = new ScanFixture().context;
        // An empty firmware image and an empty project path must each be rejected; after destroy,
        // even a valid folder is refused.
        assertThrows(OBScanException.class, () -> context.deviceUpgrade(new byte[0], p -> { }));
        assertThrows(OBScanException.class, () -> context.createSession(new OBScanSessionConfig("", "scan")));
        context.destroy();
        assertThrows(OBScanException.class, () -> context.createSession(new OBScanSessionConfig(folder.getRoot().getPath(), "scan")));
    }

    @Test
    public void unknownWifiStandardKeepsThePlainLabel() throws Exception {
        // Calls the private method by reflection; the expected label is the plain "Wi-Fi".
        assertEquals("Wi-Fi", ReflectionHelpers.callInstanceMethod(new ScanFixture().context, "getWifiConnectionType"));
    }

    @Test
    public void copiesAssetsIntoANewFolder() {
        File dest = new File(folder.getRoot(), "images");
        // The destination does not exist yet, so the copy must create it and write a non-empty
        // clock_font.png.
        OBScanFileUtil.copyDirFromAssets(RuntimeEnvironment.getApplication(), "images", dest.getPath());
        assertTrue(new File(dest, "clock_font.png").length() > 0);
    }

    @Test
    public void colorChannelReadsFrom0To255() {
        // The byte 200 is -56 as a signed Java byte; the assertion requires the red channel to
        // read 200.
        assertEquals(200, OBScanDataUtilities.bytesToOBScanColors(new byte[]{(byte) 200, 0, 0}, 1)[0].getR());
    }

    @Test
    public void point2DGivesItsCoordinates() {
        byte[] xy = new byte[OBScanPoint2D.BYTES];
        // The float goes into bytes 4 to 7, after a 4-byte X that stays zero, so it must come back
        // as Y.
        System.arraycopy(OBScanDataUtilities.floatToBytes(1.5f), 0, xy, 4, 4);
        assertEquals(1.5f, OBScanDataUtilities.bytesToOBScanPoint2Ds(xy, 1)[0].getY(), 0f);
    }

    @Test
    public void configSetBySettersDescribesItself() {
        OBScanOptimizationConfig config = new OBScanOptimizationConfig();
        config.setRemoveMarkers(true);
        assertTrue(config.toString().contains("removeMarkers=true"));
    }

    @Test
    public void recorderWithoutEncoderEndsWithoutCrashing() throws Exception {
        // No codec is registered in this test, unlike in the host example, yet the thread must
        // still end without an uncaught exception.
        VideoRecordThread recorder = new VideoRecordThread(16, 16, 10, new File(folder.getRoot(), "video.mp4").getPath());
        List<Throwable> crashes = new CopyOnWriteArrayList<>();
        // Exceptions that escape the recorder thread are collected so the assertion below can
        // report them.
        recorder.setUncaughtExceptionHandler((t, e) -> crashes.add(e));
        recorder.startEncode();
        recorder.addData(new byte[16 * 16 * 3 / 2], false);
        recorder.stopEncode();
        // Waits at most 5 s; a thread still running after that does not by itself fail the test.
        recorder.join(5000);
        assertTrue(crashes.toString(), crashes.isEmpty());
    }
}
