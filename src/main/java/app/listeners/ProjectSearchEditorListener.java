/*
 * Starts a search on the project search screen when the keyboard's search action is sent from the
 * text field.
 */
package app.listeners;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.selvetra.crealityscan.ui.ProjectSearchActivity;

public class ProjectSearchEditorListener implements TextView.OnEditorActionListener {
    private final ProjectSearchActivity activity;

    public ProjectSearchEditorListener(ProjectSearchActivity projectSearchActivity) {
        activity = projectSearchActivity;
    }

    @Override
    public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        switch (actionId) {
            case EditorInfo.IME_ACTION_SEARCH:
                activity.startSearch();
                break;
        }
        // Returns true for every action id, so other editor actions are also reported as handled
        // even though they do nothing.
        return true;
    }
}
