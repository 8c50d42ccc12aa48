/*
 * Binds the main_pager_header layout: a LinearLayout root with a search EditText and two
 * ImageButtons. inflate inflates the layout, optionally attaches it to a parent, and passes the
 * root to bind. bind resolves the three children by id in turn. It then either builds the binding
 * through the private constructor or throws, naming the first id it could not find.
 */
package com.selvetra.crealityscan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvetra.crealityscan.R;

/**
 * View binding for the main_pager_header layout: its root and the views the code looks up by ID.
 */
public final class MainPagerHeaderBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final EditText etSearchModelName;

    @NonNull
    public final ImageButton ibModelSortMenu;

    @NonNull
    public final ImageButton ibSetting;

    private MainPagerHeaderBinding(@NonNull LinearLayout rootView,
            @NonNull EditText etSearchModelName,
            @NonNull ImageButton ibModelSortMenu,
            @NonNull ImageButton ibSetting) {
        this.rootView = rootView;
        this.etSearchModelName = etSearchModelName;
        this.ibModelSortMenu = ibModelSortMenu;
        this.ibSetting = ibSetting;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MainPagerHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MainPagerHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing parent with attach set to false gives the root layout parameters from parent,
        // and addView attaches it afterwards. A true attachToParent therefore needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.main_pager_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MainPagerHeaderBinding bind(@NonNull View rootView) {
        // A missing view leaves the block with its id kept for the error message.
        int id;
        missingId: {
            // The order decides which id is reported. With et_search_model_name present but
            // ib_model_sort_menu absent, the ib_setting lookup never runs, and the message names
            // ib_model_sort_menu.
            id = R.id.et_search_model_name;
            EditText etSearchModelName = ViewBindings.findChildViewById(rootView, id);
            if (etSearchModelName == null) {
                break missingId;
            }

            id = R.id.ib_model_sort_menu;
            ImageButton ibModelSortMenu = ViewBindings.findChildViewById(rootView, id);
            if (ibModelSortMenu == null) {
                break missingId;
            }

            id = R.id.ib_setting;
            ImageButton ibSetting = ViewBindings.findChildViewById(rootView, id);
            if (ibSetting == null) {
                break missingId;
            }

            // Reached only when all three lookups succeeded. The cast needs a LinearLayout root,
            // or it throws ClassCastException.
            return new MainPagerHeaderBinding((LinearLayout) rootView,
                    etSearchModelName,
                    ibModelSortMenu,
                    ibSetting);
        }
        // getResourceName turns the numeric id held in id into its full resource name for the
        // exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
