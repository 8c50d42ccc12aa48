/*
 * View binding for the activity_about_application layout. bind looks up six required children of a
 * ConstraintLayout root in a fixed order, wrapping the two header includes in their own binding
 * classes, and throws NullPointerException naming the first ID it can't find. The inflate
 * overloads inflate the layout without attaching, optionally add it to a parent, then pass it to
 * bind.
 */
package com.selvetra.crealityscan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.selvetra.crealityscan.R;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class ActivityAboutApplicationBinding implements ViewBinding {

    /**
     * The inflated root, returned by getRoot.
     */
    private final ConstraintLayout rootView;
    /**
     * Header fields are nested bindings of included layouts, not views.
     */
    public final AppInfoHeaderBinding llApplicationInfoHeader;
    public final BaseBackHeaderBinding llSettingHeader;
    public final RelativeLayout rlAboutAppVersion;
    public final RelativeLayout rlAppUpdate;
    public final TextView tvAboutAppVersion;
    public final TextView tvAppUpgrade;

    private ActivityAboutApplicationBinding(ConstraintLayout constraintLayout, AppInfoHeaderBinding appInfoHeaderBinding, BaseBackHeaderBinding baseBackHeaderBinding, RelativeLayout relativeLayout, RelativeLayout relativeLayout2, TextView textView, TextView textView2) {
        this.rootView = constraintLayout;
        this.llApplicationInfoHeader = appInfoHeaderBinding;
        this.llSettingHeader = baseBackHeaderBinding;
        this.rlAboutAppVersion = relativeLayout;
        this.rlAppUpdate = relativeLayout2;
        this.tvAboutAppVersion = textView;
        this.tvAppUpgrade = textView2;
    }

    public static ActivityAboutApplicationBinding bind(View view) {
        // i always holds the ID currently being searched, so after any failed lookup the error
        // below names exactly that view.
        int i = R.id.ll_application_info_header;
        View view2 = ViewBindings.findChildViewById(view, R.id.ll_application_info_header);
        if (view2 != null) {
            // The found include root is handed to its own binding class rather than stored as a
            // plain view.
            AppInfoHeaderBinding bind = AppInfoHeaderBinding.bind(view2);
            i = R.id.ll_setting_header;
            View view3 = ViewBindings.findChildViewById(view, R.id.ll_setting_header);
            if (view3 != null) {
                BaseBackHeaderBinding bind2 = BaseBackHeaderBinding.bind(view3);
                i = R.id.rl_about_app_version;
                RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.rl_about_app_version);
                if (relativeLayout != null) {
                    i = R.id.rl_app_update;
                    RelativeLayout relativeLayout2 = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.rl_app_update);
                    if (relativeLayout2 != null) {
                        i = R.id.tv_about_app_version;
                        TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.tv_about_app_version);
                        if (textView != null) {
                            i = R.id.tv_app_upgrade;
                            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_app_upgrade);
                            if (textView2 != null) {
                                // Only reached when all six lookups succeed; the cast assumes the
                                // layout root is a ConstraintLayout and throws ClassCastException
                                // otherwise.
                                return new ActivityAboutApplicationBinding((ConstraintLayout) view, bind, bind2, relativeLayout, relativeLayout2, textView, textView2);
                            }
                        }
                    }
                }
            }
        }
        // Example: if rl_app_update is absent, i equals R.id.rl_app_update and the message ends
        // with that resource's full name.
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static ActivityAboutApplicationBinding inflate(LayoutInflater layoutInflater) {
        // Shortcut with no parent, so the inflater builds no parent layout parameters and nothing
        // is attached.
        return inflate(layoutInflater, null, false);
    }

    /**
     * Always inflates detached, then attaches only when attachToParent is true. With it true, a
     * null viewGroup throws NullPointerException.
     */
    public static ActivityAboutApplicationBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Passing viewGroup with attach false still lets the inflater build layout parameters for
        // it.
        View inflate = layoutInflater.inflate(R.layout.activity_about_application, viewGroup, false);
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
