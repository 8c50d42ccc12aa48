package com.selvetra.crealityscan.scan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.selvalix.orbbecscan.OBScanPostProcessing;
import com.selvalix.orbbecscan.OBScanStatus;
import com.selvetra.crealityscan.R;
import com.selvetra.crealityscan.ui.fragments.MeshlizationFragment;
import com.selvetra.crealityscan.ui.fragments.PointCloudEditFragment;
import com.selvetra.crealityscan.ui.fragments.PointCloudOptFragment;
import com.selvetra.crealityscan.ui.fragments.ScanFragment;
import com.selvetra.crealityscan.ui.fragments.TexturizationFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

import standin.ShadowOBScanSession;
import utils.PreferenceUtils;

/** Optimisation, point-cloud editing, meshing and texturing, with their failure paths. */
@RunWith(RobolectricTestRunner.class)
public class PostProcessTest {

    @Test
    public void optimisationShowsProgressThenCloudAndNext() throws Exception {
        ScanRun run = ScanRun.open();
        run.scanning().binding.clScanNextStep.performClick();
        run.until(() -> run.screen() instanceof PointCloudOptFragment);
        PointCloudOptFragment opt = run.screen();
        // The loading popup is up while optimisation runs and closes once the next-step button
        // appears.
        assertTrue(opt.loadingPopup.isShowing());
        run.until(() -> opt.binding.clPointCloudOptNextStep.getVisibility() == View.VISIBLE);
        assertFalse(opt.loadingPopup.isShowing());
        // The loading text shows a percentage, so progress was reported.
        assertTrue(opt.loadingBinding.tvLoadingText.getText().toString().contains("%"));
        // The scan window draws exactly as many points as the optimised cloud held by the
        // controller.
        assertEquals(run.hub().pointClouds.getValue().getNumPoints(), run.scan.binding.eglvScanWindow.getPCPointsCount());
        assertTrue(new File(run.hub().scanDevice.currentProject.resultDir, "Optimization.ply").isFile());
    }

    @Test
    public void optimisationFailureOffersRetryWhichRunsItAgain() {
        // The failure is set up before the run opens, so the first optimisation ends with the
        // out-of-memory status.
        ShadowOBScanSession.failStep(OBScanPostProcessing.OB_SCAN_OPTIMIZATION_FINISH, OBScanStatus.OB_SCAN_ERROR_OUT_MEMORY);
        ScanRun run = ScanRun.open();
        run.scanning().binding.clScanNextStep.performClick();
        run.until(ScanRun::dialogShowing);
        assertEquals(run.scan.getString(R.string.post_process_failed_out_of_memory), ScanRun.dialog());
        // OK is the retry, and the second optimisation succeeds, so a point cloud arrives.
        ScanRun.tapDialog(true);
        run.until(() -> run.hub().pointClouds.getValue() != null);
    }

    @Test
    public void cancelOptimisationGoesBack() {
        ScanRun run = ScanRun.open();
        run.scanning().binding.clScanNextStep.performClick();
        run.until(() -> run.screen() instanceof PointCloudOptFragment);
        PointCloudOptFragment opt = run.screen();
        run.idle(200);
        opt.loadingBinding.btnCancel.performClick();
        run.idle(300);
        // Cancelling from the loading popup returns to the scan screen.
        assertTrue(run.screen() instanceof ScanFragment);
    }

