package com.selvetra.crealityscan;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Map;
import java.util.function.BooleanSupplier;

import projects.ProjectRepository;

/** What the start and settings tests share: tapping, waiting, following the next screen. */
public final class Screens {
    private Screens() {
    }

    /**
     * The app keeps its repository, scan controllers, device state and session as process
     * singletons holding the last test's context; a new test has a new application, new folders
     * and a new stand-in device, so they are built again (as is the FileProvider's cache of folders).
     */
    public static void freshSingletons() {
        app.scan.ScanController.instance = null;
        app.scan2.ScanController.instance = null;
        app.scan2.DeviceStateManager.instance = null;
        app.scan2.ScanSession.instance = null;
        try {
            Field repository = ProjectRepository.class.getDeclaredField("instance");
            repository.setAccessible(true);
            repository.set(null, null);
            Field paths = FileProvider.class.getDeclaredField("sCache");
            paths.setAccessible(true);
            ((Map<?, ?>) paths.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Lets the main looper run what is due now. */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the view and lets the main looper run. */
    public static void tap(View view) {
        view.performClick();
        idle();
    }

    /** The row at position, after laying out the list tall enough for every row. */
    public static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The activity the screen started last (null if none), taken off the started list. */
    public static Intent next(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Runs the main looper until the condition holds (worker threads post to it); 5 s at most. */
    public static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 250 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        if (!condition.getAsBoolean()) {
            throw new AssertionError("timed out");
        }
    }

    /** The text of the app's last toast (its own view, layout ob_toast), "" before any. */
    public static String toastText() {
        android.widget.Toast toast = ShadowToast.getLatestToast();
        return toast == null ? "" : ((android.widget.TextView) toast.getView().findViewById(R.id.tv_toast_message)).getText().toString();
    }
}
