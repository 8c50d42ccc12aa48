/*
 * The abstract data binding class for activity_main_page. The static inflate and bind methods pass
 * the layout id to ViewDataBinding, which creates the concrete subclass for that layout, and that
 * subclass hands each found view to the constructor, which stores it in a public final field.
 * Every inflate overload ends in one of the two deprecated component overloads, with a null
 * component, and bind works the same way. Callers use inflate(inflater) for a detached root or the
 * three-argument form to choose a parent and whether to attach. Because the fields are final, the
 * set of views is fixed once the binding is built.
 */
package com.selvetra.crealityscan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.selvetra.crealityscan.R;
import com.selvetra.crealityscan.ui.view.ImageBannerFrameLayout;
import com.selvetra.crealityscan.ui.view.MainBannerLayout;

/**
 * Holds the views of the activity_main_page layout.
 * A subclass assigns the fields.
 */
public abstract class ActivityMainPageBinding extends ViewDataBinding {

    /**
     * There is one field per view id in the layout, named after it; mainPagerHeader is the binding
     * of an included layout and not a single view.
     */
    public final ConstraintLayout clMainPageNoModel;
    public final ConstraintLayout clStartScan;
    public final ImageBannerFrameLayout ibBannerLayout;
    public final ImageView ivBgBlur;
    public final ImageView ivConfigChildFive;
    public final ImageView ivConfigChildOne;
    public final ImageView ivConfigChildThree;
    public final ImageView ivConfigChildTwo;
    public final ImageView ivDeviceStatus;
    public final ImageView ivScan;
    public final LinearLayout llScanConfig;
    public final MainPagerHeaderBinding mainPagerHeader;
    public final MainBannerLayout mbBannerLayout;
    public final RecyclerView rvModelList;
    public final SwipeRefreshLayout swipeRefreshLayout;
    public final TextView tvConfigChildFive;
    public final TextView tvConfigChildOne;
    public final TextView tvConfigChildThree;
    public final TextView tvConfigChildTwo;
    public final TextView tvStartScan;

    /** The subclass passes the views in exactly this (alphabetical) order. */
    public ActivityMainPageBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout clMainPageNoModel
        , ConstraintLayout clStartScan
        , ImageBannerFrameLayout ibBannerLayout
        , ImageView ivBgBlur
        , ImageView ivConfigChildFive
        , ImageView ivConfigChildOne
        , ImageView ivConfigChildThree
        , ImageView ivConfigChildTwo
        , ImageView ivDeviceStatus
        , ImageView ivScan
        , LinearLayout llScanConfig
        , MainPagerHeaderBinding mainPagerHeader
        , MainBannerLayout mbBannerLayout
        , RecyclerView rvModelList
        , SwipeRefreshLayout swipeRefreshLayout
        , TextView tvConfigChildFive
        , TextView tvConfigChildOne
        , TextView tvConfigChildThree
        , TextView tvConfigChildTwo
        , TextView tvStartScan
    ) {
        // The base class receives the binding component, the root view and the number of observed
        // local fields before any view field is set.
        super(_bindingComponent, _root, _localFieldCount);
        this.clMainPageNoModel = clMainPageNoModel;
        this.clStartScan = clStartScan;
        this.ibBannerLayout = ibBannerLayout;
        this.ivBgBlur = ivBgBlur;
        this.ivConfigChildFive = ivConfigChildFive;
        this.ivConfigChildOne = ivConfigChildOne;
        this.ivConfigChildThree = ivConfigChildThree;
        this.ivConfigChildTwo = ivConfigChildTwo;
        this.ivDeviceStatus = ivDeviceStatus;
        this.ivScan = ivScan;
        this.llScanConfig = llScanConfig;
        this.mainPagerHeader = mainPagerHeader;
        this.mbBannerLayout = mbBannerLayout;
        this.rvModelList = rvModelList;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.tvConfigChildFive = tvConfigChildFive;
        this.tvConfigChildOne = tvConfigChildOne;
        this.tvConfigChildThree = tvConfigChildThree;
        this.tvConfigChildTwo = tvConfigChildTwo;
        this.tvStartScan = tvStartScan;
    }

    @NonNull
    public static ActivityMainPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // Forwards with a null component.
        return inflate(inflater, root, attachToRoot, null);
    }

    @NonNull
    @Deprecated
    public static ActivityMainPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        // Inflates activity_main_page, adding it to root only when attachToRoot is true, and
        // returns the binding the library maps to that layout.
        return ViewDataBinding.<ActivityMainPageBinding>inflateInternal(inflater, R.layout.activity_main_page, root, attachToRoot,
                component);
    }

    @NonNull
    public static ActivityMainPageBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attach, so the caller places the root itself, for example with
        // setContentView(binding.getRoot()).
        return inflate(inflater, null);
    }

    @NonNull
    @Deprecated
    public static ActivityMainPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Always inflates without a parent, so the new root is not attached anywhere.
        return ViewDataBinding.<ActivityMainPageBinding>inflateInternal(inflater, R.layout.activity_main_page, null, false, component);
    }

    public static ActivityMainPageBinding bind(@NonNull View view) {
        // Binds a view that is already inflated, with a null component.
        return bind(view, null);
    }

    @Deprecated
    public static ActivityMainPageBinding bind(@NonNull View view, @Nullable Object component) {
        // ViewDataBinding looks up the binding for the view under this layout id, and the cast
        // narrows it to this class.
        return (ActivityMainPageBinding) bind(component, view, R.layout.activity_main_page);
    }
}
