package com.selvetra.crealityscan.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selvetra.crealityscan.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;

import utils.PreferenceUtils;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {

    /** The row at position, after laying out a list tall enough for every row. */
    private static ViewGroup row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return (ViewGroup) list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static void tapRow(RecyclerView list, int position) {
        row(list, position).performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void guideRowFlipsThePreferenceAndCleanCacheEmptiesTheCacheFolder() throws Exception {
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        RecyclerView list = activity.binding.rvSettingPager;
        assertTrue(PreferenceUtils.isGuideOn(activity));

        tapRow(list, 4);
        assertFalse(PreferenceUtils.isGuideOn(activity));
        TextView value = (TextView) row(list, 4).getChildAt(2);
        assertEquals(activity.getString(R.string.setting_guide_off), value.getText().toString());

        File cached = new File(activity.getCacheDir(), "old/part.tmp");
        assertTrue(cached.getParentFile().mkdirs() && cached.createNewFile());
        tapRow(list, 2);
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.btn_ok).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(dialog.isShowing());
        assertEquals(0, activity.getCacheDir().listFiles().length);
    }
}
