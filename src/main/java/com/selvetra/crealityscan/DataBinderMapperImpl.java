/*
 * Creates data-binding objects for eleven layouts of this app module. layoutIds turns a layout
 * resource ID into a small index from 1 to 11, and getDataBinder switches on that index, checks
 * the root view's tag against the layout's expected tag string and builds the matching binding
 * class. tagLayoutIds holds the reverse mapping from tag to resource ID for getLayoutId. Both maps
 * are filled once in the static initializer, before any method runs.
 */
package com.selvetra.crealityscan;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selvetra.crealityscan.databinding.ActivityMainPageBindingImpl;
import com.selvetra.crealityscan.databinding.ActivityProjectDisplayBindingImpl;
import com.selvetra.crealityscan.databinding.ActivityScanBindingImpl;
import com.selvetra.crealityscan.databinding.FragmentFrontFaceDetectBindingImpl;
import com.selvetra.crealityscan.databinding.FragmentMeshlizationBindingImpl;
import com.selvetra.crealityscan.databinding.FragmentPointCloudEditBindingImpl;
import com.selvetra.crealityscan.databinding.FragmentPointCloudOptBindingImpl;
import com.selvetra.crealityscan.databinding.FragmentPreviewBindingImpl;
import com.selvetra.crealityscan.databinding.FragmentScanBindingImpl;
import com.selvetra.crealityscan.databinding.FragmentTexturizationBindingImpl;
import com.selvetra.crealityscan.databinding.MainPagerModelItemBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Layout resource ID to switch index; SparseIntArray.get yields 0 for absent keys, so index 0
     * means the layout isn't handled here.
     */
    public static final SparseIntArray layoutIds = new SparseIntArray(11);

    /** The root tag each layout carries, mapped to its layout ID. */
    private static final HashMap<String, Integer> tagLayoutIds = new HashMap<>(11);

    @Override
    public List<DataBinderMapper> collectDependencies() {
        return new ArrayList<>(0);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // An unregistered layout maps to 0 and the method returns null before touching the view.
        int localizedLayoutId = layoutIds.get(layoutId);
        if (localizedLayoutId <= 0) {
            return null;
        }
        // View.getTag returns an Object; calling equals on the string literal lets a tag of any
        // type be compared without a cast.
        Object tag = view.getTag();
        // The root tag is what selects and confirms the layout, so without it no binding can be
        // chosen and the call fails rather than returning null.
        if (tag == null) {
            throw new RuntimeException("view must have a tag");
        }
        // Each case accepts only its layout's "_0" tag; any other tag throws
        // IllegalArgumentException naming the layout and the tag received. Example:
        // R.layout.fragment_scan maps to 9, which needs the tag "layout/fragment_scan_0" and then
        // builds FragmentScanBindingImpl.
        switch (localizedLayoutId) {
            case 1:
                if ("layout/activity_main_page_0".equals(tag)) {
                    return new ActivityMainPageBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_main_page is invalid. Received: " + tag);
            case 2:
                if ("layout/activity_project_display_0".equals(tag)) {
                    return new ActivityProjectDisplayBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_project_display is invalid. Received: " + tag);
            case 3:
                if ("layout/activity_scan_0".equals(tag)) {
                    return new ActivityScanBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_scan is invalid. Received: " + tag);
            case 4:
                if ("layout/fragment_front_face_detect_0".equals(tag)) {
                    return new FragmentFrontFaceDetectBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_front_face_detect is invalid. Received: " + tag);
            case 5:
                if ("layout/fragment_meshlization_0".equals(tag)) {
                    return new FragmentMeshlizationBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_meshlization is invalid. Received: " + tag);
            case 6:
                if ("layout/fragment_point_cloud_edit_0".equals(tag)) {
                    return new FragmentPointCloudEditBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_point_cloud_edit is invalid. Received: " + tag);
            case 7:
                if ("layout/fragment_point_cloud_opt_0".equals(tag)) {
                    return new FragmentPointCloudOptBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_point_cloud_opt is invalid. Received: " + tag);
            case 8:
                if ("layout/fragment_preview_0".equals(tag)) {
                    return new FragmentPreviewBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_preview is invalid. Received: " + tag);
            case 9:
                if ("layout/fragment_scan_0".equals(tag)) {
                    return new FragmentScanBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_scan is invalid. Received: " + tag);
            case 10:
                if ("layout/fragment_texturization_0".equals(tag)) {
                    return new FragmentTexturizationBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_texturization is invalid. Received: " + tag);
            case 11:
                if ("layout/main_pager_model_item_0".equals(tag)) {
                    return new MainPagerModelItemBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for main_pager_model_item is invalid. Received: " + tag);
            // Reached only by an index with no case, which gives null.
            default:
                return null;
        }
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // Null when there are no views, the layout is unregistered, or the first view has a tag;
        // no binding object is built from a view array.
        if (views == null || views.length == 0 || layoutIds.get(layoutId) <= 0 || views[0].getTag() != null) {
            return null;
        }
        // Only a registered layout whose first view has no tag gets here.
        throw new RuntimeException("view must have a tag");
    }

    /**
     * The reverse of the tag check: a root tag such as "layout/activity_scan_0" gives its layout
     * ID, anything else 0.
     */
    @Override
    public int getLayoutId(String tag) {
        Integer layoutId = tag == null ? null : tagLayoutIds.get(tag);
        // An unknown tag becomes 0 instead of failing on unboxing a null Integer.
        return layoutId == null ? 0 : layoutId;
    }

    /** Names of the binding variables by id: 1 projectBean (main_pager_model_item), 2 vm. */
    @Override
    public String convertBrIdToString(int localId) {
        // Id 0 maps to "_all"; any id other than 0, 1 or 2 gives null.
        switch (localId) {
            case 0:
                return "_all";
            case 1:
                return "projectBean";
            case 2:
                return "vm";
            default:
                return null;
        }
    }

    static {
        // The two maps and the switch in getDataBinder must agree: each layout needs an index here
        // with a matching case, and its tag string below must equal the one that case checks, or
        // getLayoutId and getDataBinder will disagree. Eleven entries each match the initial
        // capacity of 11.
        layoutIds.put(R.layout.activity_main_page, 1);
        layoutIds.put(R.layout.activity_project_display, 2);
        layoutIds.put(R.layout.activity_scan, 3);
        layoutIds.put(R.layout.fragment_front_face_detect, 4);
        layoutIds.put(R.layout.fragment_meshlization, 5);
        layoutIds.put(R.layout.fragment_point_cloud_edit, 6);
        layoutIds.put(R.layout.fragment_point_cloud_opt, 7);
        layoutIds.put(R.layout.fragment_preview, 8);
        layoutIds.put(R.layout.fragment_scan, 9);
        layoutIds.put(R.layout.fragment_texturization, 10);
        layoutIds.put(R.layout.main_pager_model_item, 11);
        tagLayoutIds.put("layout/activity_main_page_0", R.layout.activity_main_page);
        tagLayoutIds.put("layout/activity_project_display_0", R.layout.activity_project_display);
        tagLayoutIds.put("layout/activity_scan_0", R.layout.activity_scan);
        tagLayoutIds.put("layout/fragment_front_face_detect_0", R.layout.fragment_front_face_detect);
        tagLayoutIds.put("layout/fragment_meshlization_0", R.layout.fragment_meshlization);
        tagLayoutIds.put("layout/fragment_point_cloud_edit_0", R.layout.fragment_point_cloud_edit);
        tagLayoutIds.put("layout/fragment_point_cloud_opt_0", R.layout.fragment_point_cloud_opt);
        tagLayoutIds.put("layout/fragment_preview_0", R.layout.fragment_preview);
        tagLayoutIds.put("layout/fragment_scan_0", R.layout.fragment_scan);
        tagLayoutIds.put("layout/fragment_texturization_0", R.layout.fragment_texturization);
        tagLayoutIds.put("layout/main_pager_model_item_0", R.layout.main_pager_model_item);
    }
}
