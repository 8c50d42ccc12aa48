/*
 * A Robolectric test that walks the two-page guide screen. The next and last buttons swap which
 * PDF asset the viewer shows; the last button and the confirm panel appear only on the second
 * page, and the next button only on the first. Tapping the viewer passes the document's first URI
 * to the link handler, which the screen turns into an ACTION_VIEW intent. Confirming with the
 * checkbox ticked turns the guide preference off, starts the main page and finishes the activity.
 */
package com.selvetra.crealityscan.ui;

import static com.selvetra.crealityscan.Screens.next;
import static com.selvetra.crealityscan.Screens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.selvetra.crealityscan.databinding.ActivityGuideBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import utils.PreferenceUtils;

@RunWith(RobolectricTestRunner.class)
public class GuideActivityTest {

    /** Page through the guide, follow its link, confirm with "do not show again" ticked. */
    @Test
    public void pagesThroughTheGuideAndConfirmStoresTheChoice() {
        GuideActivity activity = Robolectric.buildActivity(GuideActivity.class).setup().get();
        ActivityGuideBinding b = activity.binding;
        assertEquals("guide_connect.pdf", b.pdfView.documentName);
        assertEquals(View.GONE, b.ibLastPage.getVisibility());
        assertEquals(View.GONE, b.clConfirmPanel.getVisibility());

        tap(b.ibNextPage);
        assertEquals("guide_scan.pdf", b.pdfView.documentName);
        assertEquals(View.GONE, b.ibNextPage.getVisibility());
        assertEquals(View.VISIBLE, b.ibLastPage.getVisibility());
        assertEquals(View.VISIBLE, b.clConfirmPanel.getVisibility());

        tap(b.pdfView);
        Intent link = next(activity);
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals("https://example.com/scan/manual", link.getDataString());

        tap(b.ibLastPage);
        assertEquals("guide_connect.pdf", b.pdfView.documentName);
        assertEquals(View.GONE, b.ibLastPage.getVisibility());
        assertEquals(View.GONE, b.clConfirmPanel.getVisibility());

        tap(b.ibNextPage);
        // The checkbox is tapped once, from unticked to ticked, so shouldShowGuide must read false
        // after confirming.
        tap(b.cbShowGuideAgain);
        tap(b.btnConfirm);
        assertFalse(PreferenceUtils.shouldShowGuide(activity));
        assertEquals(MainPageActivity.class.getName(), next(activity).getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