    @Test
    public void editErasesUndoesRedoesAndFinishHandsTheCloudOn() throws Exception {
        ScanRun run = ScanRun.open();
        run.optimised().binding.ibPointCloudEdit.performClick();
        run.idle(200);
        PointCloudEditFragment edit = run.screen();
        edit.binding.tbPointCloudEditEraserMode.performClick();
        run.idle(100);
        // Eraser mode shows the touch overlay and hands the scene a callback.
        assertEquals(View.VISIBLE, run.scan.binding.otvTouchWindow.getVisibility());
        assertNotNull(run.scene("callback"));
        // The full count is taken before erasing, so it can be compared after erase and after
        // undo.
        int all = run.scan.binding.eglvScanWindow.getPCPointsCount();
        erase(run, edit);
        // The erasure ends in the scan screen's loading dialog, which is dismissed with its OK
        // button.
        run.until(() -> run.scan.loadingDialog.isShowing());
        run.scan.loadingDialog.binding.btnOk.performClick();
        assertFalse(run.scan.loadingDialog.isShowing());
        // The eraser slider value must reach the scene's thickness within 0.01.
        assertEquals(edit.binding.bsbPointCloudEditEraserSize.getProgressFloat(), (float) run.scene("thickness"), 0.01f);
        int left = run.scan.binding.eglvScanWindow.getPCPointsCount();
        assertTrue(left < all);
        assertEquals(run.scan.getString(R.string.points_count, left), edit.binding.tvPointCloudEditPointsCount.getText().toString());
        // rotate, then the eraser again: the erasing and its undo stay
        edit.binding.tbPointCloudEditRotateMode.performClick();
        edit.binding.tbPointCloudEditEraserMode.performClick();
        run.idle(100);
        // Switching to rotate and back keeps the erasure: the count is unchanged and the undo
        // stack still holds one entry.
        assertEquals(left, run.scan.binding.eglvScanWindow.getPCPointsCount());
        assertEquals(1, ((java.util.Deque<?>) run.scene("revoke")).size());
        edit.binding.ibPointCloudEditRevoke.performClick();
        // After one undo, redo is offered and undo is not, since only one erasure was made.
        run.until(() -> edit.binding.ibPointCloudEditRecover.isEnabled() && !edit.binding.ibPointCloudEditRevoke.isEnabled());
        assertEquals(run.scan.getString(R.string.points_count, all), edit.binding.tvPointCloudEditPointsCount.getText().toString());
        edit.binding.ibPointCloudEditRecover.performClick();
        // Redo re-applies the erasure, so undo becomes available again.
        run.until(() -> edit.binding.ibPointCloudEditRevoke.isEnabled());
        edit.binding.btnFinishEdit.performClick();
        run.until(() -> run.screen() instanceof PointCloudOptFragment);
        // The value returned by the session's optimisation result n() must equal the count after
        // redo, so finishing hands on the edited cloud.
        Object result = run.session("optimization");
        java.lang.reflect.Method n = result.getClass().getDeclaredMethod("n");
        n.setAccessible(true);
        assertEquals(left, n.invoke(result));
    }

    @Test
    public void cancelEditConfirmedDiscardsTheErasing() throws Exception {
        ScanRun run = ScanRun.open();
        run.optimised().binding.ibPointCloudEdit.performClick();
        run.idle(200);
        PointCloudEditFragment edit = run.screen();
        // the edit menu opens left of its button, its right edge at the icon
        View button = edit.binding.ibPointCloudEditMenu;
        button.performClick();
        PopupWindow menu = shadowOf(run.scan.getApplication()).getLatestPopupWindow();
        int[] at = new int[2];
        button.getLocationOnScreen(at);
        View content = menu.getContentView();
        // The popup's window x plus its measured width must equal the button's screen x plus its
        // start padding, so the menu's right edge sits at the icon.
        assertEquals(at[0] + button.getPaddingStart(), ((WindowManager.LayoutParams) content.getRootView().getLayoutParams()).x + content.getMeasuredWidth());
        menu.dismiss();
        int all = run.scan.binding.eglvScanWindow.getPCPointsCount();
        edit.binding.tbPointCloudEditEraserMode.performClick();
        erase(run, edit);
        // Back with an erasure pending asks for confirmation, and OK discards the erasure and
        // hides the touch overlay.
        edit.binding.ibPointCloudEditBack.performClick();
        assertEquals(run.scan.getString(R.string.are_you_sure_to_cancel_point_cloud_edit), ScanRun.dialog());
        ScanRun.tapDialog(true);
        run.until(() -> run.screen() instanceof PointCloudOptFragment);
        assertEquals(all, run.scan.binding.eglvScanWindow.getPCPointsCount());
        assertEquals(View.GONE, run.scan.binding.otvTouchWindow.getVisibility());
    }

