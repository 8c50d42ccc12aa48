package com.selvetra.crealityscan.scan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;
import android.view.View;

import com.selvetra.crealityscan.ui.fragments.PreviewFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

import utils.PreferenceUtils;

/** Live preview, the preview controls, and backing out of the preview. */
@RunWith(RobolectricTestRunner.class)
public class PreviewTest {

    @Test
    public void previewShowsBlendedColourIrAndDistanceAdvice() {
        ScanRun run = ScanRun.open();
        PreviewFragment preview = run.screen();
        // Both windows must have drawn a frame and the notice view must be inflated before its
        // text is read.
        run.until(() -> preview.binding.ogvPreviewColorWindow.renderer.hasFrame
                && preview.binding.ogvPreviewIrWindow.renderer.hasFrame && preview.noticeBinding != null);
        assertEquals("Perfect distance", preview.noticeBinding.tvTrackNotice.getText().toString());
    }

    @Test
    public void exposureClippingAndCountdownReachSessionAndPreferences() throws Exception {
        ScanRun run = ScanRun.open();
        PreviewFragment preview = run.screen();
        preview.binding.ibPreviewColorAdjust.performClick();
        // Auto exposure is turned off first, so the seek bar sets a manual value.
        if (preview.colorExposurePopup.cbAutoExposure.isChecked()) {
            preview.colorExposurePopup.cbAutoExposure.performClick();
        }
        int before = preview.colorExposurePopup.sbExposure.getProgress();
        // One DPAD-right key moves the seek bar by its key increment.
        preview.colorExposurePopup.sbExposure.onKeyDown(KeyEvent.KEYCODE_DPAD_RIGHT, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT));
        // The session and preferences hold the bar's progress plus one; the check above shows that
        // one key moved it more than one step.
        int value = preview.colorExposurePopup.sbExposure.getProgress() + 1;
        assertTrue(value > before + 1);
        assertEquals(value, run.session("colorExposure"));
        assertEquals(value, PreferenceUtils.getColorExposureTime(run.scan));
        preview.binding.ibPreviewIrAdjust.performClick();
        if (!preview.irExposurePopup.cbAutoExposure.isChecked()) {
            preview.irExposurePopup.cbAutoExposure.performClick();
        }
        // With IR auto exposure on, the session's IR exposure is 0.
        assertEquals(0, run.session("irExposure"));
        assertTrue(PreferenceUtils.isIrAutoExposureEnabled(run.scan));

        // The expected state is the inverse of the current one, so the test works whatever the
        // stored default is.
        boolean clip = !preview.binding.btnClippingPlaneControl.isChecked();
        preview.binding.btnClippingPlaneControl.performClick();
        assertEquals(clip, run.session("planeRemove"));
        assertEquals(clip, PreferenceUtils.isClippingPlaneEnabled(run.scan));

        preview.binding.clPreviewCountdown.performClick();
        preview.countdownBinding.tvTimeCountdown5s.performClick();
        // 3 is only the fallback for a missing value; picking 5 s stores 5.
        assertEquals(5, PreferenceUtils.getInt(run.scan, "settings", "settings_preview_countdown_time", 3));
        preview.binding.clPreviewNextStep.performClick();
        // Four seconds into the 5 s countdown, the notice is shown and the screen is still the
        // preview.
        run.idle(4000);
        assertEquals(View.VISIBLE, preview.binding.tvPreviewCountdownNotice.getVisibility());
        assertTrue(run.screen() == preview);
        run.until(() -> run.screen() != preview);
    }

    @Test
    public void backFromPreviewDeletesTheUnsavedProject() {
        ScanRun run = ScanRun.open();
        File project = new File(run.hub().scanDevice.currentProject.path);
        assertTrue(project.isDirectory());
        PreviewFragment preview = run.screen();
        // Next starts the countdown, and back is tapped before it ends.
        preview.binding.clPreviewNextStep.performClick();
        preview.binding.ibPreviewBack.performClick();
        // Leaving the preview deletes the project directory made for the scan.
        assertFalse(project.exists());
        assertTrue(run.scan.isFinishing());
        // the countdown started before leaving ends with the screen: the next scan starts at step 1
        run.controller.pause().stop().destroy();
        // 3.5 s is longer than the 3 s fallback countdown, so a countdown still running would have
        // advanced the step by now.
        run.idle(3500);
        assertEquals(1, run.hub().scanStep);
    }
}
