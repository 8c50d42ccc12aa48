/*
 * Walks the app's start-up as a chain of activities. It finds the launcher activity in the
 * manifest, grants every requested permission, then repeatedly builds the activity the current
 * intent names, runs the main looper for 2 s, saves a PNG of its window and follows the next
 * activity it started. The walk stops after ten steps, when no activity was started, or when the
 * named class cannot be loaded. Singletons are reset first; the second test adds project data and
 * turns the guide off before walking.
 */
package com.selvetra.crealityscan;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.selvetra.crealityscan.main.MainPageFixture;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/**
 * Starts the app as Android would (README: the start command): the manifest's launcher activity,
 * the permissions granted as a user grants them, each activity the app starts followed, a PNG of
 * each screen under target/screens/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        // An empty prefix names the images 0_Type.png, 1_Type.png and so on.
        run("");
    }

    /** A user who has saved a project and turned the guide off: the start reaches the main page. */
    @Test
    public void startWithSavedProjects() throws Exception {
        MainPageFixture.project("20240506_111213", "Vase", "2024/05/06 11:12:13", "Optimization.ply");
        // commit() writes synchronously, so the flag is stored before any activity reads it.
        RuntimeEnvironment.getApplication().getSharedPreferences("settings", android.content.Context.MODE_PRIVATE).edit()
                .putBoolean("settings_is_show_guide_page", false).commit();
        // The prefix keeps these images apart from the first test's, as saved_0_<activity>.png.
        run("saved_");
    }

    private static void run(String prefix) throws Exception {
        Screens.freshSingletons();
        android.app.Application app = RuntimeEnvironment.getApplication();
        System.out.println("started: " + app.getClass().getName());
        // GET_PERMISSIONS fills requestedPermissions with every permission the manifest asks for.
        PackageInfo info = app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS);
        shadowOf(app).grantPermissions(info.requestedPermissions);
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        // Takes the first MAIN/LAUNCHER activity in this package; get(0) throws if the manifest
        // declares none.
        String launcher = app.getPackageManager().queryIntentActivities(intent, 0).get(0).activityInfo.name;
        intent.setClassName(app, launcher);
        File screens = new File("target/screens");
        screens.mkdirs();
        // Ten steps at most bounds activities that keep starting one another.
        for (int step = 0; intent != null && step < 10; step++) {
            Class<? extends Activity> type;
            try {
                type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            } catch (ClassNotFoundException e) {
                System.out.println("stopped: " + intent.getComponent().getClassName() + " is not in the build yet");
                return;
            }
            // Android turns the screen for an activity the manifest holds in landscape
            boolean landscape = app.getPackageManager().getActivityInfo(intent.getComponent(), 0).screenOrientation
                    == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
            // The + adds to the current qualifiers, so only the orientation changes.
            RuntimeEnvironment.setQualifiers(landscape ? "+land" : "+port");
            // Android gives the new window focus; Robolectric's setup does not
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup().windowFocusChanged(true);
            Activity activity = controller.get();
            // Two simulated seconds let delayed posts, such as the splash's one-second start, run
            // before the capture.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            View decor = activity.getWindow().getDecorView();
            // An unlaid-out window has zero size, and createBitmap throws on that, so such screens
            // are skipped.
            if (decor.getWidth() > 0 && decor.getHeight() > 0) {
                Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
                decor.draw(new Canvas(bitmap));
                File png = new File(screens, prefix + step + "_" + type.getSimpleName() + ".png");
                try (FileOutputStream out = new FileOutputStream(png)) {
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                }
            }
            System.out.println("reached: " + type.getSimpleName() + (activity.isFinishing() ? " (finished)" : ""));
            // Null when nothing more was started, which ends the loop.
            intent = shadowOf(activity).getNextStartedActivity();
        }
    }
}
