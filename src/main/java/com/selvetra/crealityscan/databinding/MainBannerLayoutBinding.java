/*
 * Binds the main_banner_layout layout, whose FrameLayout root holds a LinearLayout and a
 * ViewPager. Both inflate overloads inflate the layout, optionally add it to a parent, and hand
 * the root to bind. bind looks up each child by id and either returns the binding or throws. The
 * constructor is private, so bind is the only way to build an instance.
 */
package com.selvetra.crealityscan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.selvetra.crealityscan.R;

/**
 * View binding for the main_banner_layout layout: its root and the views the code looks up by ID.
 */
public final class MainBannerLayoutBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final LinearLayout llIndicator;

    @NonNull
    public final ViewPager vpBanner;

    private MainBannerLayoutBinding(@NonNull FrameLayout rootView,
            @NonNull LinearLayout llIndicator,
            @NonNull ViewPager vpBanner) {
        this.rootView = rootView;
        this.llIndicator = llIndicator;
        this.vpBanner = vpBanner;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MainBannerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MainBannerLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating against parent with attach set to false lets the root take layout parameters
        // from parent, and addView then attaches it. With attachToParent true, parent must be
        // non-null, since addView is called on it.
        View root = inflater.inflate(R.layout.main_banner_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MainBannerLayoutBinding bind(@NonNull View rootView) {
        // A missing view leaves the block with its id kept for the error message.
        int id;
        missingId: {
            id = R.id.ll_indicator;
            // Views are checked in this order. If ll_indicator is found and vp_banner is not, id
            // still holds R.id.vp_banner when the block is left, so the message names vp_banner.
            LinearLayout llIndicator = ViewBindings.findChildViewById(rootView, id);
            if (llIndicator == null) {
                break missingId;
            }

            id = R.id.vp_banner;
            ViewPager vpBanner = ViewBindings.findChildViewById(rootView, id);
            if (vpBanner == null) {
                break missingId;
            }

            // The cast requires a FrameLayout root; a root of any other type throws
            // ClassCastException here.
            return new MainBannerLayoutBinding((FrameLayout) rootView,
                    llIndicator,
                    vpBanner);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
