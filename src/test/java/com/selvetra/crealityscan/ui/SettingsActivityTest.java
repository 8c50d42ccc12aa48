/*
 * Robolectric tests for the settings screen and the screens it opens: model store, language,
 * about, version info, FAQ and the user manual. Each tap is checked through the next started
 * intent, which target() turns into one comparable string. Choices are read back through
 * PreferenceUtils or SharedPreferences. The language test also checks that the locale reaches the
 * application's resources. The cache test checks that cleaning empties both cache folders while
 * logging still reaches its file.
 */
package com.selvetra.crealityscan.ui;

import static com.selvetra.crealityscan.Screens.next;
import static com.selvetra.crealityscan.Screens.row;
import static com.selvetra.crealityscan.Screens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selvetra.crealityscan.R;
import com.selvetra.crealityscan.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Locale;

import log.Logger;
import utils.PreferenceUtils;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {

    private static String target(Intent intent) {
        // An explicit intent gives its short class name, such as ".ui.FaqActivity"; an implicit
        // one gives the action and the data URI joined by a space.
        return intent.getComponent() == null ? intent.getAction() + " " + intent.getDataString() : intent.getComponent().getShortClassName();
    }

    /** Each of the six rows, the guide switch, the FAQ row and the user-manual row. */
    @Test
    public void everySettingsRowDoesItsJob() {
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        RecyclerView list = activity.binding.rvSettingPager;
        assertEquals(6, list.getAdapter().getItemCount());
        // Rows 2 and 4 start no activity, so their slots are null and the loop skips them: row 2
        // opens the clean-cache dialog and row 4 toggles the guide.
        String[] expected = {Intent.ACTION_VIEW + " https://example.com/", ".ui.ModelStoreActivity", null,
                ".ui.LanguageActivity", null, ".ui.AboutApplicationActivity"};
        for (int i : new int[]{0, 1, 3, 5}) {
            tap(row(list, i));
            assertEquals(expected[i], target(next(activity)));
        }
        tap(activity.binding.clCommonProblem);
        assertEquals(".ui.FaqActivity", target(next(activity)));
        tap(activity.binding.clSearchGuiding);
        assertEquals(Intent.ACTION_VIEW + " https://example.com/scan/manual", target(next(activity)));

        // getChildAt(2) expects the value text to be the row's third child.
        TextView value = (TextView) ((ViewGroup) row(list, 4)).getChildAt(2);
        assertEquals(activity.getString(R.string.setting_guide_on), value.getText().toString());
        tap(row(list, 4));
        assertFalse(PreferenceUtils.isGuideOn(activity));
        // The row is looked up again after the tap, so the text is read from whatever view the
        // list now shows at position 4.
        value = (TextView) ((ViewGroup) row(list, 4)).getChildAt(2);
        assertEquals(activity.getString(R.string.setting_guide_off), value.getText().toString());
        tap(row(list, 4));
        assertTrue(PreferenceUtils.isGuideOn(activity));
    }

    /** The clean-cache dialog blurs the page; cancel keeps the cache, OK empties both folders. */
    @Test
    public void cleanCacheAsksAndOkEmptiesTheCacheFolders() throws Exception {
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        File internal = new File(activity.getCacheDir(), "old/part.tmp");
        File external = new File(activity.getExternalCacheDir(), "model.zip");
        // One file sits in a subfolder of the internal cache, so cleaning has to remove nested
        // folders as well as files.
        assertTrue(internal.getParentFile().mkdirs() && internal.createNewFile() && external.createNewFile());

        tap(row(activity.binding.rvSettingPager, 2));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(View.VISIBLE, activity.binding.ivBgBlur.getVisibility());
        // Cancel must close the dialog, drop the blur and leave both files in place.
        tap(dialog.findViewById(R.id.btn_cancel));
        assertFalse(dialog.isShowing());
        assertEquals(View.GONE, activity.binding.ivBgBlur.getVisibility());
        assertTrue(internal.exists() && external.exists());

        tap(row(activity.binding.rvSettingPager, 2));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok));
        // The internal cache is left with no entries. The external cache still holds the Log
        // folder, whose first file is used next.
        assertEquals(0, activity.getCacheDir().listFiles().length);
        assertFalse(internal.getParentFile().exists() || external.exists());
        // the running log still has its file: a line logged now lands in it
        File logFile = new File(activity.getExternalCacheDir(), "Log").listFiles()[0];
        Logger.e("after clean");
        // The write may land later, so the file is polled. The IOException is wrapped in an
        // AssertionError because the lambda cannot throw checked exceptions.
        Screens.await(() -> {
            try {
                return new String(Files.readAllBytes(logFile.toPath())).contains("after clean");
            } catch (IOException e) {
                throw new AssertionError(e);
            }
        });
    }

    /** Chinese is stored and applied, the main page restarts as a new task, the choice and the app's strings show in Chinese. */
    @Test
    public void languageChoiceIsStoredAppliedAndShown() {
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        tap(row(settings.binding.rvSettingPager, 3));
        // The language screen is built from the intent the settings row started.
        LanguageActivity activity = Robolectric.buildActivity(LanguageActivity.class, next(settings)).setup().get();
        assertEquals("Follow system", activity.binding.tvCurrentLanguage.getText().toString());

        // Item 1 is Chinese: it is stored as language zh and country CN and applied as
        // Locale.CHINA.
        shadowOf(activity.binding.lvLanguageList).performItemClick(1);
        Context app = activity.getApplicationContext();
        assertEquals("zh", PreferenceUtils.getString(app, "settings", "settings_language", null));
        assertEquals("CN", PreferenceUtils.getString(app, "settings", "settings_country", null));
        assertEquals(Locale.CHINA, app.getResources().getConfiguration().getLocales().get(0));
        Intent restart = next(activity);
        assertEquals(".ui.MainPageActivity", target(restart));
        // These flags clear the old task, so the screens opened before the change are replaced
        // when the main page restarts.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, restart.getFlags());

        // A fresh language screen shows the stored choice and its header in Chinese, as does an
        // app string read through the application context.
        LanguageActivity again = Robolectric.buildActivity(LanguageActivity.class).setup().get();
        assertEquals("中文", again.binding.tvCurrentLanguage.getText().toString());
        assertEquals("选择语言", again.binding.settingHeader.tvHeader.getText().toString());
        assertEquals("开始扫描", app.getString(R.string.start_scan));
        // Item 0, following the system, removes both keys instead of storing empty values, and the
        // locale goes back to the default.
        shadowOf(again.binding.lvLanguageList).performItemClick(0);
        assertFalse(app.getSharedPreferences("settings", Context.MODE_PRIVATE).contains("settings_language"));
        assertFalse(app.getSharedPreferences("settings", Context.MODE_PRIVATE).contains("settings_country"));
        assertEquals(Locale.getDefault(), app.getResources().getConfiguration().getLocales().get(0));
    }

    /** The version text, the update link and the version-info screen. */
    @Test
    public void aboutShowsTheVersionAndOpensUpdateAndVersionInfo() {
        AboutApplicationActivity about = Robolectric.buildActivity(AboutApplicationActivity.class).setup().get();
        assertEquals("Version 1.2.2", about.binding.llApplicationInfoHeader.tvAppVersion.getText().toString());
        tap(about.binding.rlAppUpdate);
        assertEquals(Intent.ACTION_VIEW + " https://example.com/scan/update", target(next(about)));
        tap(about.binding.rlAboutAppVersion);
        // The version-info screen is built from the intent the about screen started, and its text
        // begins with the same version.
        VersionInfoActivity info = Robolectric.buildActivity(VersionInfoActivity.class, next(about)).setup().get();
        assertTrue(info.binding.tvVersionInfo.getText().toString().startsWith("Version 1.2.2"));
    }
}
