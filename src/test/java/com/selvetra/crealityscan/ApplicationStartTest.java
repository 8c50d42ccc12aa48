/*
 * Robolectric tests of start-up: the manifest's application class and its log file, the saved
 * locale applied when a base context is attached, and the splash activity's permission request and
 * choice of next screen. The splash tests advance the main looper in simulated time and read
 * started intents through Screens.next, which removes each intent it returns, so later calls see
 * only intents not yet read.
 */
package com.selvetra.crealityscan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.PackageManager;
import android.os.Looper;

import com.selvetra.crealityscan.ui.GuideActivity;
import com.selvetra.crealityscan.ui.MainPageActivity;
import com.selvetra.crealityscan.ui.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class ApplicationStartTest {

    @Test
    public void applicationFromManifestWritesItsLogLineToTheLogFile() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof SelvetraScanApplication);
        File logDir = new File(app.getExternalCacheDir(), "Log");
        String text = "";
        // Polls up to 50 × 50 ms = 2.5 s, so the line may appear after a delay.
        for (int i = 0; i < 50 && !text.contains("Application create"); i++) {
            Thread.sleep(50);
            // The name must be Log_, a four-digit group, then five two-digit groups each after an
            // underscore, then .log.
            File[] files = logDir.listFiles((dir, name) -> name.matches("Log_\\d{4}(_\\d\\d){5}\\.log"));
            // Only the first matching file is read; text stays empty while none exists.
            text = files == null || files.length == 0 ? "" : new String(Files.readAllBytes(files[0].toPath()));
        }
        assertTrue(text, text.contains("Application create"));

        // without shared storage there is no external cache folder; the application still starts
        SelvetraScanApplication noStorage = new SelvetraScanApplication();
        noStorage.attachBaseContext(new ContextWrapper(app) {
            @Override
            public File getExternalCacheDir() {
                // A null external cache folder is what the platform returns when shared storage is
                // unavailable.
                return null;
            }
        });
        noStorage.onCreate();
        // its log falls back to the relative folder "null/Log/", here under the working folder
        projects.ProjectStorage.deleteDirectory(new File("null"));
    }

    @Test
    public void savedLocaleIsAppliedToTheApplicationContext() {
        Context base = RuntimeEnvironment.getApplication();
        // commit() stores both values before attaching, since the locale is checked right after
        // attachBaseContext with no onCreate.
        base.getSharedPreferences("settings", Context.MODE_PRIVATE).edit()
                .putString("settings_language", "zh").putString("settings_country", "CN").commit();
        SelvetraScanApplication app = new SelvetraScanApplication();
        app.attachBaseContext(base);
        // Language zh with country CN gives Locale.CHINA.
        assertEquals(Locale.CHINA, app.getResources().getConfiguration().getLocales().get(0));
    }

    /** The splash asks for the missing permissions; all granted, after 1 s the guide opens. */
    @Test
    public void splashAsksForPermissionsThenOpensTheGuideAfterOneSecond() {
        // setup() runs create through resume, so in a fresh test the request is made with no
        // permission granted.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        ShadowActivity.PermissionsRequest request = shadowOf(splash).getLastRequestedPermission();
        assertEquals(1001, request.requestCode);
        // All three permissions are missing, so all three are requested, with code 1001.
        assertEquals(3, request.requestedPermissions.length);
        // The request itself appears as a started intent with this action; reading it here removes
        // it, so later reads see only the next screen.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, Screens.next(splash).getAction());
        int[] granted = {PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED};
        splash.onRequestPermissionsResult(1001, request.requestedPermissions, granted);
        // At 900 ms nothing has started; by 1100 ms the guide has, which places the delay between
        // the two.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(900));
        assertNull(Screens.next(splash));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals(GuideActivity.class.getName(), Screens.next(splash).getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void splashOpensTheMainPageWhenTheGuideIsOffAndClosesOnARefusal() {
        Application app = RuntimeEnvironment.getApplication();
        // With all three granted up front, the splash requests nothing and only waits out its
        // delay.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        // With the guide flag false, the same one-second wait leads to the main page instead of
        // the guide.
        app.getSharedPreferences("settings", Context.MODE_PRIVATE).edit().putBoolean("settings_is_show_guide_page", false).commit();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertNull(shadowOf(splash).getLastRequestedPermission());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(MainPageActivity.class.getName(), Screens.next(splash).getComponent().getClassName());

        // Only CAMERA is denied, so the second splash asks for just that one permission.
        shadowOf(app).denyPermissions(Manifest.permission.CAMERA);
        SplashActivity refused = Robolectric.buildActivity(SplashActivity.class).setup().get();
        String[] asked = shadowOf(refused).getLastRequestedPermission().requestedPermissions;
        assertEquals(1, asked.length);
        // Removes the request's intent before the refusal is delivered.
        Screens.next(refused);
        refused.onRequestPermissionsResult(1001, asked, new int[]{PackageManager.PERMISSION_DENIED});
        assertTrue(refused.isFinishing());
        // After a refusal the splash finishes, and no screen is started even after 2 s.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertNull(Screens.next(refused));
    }
}
