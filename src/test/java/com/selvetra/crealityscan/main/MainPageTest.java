/*
 * Checks the main page's scan settings popup and its banner. Choices made in the popup are written
 * to the algo_configurations SharedPreferences and mirrored in the summary row on the page, and a
 * freshly started page reads them back. Picking some scan objects forces an optimize mode and
 * makes the other option unclickable, with the outcome flipped when highQualityLocked is set.
 * openScanSettings opens the popup and returns its binding, which the tests click through.
 */
package com.selvetra.crealityscan.main;

import static com.selvetra.crealityscan.main.MainPageFixture.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import com.selvetra.crealityscan.R;
import com.selvetra.crealityscan.databinding.ActivityMainPageBinding;
import com.selvetra.crealityscan.databinding.PopwindowModelConfigBinding;
import com.selvetra.crealityscan.ui.MainPageActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

/**
 * Every test runs on the same 360 by 1000 dp screen, so views are laid out at a fixed size.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1000dp")
public class MainPageTest {

    /**
     * Opens the popup by tapping the summary row and idles the looper so it shows; the assertion
     * means a caller never works on a popup that is not showing.
     */
    private static PopwindowModelConfigBinding openScanSettings(MainPageActivity main) {
        main.binding.llScanConfig.performClick();
        idle();
        assertTrue(main.scanConfigWindow.popupWindow.isShowing());
        return main.scanConfigWindow.binding;
    }

    @Test
    public void scanSettingsPopupStoresTheChoicesAndTheRowFollows() throws Exception {
        MainPageActivity main = startMainPage();
        ActivityMainPageBinding b = main.binding;
        PopwindowModelConfigBinding popup = openScanSettings(main);
        assertEquals(View.VISIBLE, b.ivBgBlur.getVisibility());

        // Picking the object type opens a secondary selector where the middle object is chosen;
        // then texture, fast and no mapping are picked, and the control icon closes the popup.
        popup.clScanObjObject.performClick();
        main.scanConfigWindow.objectSelector.binding.clMiddleObj.performClick();
        popup.clFeatureTypeTexture.performClick();
        popup.clFast.performClick();
        popup.clNoMapping.performClick();
        popup.ivScanConfigControl.performClick();
        idle();

        SharedPreferences algo = main.getSharedPreferences("algo_configurations", Context.MODE_PRIVATE);
        // The asserted values are how these picks are stored: 2 for middle object, 1 for texture,
        // 0 for fast and 1 for no mapping; the summary row labels below must agree with them.
        assertEquals(2, algo.getInt("config_scan_mode", -1));
        assertEquals(1, algo.getInt("config_feature_type", -1));
        assertEquals(0, algo.getInt("config_optimize_mode", -1));
        assertEquals(1, algo.getInt("config_mapping", -1));
        assertEquals(main.getString(R.string.scan_middle_obj), b.tvConfigChildOne.getText().toString());
        assertEquals(main.getString(R.string.scan_colours), b.tvConfigChildTwo.getText().toString());
        assertEquals(main.getString(R.string.scan_fast), b.tvConfigChildThree.getText().toString());
        assertEquals(main.getString(R.string.scan_none_mapping_simple), b.tvConfigChildFive.getText().toString());
        assertEquals(View.GONE, b.ivBgBlur.getVisibility());
        assertEquals(View.VISIBLE, b.llScanConfig.getVisibility());

        // a new main page shows the stored choice once the scanner reports in
        MainPageActivity again = startMainPage();
        PopwindowModelConfigBinding reopened = openScanSettings(again);
        // On the new page the stored object shows only once the scanner reports in, so the test
        // polls; the texture option is then marked in the highlight blue.
        waitFor(() -> reopened.tvSelectedObj.getText().toString().equals(again.getString(R.string.scan_middle_obj)));
        assertEquals(again.getColor(R.color.model_manage_icon_blue), reopened.tvTexture.getCurrentTextColor());
        assertEquals(again.getString(R.string.scan_middle_obj), again.binding.tvConfigChildOne.getText().toString());
    }

    @Test
    public void bannersAdvanceByThemselvesAndOpenTheirLinks() throws Exception {
        MainPageActivity main = startMainPage();
        androidx.viewpager.widget.ViewPager pager = main.binding.mbBannerLayout.binding.vpBanner;
        int first = pager.getCurrentItem();
        // 5.1 seconds of looper time is enough for exactly one automatic advance.
        idleFor(5100);
        assertEquals(first + 1, pager.getCurrentItem());

        // a tap on the page on screen opens its banner's link
        for (int i = 0; i < pager.getChildCount(); i++) {
            // ViewPager keeps neighbouring pages as children too, so the child index is no guide;
            // each child's page position is read from its layout params by reflection to find the
            // one on screen.
            int position = ReflectionHelpers.getField(pager.getChildAt(i).getLayoutParams(), "position");
            if (position == pager.getCurrentItem()) {
                pager.getChildAt(i).performClick();
            }
        }
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        String[] links = main.getResources().getStringArray(R.array.banner_links_url_array);
        // Pager positions can run past the number of links, so the link is picked modulo its
        // count; with three links, position 4 would open link 1.
        assertEquals(links[pager.getCurrentItem() % links.length], open.getData().toString());
    }

    @Test
    public void bodyScansForceFastAndSmallObjectsForceHighQuality() throws Exception {
        MainPageActivity main = startMainPage();
        PopwindowModelConfigBinding popup = openScanSettings(main);
        SharedPreferences algo = main.getSharedPreferences("algo_configurations", Context.MODE_PRIVATE);

        // A body scan stores mode 4 with optimize mode 0, fast, and makes high quality
        // unclickable.
        popup.clScanObjBody.performClick();
        main.scanConfigWindow.bodySelector.binding.clBody.performClick();
        assertEquals(4, algo.getInt("config_scan_mode", -1));
        assertEquals(0, algo.getInt("config_optimize_mode", -1));
        assertFalse(popup.clScanHighQuality.isClickable());
        assertEquals(main.getString(R.string.scan_human_body), main.binding.tvConfigChildOne.getText().toString());

        popup.clScanObjObject.performClick();
        // A small object flips this: mode 1, optimize mode 1 for high quality, fast unclickable,
        // and the summary row shows high quality.
        main.scanConfigWindow.objectSelector.binding.clSmallObj.performClick();
        assertEquals(1, algo.getInt("config_scan_mode", -1));
        assertEquals(1, algo.getInt("config_optimize_mode", -1));
        assertFalse(popup.clFast.isClickable());
        assertEquals(main.getString(R.string.scan_high_quality_simple), main.binding.tvConfigChildThree.getText().toString());

        // with high quality locked, a small object keeps fast and picks it
        main.scanConfigWindow.highQualityLocked = true;
        // With highQualityLocked set, the same small-object pick stores fast (0), keeps fast
        // clickable and makes high quality unclickable instead.
        popup.clScanObjObject.performClick();
        main.scanConfigWindow.objectSelector.binding.clSmallObj.performClick();
        assertEquals(0, algo.getInt("config_optimize_mode", -1));
        assertTrue(popup.clFast.isClickable());
        assertFalse(popup.clScanHighQuality.isClickable());
    }
}
