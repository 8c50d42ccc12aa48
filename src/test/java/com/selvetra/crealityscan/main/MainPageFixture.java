package com.selvetra.crealityscan.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;


import com.selvetra.crealityscan.Screens;
import com.selvetra.crealityscan.ui.MainPageActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.time.Duration;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import projects.ProjectRepository;

/** Projects on disk as the app writes them, a started main page, and bounded waits. */
public final class MainPageFixture {
    private MainPageFixture() {
    }

    static File projectsDir() {
        Context app = RuntimeEnvironment.getApplication();
        return new File(app.getExternalFilesDir(null), ".ShapeCapture/Projects");
    }

    /** A project folder with ProjectInfo.json, thumbnail.png and the given result files. */
    public static File project(String folder, String name, String time, String... results) throws IOException {
        File dir = new File(projectsDir(), folder);
        File result = new File(dir, "AlgoDir/result");
        result.mkdirs();
        try (FileWriter w = new FileWriter(new File(dir, "ProjectInfo.json"))) {
            w.write("{\"Name\":\"" + name + "\",\"Time\":\"" + time + "\",\"Tag\":\"1\"}");
        }
        try (FileOutputStream out = new FileOutputStream(new File(dir, "thumbnail.png"))) {
            Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        for (String file : results) {
            try (FileWriter w = new FileWriter(new File(result, file))) {
                w.write(file.endsWith(".ply") ? "ply\nformat ascii 1.0\nelement vertex 1\nend_header\n0 0 0\n"
                        : (file.startsWith("ColorMapping") ? "mtllib ColorMapping.mtl\n" : "") + "v 0 0 0\nv 1 0 0\nv 0 1 0\nf 1 2 3\n");
            }
        }
        return dir;
    }

    /** The main page as the app starts it, with its first project list loaded. */
    static MainPageActivity startMainPage() throws Exception {
        Screens.freshSingletons();
        // Android gives the new window focus; Robolectric's setup does not
        MainPageActivity activity = Robolectric.buildActivity(MainPageActivity.class).setup().windowFocusChanged(true).get();
        settle();
        return activity;
    }

    /** Lets the repository's worker finish its queue and the main looper run what it posted. */
    static void settle() throws Exception {
        ProjectRepository.getInstance(RuntimeEnvironment.getApplication()).executor.submit(() -> { }).get(10, TimeUnit.SECONDS);
        idle();
    }

    /** Idles the main looper until the condition holds; fails after 10 s. */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; !condition.getAsBoolean(); i++) {
            assertTrue("timed out", i < 200);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * A pull-down gesture on the page's refresh layout: the spinner shows and the layout tells its
     * listener, as it does when its drop animation ends (view animations do not run here).
     */
    static void pull(MainPageActivity activity) throws Exception {
        androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipe = activity.binding.swipeRefreshLayout;
        java.lang.reflect.Field listener = swipe.getClass().getDeclaredField("mListener");
        listener.setAccessible(true);
        swipe.setRefreshing(true);
        ((androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
    }

    /** Starts the activity the given one started last, as Android would. */
    static <T extends Activity> T follow(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** A finger put down on the view (the list's manage icon reacts to the touch itself). */
    static void touch(View view) {
        long t = android.os.SystemClock.uptimeMillis();
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, 1, 1, 0));
        idle();
    }

    /** Taps a view of the latest dialog. */
    static void tapInDialog(int id) {
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(id).performClick();
        idle();
    }

    static String readName(File project) throws Exception {
        String json = new String(java.nio.file.Files.readAllBytes(new File(project, "ProjectInfo.json").toPath()));
        return new org.json.JSONObject(json).getString("Name");
    }

    static void idleFor(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }
}
