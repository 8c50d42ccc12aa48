package com.selvetra.crealityscan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class ApplicationStartTest {

    @Test
    public void applicationFromManifestWritesItsLogLineToTheLogFile() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof SelvetraScanApplication);
        File logDir = new File(app.getExternalCacheDir(), "Log");
        String text = "";
        for (int i = 0; i < 50 && !text.contains("Application create"); i++) {
            Thread.sleep(50);
            File[] files = logDir.listFiles((dir, name) -> name.matches("Log_\\d{4}(_\\d\\d){5}\\.log"));
            text = files == null || files.length == 0 ? "" : new String(Files.readAllBytes(files[0].toPath()));
        }
        assertTrue(text, text.contains("Application create"));
    }

    @Test
    public void savedLocaleIsAppliedToTheApplicationContext() {
        Context base = RuntimeEnvironment.getApplication();
        base.getSharedPreferences("settings", Context.MODE_PRIVATE).edit()
                .putString("settings_language", "zh").putString("settings_country", "CN").commit();
        SelvetraScanApplication app = new SelvetraScanApplication();
        app.attachBaseContext(base);
        assertEquals(Locale.CHINA, app.getResources().getConfiguration().getLocales().get(0));
    }
}
