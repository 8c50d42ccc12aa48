/*
 * View binding for the activity_guide layout, which holds a PDFView from the barteksc pdfviewer
 * library, two page buttons, a confirm button, a checkbox and a ConstraintLayout panel. bind
 * requires all six children and throws NullPointerException naming the first missing ID; inflate
 * inflates detached, optionally attaches, then binds.
 */
package com.selvetra.crealityscan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.selvetra.crealityscan.R;
import com.github.barteksc.pdfviewer.PDFView;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class ActivityGuideBinding implements ViewBinding {

    /**
     * Root returned by getRoot; the other fields are its descendants.
     */
    private final ConstraintLayout rootView;
    public final Button btnConfirm;
    public final CheckBox cbShowGuideAgain;
    public final ConstraintLayout clConfirmPanel;
    /**
     * Both page controls are typed as Button, so the layout must declare Button or a subclass for
     * the casts in bind to pass.
     */
    public final Button ibLastPage;
    public final Button ibNextPage;
    public final PDFView pdfView;

    private ActivityGuideBinding(ConstraintLayout constraintLayout, Button button, CheckBox checkBox, ConstraintLayout constraintLayout2, Button button2, Button button3, PDFView pDFView) {
        this.rootView = constraintLayout;
        this.btnConfirm = button;
        this.cbShowGuideAgain = checkBox;
        this.clConfirmPanel = constraintLayout2;
        this.ibLastPage = button2;
        this.ibNextPage = button3;
        this.pdfView = pDFView;
    }

    public static ActivityGuideBinding bind(View view) {
        // i tracks the ID under lookup so the exception can name whichever view is missing.
        int i = R.id.btn_confirm;
        Button button = (Button) ViewBindings.findChildViewById(view, R.id.btn_confirm);
        if (button != null) {
            i = R.id.cb_show_guide_again;
            CheckBox checkBox = (CheckBox) ViewBindings.findChildViewById(view, R.id.cb_show_guide_again);
            if (checkBox != null) {
                i = R.id.cl_confirm_panel;
                ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.cl_confirm_panel);
                if (constraintLayout != null) {
                    i = R.id.ib_last_page;
                    Button button2 = (Button) ViewBindings.findChildViewById(view, R.id.ib_last_page);
                    if (button2 != null) {
                        i = R.id.ib_next_page;
                        Button button3 = (Button) ViewBindings.findChildViewById(view, R.id.ib_next_page);
                        if (button3 != null) {
                            i = R.id.pdf_view;
                            // Casting to PDFView needs that library on the classpath and a PDFView
                            // element in the layout.
                            PDFView pDFView = (PDFView) ViewBindings.findChildViewById(view, R.id.pdf_view);
                            if (pDFView != null) {
                                // All six lookups succeeded; the root is assumed to be a
                                // ConstraintLayout.
                                return new ActivityGuideBinding((ConstraintLayout) view, button, checkBox, constraintLayout, button2, button3, pDFView);
                            }
                        }
                    }
                }
            }
        }
        // Example: a layout without cb_show_guide_again stops at the second check, and the message
        // names that resource.
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static ActivityGuideBinding inflate(LayoutInflater layoutInflater) {
        // Inflates with no parent and leaves the view detached.
        return inflate(layoutInflater, null, false);
    }

    /**
     * The layout is bound while detached. When attachToParent is true it is then added to
     * viewGroup, which must be non-null.
     */
    public static ActivityGuideBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Supplying viewGroup lets the inflater create layout parameters even though the view
        // isn't attached here.
        View inflate = layoutInflater.inflate(R.layout.activity_guide, viewGroup, false);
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
