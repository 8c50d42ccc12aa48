package com.selvetra.crealityscan.scan;

import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.Context;
import android.app.Dialog;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import com.selvetra.crealityscan.R;
import com.selvetra.crealityscan.Screens;
import com.selvetra.crealityscan.ui.MainPageActivity;
import com.selvetra.crealityscan.ui.ScanActivity;
import com.selvetra.crealityscan.ui.fragments.MeshlizationFragment;
import com.selvetra.crealityscan.ui.fragments.PointCloudOptFragment;
import com.selvetra.crealityscan.ui.fragments.PreviewFragment;
import com.selvetra.crealityscan.ui.fragments.ScanFragment;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowStatFs;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import projects.ProjectStorage;
import utils.PreferenceUtils;
import standin.StandIn;

/** A scan run as a user makes it: the main page, the start-scan button, the scan screen's steps. */
final class ScanRun {
    ActivityController<MainPageActivity> mainController;
    MainPageActivity main;
    ActivityController<ScanActivity> controller;
    ScanActivity scan;

    /**
     * Opens the main page with the scanner plugged in, taps start-scan and opens the scan screen,
     * the app's singletons built again first.
     */
    static ScanRun open() {
        Screens.freshSingletons();
        ScanRun run = new ScanRun();
        Context context = RuntimeEnvironment.getApplication();
        ActivityManager.MemoryInfo memory = new ActivityManager.MemoryInfo();
        memory.availMem = 2L << 30;
        shadowOf((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).setMemoryInfo(memory);
        run.mainController = Robolectric.buildActivity(MainPageActivity.class).setup();
        run.main = run.mainController.get();

        run.until(() -> Boolean.TRUE.equals(run.main.viewModel.usbState.connectedState.getValue()));
        ShadowStatFs.registerStats(ProjectStorage.appDir, 1 << 20, 1 << 20, 1 << 20);
        run.main.binding.clStartScan.performClick();
        run.controller = Robolectric.buildActivity(ScanActivity.class, shadowOf(run.main).getNextStartedActivity()).setup();
        run.scan = run.controller.get();
        run.idle(300);
        return run;
    }

    /** Preview with no countdown, start tapped, frames counted on the scan screen. */
    ScanFragment scanning() {
        PreferenceUtils.putInt(scan, "settings", "settings_preview_countdown_time", 0);
        this.<PreviewFragment>screen().binding.clPreviewNextStep.performClick();
        until(() -> screen() instanceof ScanFragment && frames() >= 10);
        return screen();
    }

    /** Scanned, next tapped, optimisation done. */
    PointCloudOptFragment optimised() {
        scanning().binding.clScanNextStep.performClick();
        until(() -> screen() instanceof PointCloudOptFragment && hub().pointClouds.getValue() != null);
        return screen();
    }

    /** Optimised, next tapped, meshing done. */
    MeshlizationFragment meshed() {
        optimised().binding.clPointCloudOptNextStep.performClick();
        until(() -> screen() instanceof MeshlizationFragment && hub().meshResult.getValue() != null);
        return screen();
    }

    app.scan2.ScanController hub() {
        return scan.scanViewModel.controller;
    }

    int frames() {
        Integer id = hub().frameId.getValue();
        return id == null ? 0 : id;
    }

    /** A field of the renderer stand-in's scene behind the scan window. */
    Object scene(String field) throws ReflectiveOperationException {
        Object s = StandIn.get(scan.binding.eglvScanWindow.renderer.osgMainApp.nativeHandle);
        Field f = s.getClass().getDeclaredField(field);
        f.setAccessible(true);
        return f.get(s);
    }

    /** The message of the last dialog, which must be showing. */
    static String dialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        if (d == null || !d.isShowing()) {
            throw new AssertionError("no dialog showing");
        }
        return ((TextView) d.findViewById(R.id.tv_notification)).getText().toString();
    }

    static boolean dialogShowing() {
        Dialog d = ShadowDialog.getLatestDialog();
        return d != null && d.isShowing();
    }

    /** Taps the last dialog's button (ok or cancel). */
    static void tapDialog(boolean ok) {
        ShadowDialog.getLatestDialog().findViewById(ok ? R.id.btn_ok : R.id.btn_cancel).performClick();
    }

    /** The screen of the navigation graph now showing. */
    @SuppressWarnings("unchecked")
    <T extends Fragment> T screen() {
        NavHostFragment host = (NavHostFragment) scan.getSupportFragmentManager().findFragmentById(R.id.fcv_scan_fragment_container);
        return (T) host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /** Lets the main looper and the stand-in's threads run for about this long. */
    void idle(long millis) {
        for (long t = 0; t < millis; t += 20) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            sleep();
        }
    }

    /** Runs the looper until the condition holds (at most 10 s), else fails. */
    void until(BooleanSupplier condition) {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            sleep();
        }
        if (!condition.getAsBoolean()) {
            throw new AssertionError("condition not reached");
        }
    }

    /** A field of the stand-in's session behind the app's open session (exposure, plane removal). */
    Object session(String field) throws ReflectiveOperationException {
        Field h = com.selvalix.orbbecscan.OBScanSession.class.getSuperclass().getDeclaredField("handle");
        h.setAccessible(true);
        Object s = StandIn.get((Long) h.get(scan.scanViewModel.controller.scanDevice.session));
        Field f = s.getClass().getDeclaredField(field);
        f.setAccessible(true);
        return f.get(s);
    }

    private static void sleep() {
        try {
            Thread.sleep(5);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
