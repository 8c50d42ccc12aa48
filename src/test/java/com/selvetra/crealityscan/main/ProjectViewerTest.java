/*
 * Tests of the project viewer opened from the main page: the colour/original toggle, reset and
 * return, and the mesh-settings popup that writes preferences and swaps icons. openFirstProject is
 * also used by ProjectShareTest. It needs a project already created by the fixture and returns
 * only once loading has finished.
 */
package com.selvetra.crealityscan.main;

import static com.selvetra.crealityscan.Screens.toastText;
import static com.selvetra.crealityscan.main.MainPageFixture.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.PopupWindow;

import com.selvetra.crealityscan.R;
import com.selvetra.crealityscan.databinding.ActivityProjectDisplayBinding;
import com.selvetra.crealityscan.ui.MainPageActivity;
import com.selvetra.crealityscan.ui.ProjectDisplayActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import utils.PreferenceUtils;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1000dp")
public class ProjectViewerTest {

    /** Taps the first project of the main page and waits until its model is on screen. */
    static ProjectDisplayActivity openFirstProject() throws Exception {
        MainPageActivity main = startMainPage();
        // The model image (iv_model), not the share icon, is what opens the viewer.
        main.binding.rvModelList.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_model).performClick();
        ProjectDisplayActivity viewer = follow(main, ProjectDisplayActivity.class);
        // The viewer's mode toast marks the end of loading, and by then the loading dialog must be
        // closed.
        waitFor(() -> ShadowToast.getLatestToast() != null);
        assertFalse(viewer.modelLoadingDialog.isShowing());
        return viewer;
    }

    @Test
    public void opensTheColourModelResetsAndTogglesColour() throws Exception {
        // The ColorMapping files give the project a textured model, so the viewer opens in colour
        // mode.
        project("a", "Vase", "2024/05/06 11:12:13", "Mesh.obj", "ColorMapping.obj", "ColorMapping.mtl", "ColorMapping.png");
        ProjectDisplayActivity viewer = openFirstProject();
        ActivityProjectDisplayBinding b = viewer.binding;
        assertEquals("Vase", b.projectDisplayHeader.tvHeader.getText().toString());
        assertTrue(b.obglProjectView.getIsModelResultWithTexture());
        assertEquals(viewer.getString(R.string.color_mode), toastText());

        b.ibResetLocation.performClick();
        // Toggling after the location reset switches to the untextured model and changes the
        // button icon.
        b.ibResetRgb.performClick();
        assertFalse(b.obglProjectView.getIsModelResultWithTexture());
        assertEquals(viewer.getString(R.string.original_mode), toastText());
        assertEquals(R.drawable.ic_render_mode_pure_color, shadowOf(b.ibResetRgb.getDrawable()).getCreatedFromResId());

        b.projectDisplayHeader.ivReturn.performClick();
        // The return arrow finishes the viewer instead of leaving it open.
        assertTrue(viewer.isFinishing());
    }

    @Test
    public void meshSettingsPopupStoresTheChoicesAndSetsTheIcons() throws Exception {
        project("a", "Vase", "2024/05/06 11:12:13", "Optimization.ply");
        ProjectDisplayActivity viewer = openFirstProject();
        ActivityProjectDisplayBinding b = viewer.binding;
        b.llConstructNetAction.performClick();
        // The popup is looked up through the application shadow, because the click does not return
        // it.
        PopupWindow popup = shadowOf(viewer.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        View content = popup.getContentView();
        content.findViewById(R.id.rb_mesh_config_fill_hole_off).performClick();
        content.findViewById(R.id.rb_mesh_config_closed).performClick();
        content.findViewById(R.id.rb_mesh_config_format_ply).performClick();

        assertFalse(PreferenceUtils.isFillHoleOn(viewer));
        assertTrue(PreferenceUtils.isSealClosed(viewer));
        // Choosing PLY is stored as format type 2, the same value PostProcessTest stores to get a
        // Mesh.ply.
        assertEquals(2, PreferenceUtils.getFormatType(viewer));
        assertEquals(R.drawable.ic_fill_hole_1_checked, shadowOf(b.ivHoleFill.getDrawable()).getCreatedFromResId());
        assertEquals(R.drawable.ic_seal_off_1_checked, shadowOf(b.ivSealOff.getDrawable()).getCreatedFromResId());
        assertEquals(R.drawable.ic_format_ply_checked, shadowOf(b.ivFormat.getDrawable()).getCreatedFromResId());
    }
}
