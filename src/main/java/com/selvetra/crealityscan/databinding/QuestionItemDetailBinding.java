/*
 * Holds the question_item_detail view tree with its two TextViews, tv_answer and tv_question,
 * under a LinearLayout root. The inflate overloads create and optionally attach the tree. bind
 * looks up tv_answer before tv_question, building the binding only if both exist and otherwise
 * throwing with the resource name of the first one missing.
 */
package com.selvetra.crealityscan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvetra.crealityscan.R;

/**
 * View binding for the question_item_detail layout: its root and the views the code looks up by ID.
 */
public final class QuestionItemDetailBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Both text fields are non-null once constructed, since the private constructor is reached
     * only from bind after both lookups succeed.
     */
    @NonNull
    public final TextView tvAnswer;

    @NonNull
    public final TextView tvQuestion;

    private QuestionItemDetailBinding(@NonNull LinearLayout rootView,
            @NonNull TextView tvAnswer,
            @NonNull TextView tvQuestion) {
        this.rootView = rootView;
        this.tvAnswer = tvAnswer;
        this.tvQuestion = tvQuestion;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static QuestionItemDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static QuestionItemDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.question_item_detail, parent, false);
        // A true attachToParent requires a non-null parent, because addView is called on it
        // without a check.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static QuestionItemDetailBinding bind(@NonNull View rootView) {
        // A missing view leaves the block with its id kept for the error message.
        int id;
        missingId: {
            // The answer view is looked up before the question view, so when both are absent only
            // tv_answer is named in the exception.
            id = R.id.tv_answer;
            TextView tvAnswer = ViewBindings.findChildViewById(rootView, id);
            if (tvAnswer == null) {
                break missingId;
            }

            id = R.id.tv_question;
            TextView tvQuestion = ViewBindings.findChildViewById(rootView, id);
            if (tvQuestion == null) {
                break missingId;
            }

            // Fails with ClassCastException if the root is not a LinearLayout, after both children
            // were found.
            return new QuestionItemDetailBinding((LinearLayout) rootView,
                    tvAnswer,
                    tvQuestion);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
