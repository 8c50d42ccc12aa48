/*
 * Robolectric tests that drive the scan screen through a ScanRun and feed it scanner events
 * through the OB scan shadows: unplug and replug, a memory failure, a full frame buffer and a
 * frame limit. Each test first calls ScanRun.open() and then scanning(). Frames arrive over time,
 * so the tests wait with until() on a condition or with idle() for a fixed span. Results are read
 * from the fragment's bindings, the rendered scene's named values and the hub's scan device and
 * point clouds. Shown text is compared with string resources, not literals.
 */
package com.selvetra.crealityscan.scan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.selvalix.orbbecscan.OBScanStatus;
import com.selvetra.crealityscan.R;
import com.selvetra.crealityscan.Screens;
import com.selvetra.crealityscan.ui.fragments.ScanFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

import standin.ShadowOBScanContext;
import standin.ShadowOBScanSession;

/** The scanner's state on the scan screen, and scanning. */
@RunWith(RobolectricTestRunner.class)
public class ScanningTest {

    @Test
    public void unplugStopsScanningAndRescanReconnectLetsItGoOn() {
        ScanRun run = ScanRun.open();
        ScanFragment scan = run.scanning();
        ShadowOBScanContext.unplug();
        // The control button turning disabled is the cue that the unplug has been handled; the
        // toast and icon are read only after it, so they are not checked too early.
        run.until(() -> !scan.binding.ibScanControl.isEnabled());
        assertEquals(run.scan.getString(R.string.scanner_disconnected), Screens.toastText());
        assertEquals(R.drawable.ic_device_disconnect, shadowOf(scan.binding.ibScanDeviceConnState.getDrawable()).getCreatedFromResId());
        ShadowOBScanContext.replug();
        run.until(() -> scan.binding.ibScanControl.isEnabled());
        assertEquals(run.scan.getString(R.string.scanner_connected), Screens.toastText());
        assertEquals(R.drawable.ic_device_connect, shadowOf(scan.binding.ibScanDeviceConnState.getDrawable()).getCreatedFromResId());
        // The count is taken before the click. The wait then needs more than five frames beyond
        // it, for example 20 taken means waiting until at least 26, which shows that scanning
        // really resumed after the replug.
        int frames = run.frames();
        scan.binding.ibScanControl.performClick();
        run.until(() -> run.frames() > frames + 5);
    }

    @Test
    public void scanShowsFramesAndCloudsPausesResumesRestartsAndCyclesRenderMode() throws Exception {
        ScanRun run = ScanRun.open();
        ScanFragment scan = run.scanning();
        // Waits until the label equals the formatted count for the current frame total, so the
        // label follows the frames as they come in.
        run.until(() -> scan.binding.tvScanFrameCount.getText().toString().equals(run.scan.getString(R.string.frame_count, run.frames())));
        assertEquals(run.scan.getString(R.string.distance_perfect), scan.noticeBinding.tvTrackNotice.getText().toString());
        // While scanning, the scene's "current" value is a non-empty float array and the scan
        // window holds points; once paused it empties.
        assertTrue(((float[]) run.scene("current")).length > 0);
        assertTrue(run.scan.binding.eglvScanWindow.getPCPointsCount() > 0);

        scan.binding.ibScanControl.performClick();
        // The first click pauses. The 300 ms idle lets frames already under way land before the
        // count is taken, and 500 ms more with an unchanged count shows nothing is added while
        // paused.
        run.idle(300);
        int paused = run.frames();
        run.idle(500);
        assertEquals(paused, run.frames());
        assertEquals(0, ((float[]) run.scene("current")).length);
        scan.binding.ibScanControl.performClick();
        run.until(() -> run.frames() > paused);

        // Render mode cycles: one click goes from 0 to 2 with the colour-mode toast and the
        // point-cloud icon, and the next click returns to 0 with the original-mode toast.
        scan.binding.ibScanPointCloudMode.performClick();
        run.idle(200);
        assertEquals(2, run.scene("renderMode"));
        assertEquals(run.scan.getString(R.string.color_mode), Screens.toastText());
        assertEquals(R.drawable.ic_point_cloud_status, shadowOf(scan.binding.ibScanPointCloudMode.getDrawable()).getCreatedFromResId());
        scan.binding.ibScanPointCloudMode.performClick();
        run.idle(200);
        assertEquals(0, run.scene("renderMode"));
        assertEquals(run.scan.getString(R.string.original_mode), Screens.toastText());

        // The old project path is kept before the rollback, so that after confirming the test can
        // check that this folder is gone and that the point cloud was cleared.
        File before = new File(run.hub().scanDevice.currentProject.path);
        scan.binding.ibScanRollback.performClick();
        assertEquals(run.scan.getString(R.string.scan_restart_notice), ScanRun.dialog());
        ScanRun.tapDialog(true);
        run.idle(200);
        assertFalse(before.exists());
        assertNotSame(before.getPath(), run.hub().scanDevice.currentProject.path);
        assertEquals(0, run.scan.binding.eglvScanWindow.getPCPointsCount());
        // Scanning is started again after the rollback and must pass three frames in the fresh
        // project.
        scan.binding.ibScanControl.performClick();
        run.until(() -> run.frames() > 3);
    }

    /** The object out of the depth range loses tracking; a failed scan stops with its notice. */
    @Test
    public void lostTrackingIsNoticedAndAFailedScanStops() {
        ScanRun run = ScanRun.open();
        ScanFragment scan = run.scanning();
        // Narrowing the live session's depth range to 100..200 is what brings on the lost-tracking
        // notice that the next wait looks for.
        run.hub().scanDevice.session.configDepthRange(100, 200);
        String lost = run.scan.getString(R.string.tracking_status_lost);
        run.until(() -> lost.equals(scan.noticeBinding.tvTrackNotice.getText().toString()));
        // An out-of-memory scan status must end scanning: the failure toast appears and the
        // control toggle is no longer checked.
        ShadowOBScanContext.failScanning(OBScanStatus.OB_SCAN_ERROR_OUT_MEMORY);
        run.until(() -> run.scan.getString(R.string.scan_failed_restart_notice).equals(Screens.toastText()));
        assertFalse(scan.binding.ibScanControl.isChecked());
    }

    @Test
    public void aFullFrameBufferShowsTheFrameLimitDialog() {
        ScanRun run = ScanRun.open();
        run.scanning();
        // Nothing is tapped: filling the buffer alone must raise the frame-limit dialog.
        ShadowOBScanContext.fillFrameBuffer();
        run.until(ScanRun::dialogShowing);
        assertEquals(run.scan.getString(R.string.scan_max_frames_reached_notice), ScanRun.dialog());
    }

    @Test
    public void frameLimitShowsItsDialogAndCompleteGoesOn() {
        // The limit of 12 frames is set before open(), so it is in force for the whole run.
        // Scanning then reaches it by itself and the dialog appears.
        ShadowOBScanSession.setMaxFrames(12);
        ScanRun run = ScanRun.open();
        run.scanning();
        run.until(() -> ScanRun.dialogShowing());
        assertEquals(run.scan.getString(R.string.scan_max_frames_reached_notice), ScanRun.dialog());
        ScanRun.tapDialog(true);
        // Confirming the dialog goes on to completion, shown by the hub's point clouds becoming
        // non-null.
        run.until(() -> run.hub().pointClouds.getValue() != null);
    }
}
