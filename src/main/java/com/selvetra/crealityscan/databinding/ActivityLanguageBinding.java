/*
 * View binding for the activity_language layout: a ListView, the setting_header include wrapped in
 * BaseBackHeaderBinding and a TextView. bind checks the three children in order and throws
 * NullPointerException naming the first missing ID; inflate inflates detached, attaches on
 * request, then binds.
 */
package com.selvetra.crealityscan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.selvetra.crealityscan.R;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class ActivityLanguageBinding implements ViewBinding {

    private final ConstraintLayout rootView;
    public final ListView lvLanguageList;
    /**
     * Nested binding of the included header, not a view.
     */
    public final BaseBackHeaderBinding settingHeader;
    public final TextView tvCurrentLanguage;

    private ActivityLanguageBinding(ConstraintLayout constraintLayout, ListView listView, BaseBackHeaderBinding baseBackHeaderBinding, TextView textView) {
        this.rootView = constraintLayout;
        this.lvLanguageList = listView;
        this.settingHeader = baseBackHeaderBinding;
        this.tvCurrentLanguage = textView;
    }

    public static ActivityLanguageBinding bind(View view) {
        // Setting i before each lookup lets one throw site below report whichever ID failed.
        int i = R.id.lv_language_list;
        ListView listView = (ListView) ViewBindings.findChildViewById(view, R.id.lv_language_list);
        if (listView != null) {
            i = R.id.setting_header;
            View view2 = ViewBindings.findChildViewById(view, R.id.setting_header);
            if (view2 != null) {
                BaseBackHeaderBinding bind = BaseBackHeaderBinding.bind(view2);
                i = R.id.tv_current_language;
                TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.tv_current_language);
                if (textView != null) {
                    // Reached only after all three lookups succeed; the root cast expects a
                    // ConstraintLayout.
                    return new ActivityLanguageBinding((ConstraintLayout) view, listView, bind, textView);
                }
            }
        }
        // Example: if tv_current_language is missing, i still holds its ID and the message ends
        // with its full resource name.
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static ActivityLanguageBinding inflate(LayoutInflater layoutInflater) {
        // Null parent and no attach, so no parent layout parameters are generated.
        return inflate(layoutInflater, null, false);
    }

    /**
     * Inflates detached and attaches only when attachToParent is true, so attaching to a null
     * viewGroup throws NullPointerException.
     */
    public static ActivityLanguageBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // With a parent given, its layout parameters still apply though attaching is deferred.
        View inflate = layoutInflater.inflate(R.layout.activity_language, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
