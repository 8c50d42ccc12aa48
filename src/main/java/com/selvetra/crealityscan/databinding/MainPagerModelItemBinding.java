/*
 * Declares the binding type for main_pager_model_item: four view references fixed at construction,
 * a nullable ObProjectBean in mProjectBean, and static factories. The factories go through
 * ViewDataBinding.inflateInternal and ViewDataBinding.bind with the main_pager_model_item layout
 * id. MainPagerModelItemBindingImpl in this document supplies the views and implements
 * setProjectBean, which also schedules the rebind that writes the bean's name into tvModelName.
 * The overloads taking a component are deprecated; the others pass null.
 */
package com.selvetra.crealityscan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import bean.ObProjectBean;
import com.selvetra.crealityscan.R;

/**
 * Holds the views of the main_pager_model_item layout and the projectBean variable.
 * A subclass assigns the fields and implements the setter.
 */
public abstract class MainPagerModelItemBinding extends ViewDataBinding {

    /** Set through setProjectBean in the subclass; getProjectBean returns it and may be null. */
    public ObProjectBean mProjectBean;

    /**
     * Final and public: each is set once by the constructor from the subclass's mapped slots, and
     * callers read it directly.
     */
    public final ImageView ivModeManage;
    public final ImageView ivModel;
    public final ImageView ivModelShare;
    public final TextView tvModelName;

    /** The subclass passes the views in exactly this (alphabetical) order. */
    public MainPagerModelItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView ivModeManage
        , ImageView ivModel
        , ImageView ivModelShare
        , TextView tvModelName
    ) {
        // MainPagerModelItemBindingImpl passes 0 here, since no observable field is tracked.
        super(_bindingComponent, _root, _localFieldCount);
        this.ivModeManage = ivModeManage;
        this.ivModel = ivModel;
        this.ivModelShare = ivModelShare;
        this.tvModelName = tvModelName;
    }

    /**
     * The subclass both stores the bean and marks tvModelName for rebinding. Assigning
     * mProjectBean directly would skip that refresh, and the old name would stay shown.
     */
    public abstract void setProjectBean(@Nullable ObProjectBean projectBean);

    @Nullable
    public ObProjectBean getProjectBean() {
        return mProjectBean;
    }

    @NonNull
    public static MainPagerModelItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, null);
    }

    @NonNull
    @Deprecated
    public static MainPagerModelItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        return ViewDataBinding.<MainPagerModelItemBinding>inflateInternal(inflater, R.layout.main_pager_model_item, root, attachToRoot,
                component);
    }

    @NonNull
    public static MainPagerModelItemBinding inflate(@NonNull LayoutInflater inflater) {
        // The literal null selects the overload with an Object component, which inflates with no
        // parent and does not attach.
        return inflate(inflater, null);
    }

    @NonNull
    @Deprecated
    public static MainPagerModelItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<MainPagerModelItemBinding>inflateInternal(inflater, R.layout.main_pager_model_item, null, false, component);
    }

    public static MainPagerModelItemBinding bind(@NonNull View view) {
        return bind(view, null);
    }

    @Deprecated
    public static MainPagerModelItemBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id picks the binding class that is built, so the cast matches
        // main_pager_model_item.
        return (MainPagerModelItemBinding) bind(component, view, R.layout.main_pager_model_item);
    }
}