    /** The largest eraser, one stroke across the middle of the scan window; waits until undo is offered. */
    private static void erase(ScanRun run, PointCloudEditFragment edit) throws ReflectiveOperationException {
        // The eraser is set to the slider's maximum, so one short stroke removes points.
        edit.binding.bsbPointCloudEditEraserSize.setProgress(edit.binding.bsbPointCloudEditEraserSize.getMax());
        run.idle(100);
        // The scene's int width and height give the centre of the window in floats.
        float x = (int) run.scene("width") / 2f, y = (int) run.scene("height") / 2f;
        long t = SystemClock.uptimeMillis();
        View touch = run.scan.binding.otvTouchWindow;
        // All three events share the down time t; the move and up come 20 and 40 ms later, 5 px to
        // the right.
        touch.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        touch.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, x + 5, y, 0));
        touch.dispatchTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_UP, x + 5, y, 0));
        // Undo being enabled is the sign that the erasure was applied.
        run.until(() -> edit.binding.ibPointCloudEditRevoke.isEnabled());
    }

    @Test
    public void meshingWithStoredOptionsWritesTheFormatAndShowsTheMesh() throws Exception {
        ScanRun run = ScanRun.open();
        // Format type 2 is the PLY choice, so meshing must write Mesh.ply.
        PreferenceUtils.setFormatType(run.scan, 2);
        MeshlizationFragment mesh = run.meshed();
        assertTrue(new File(run.hub().scanDevice.currentProject.resultDir, "Mesh.ply").isFile());
        // The scene received a non-empty triangle array, so the mesh is shown.
        assertTrue(((int[]) run.scene("meshTriangles")).length > 0);
        assertEquals(View.VISIBLE, mesh.binding.clMeshlizationNextStep.getVisibility());
    }

    @Test
    public void meshingFailureShowsItsDialog() {
        ShadowOBScanSession.failStep(OBScanPostProcessing.OB_SCAN_MESHLIZATION_FINISH, OBScanStatus.OB_SCAN_ERROR_FATAL);
        ScanRun run = ScanRun.open();
        run.optimised().binding.clPointCloudOptNextStep.performClick();
        run.until(ScanRun::dialogShowing);
        // Only a non-empty message is checked, not its text.
        assertTrue(ScanRun.dialog().length() > 0);
    }

    @Test
    public void texturingWritesColourMappingAndShowsTheTexturedModel() throws Exception {
        ScanRun run = ScanRun.open();
        run.meshed().binding.clMeshlizationNextStep.performClick();
        run.until(() -> run.screen() instanceof TexturizationFragment);
        TexturizationFragment texture = run.screen();
        run.until(() -> texture.binding.clTexturizationFinish.getVisibility() == View.VISIBLE);
        // Texturing writes the three ColorMapping files; the file name is the assertion message on
        // failure.
        for (String name : new String[]{"ColorMapping.obj", "ColorMapping.mtl", "ColorMapping.png"}) {
            assertTrue(name, new File(run.hub().scanDevice.currentProject.resultDir, name).isFile());
        }
        assertTrue((boolean) run.scene("textured"));
    }

    @Test
    public void texturingFailureOffersRetry() {
        ShadowOBScanSession.failStep(OBScanPostProcessing.OB_SCAN_TEXTURIZATION_FINISH, OBScanStatus.OB_SCAN_ERROR_FATAL);
        ScanRun run = ScanRun.open();
        run.meshed().binding.clMeshlizationNextStep.performClick();
        run.until(ScanRun::dialogShowing);
        ScanRun.tapDialog(true);
        // OK retries texturing, and the retry fills textureResult.
        run.until(() -> run.hub().textureResult.getValue() != null);
    }
}
