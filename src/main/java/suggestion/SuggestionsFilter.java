/*
 * Filter that fetches search suggestion cursors through its owner, which is cast both to r0_2 and
 * to BaseCursorAdapter and so must be both. The Filter framework runs performFiltering on a worker
 * thread, where the owner's query result is returned with its row count, and then runs
 * publishResults on the UI thread, where a new cursor is handed back to the owner.
 */
package suggestion;

import android.database.Cursor;
import android.util.Log;
import android.view.View;
import android.widget.Filter;

import androidx.appcompat.widget.r0_2;

public class SuggestionsFilter extends Filter {

    public SuggestionsOwner owner;

    public SuggestionsFilter(SuggestionsOwner visitable) {
        this.owner = visitable;
    }

    @Override
    public CharSequence convertResultToString(Object resultValue) {
        return ((r0_2) owner).c((Cursor) resultValue);
    }

    @Override
    public FilterResults performFiltering(CharSequence constraint) {
        r0_2 adapter = (r0_2) owner;
        // A null constraint is queried as an empty string.
        String query = constraint == null ? "" : constraint.toString();
        Cursor cursor = null;
        // Suggestions are only queried while the search view is shown
        if (adapter.n.getVisibility() == View.VISIBLE && adapter.n.getWindowVisibility() == View.VISIBLE) {
            try {
                cursor = adapter.g(adapter.o, query, 50);
                if (cursor != null) {
                    // Touch the cursor so the query runs on the filter thread
                    cursor.getCount();
                }
            } catch (RuntimeException e) {
                // A failing query is logged and treated as no result, so the filter returns a
                // count of 0 instead of throwing.
                Log.w("SuggestionsAdapter", "Search suggestions query threw an exception.", e);
                cursor = null;
            }
        }

        FilterResults filterResults = new FilterResults();

        if (cursor != null) {
            filterResults.count = cursor.getCount();
            filterResults.values = cursor;
        } else {
            filterResults.count = 0;
            filterResults.values = null;
        }
        return filterResults;
    }

    @Override
    public void publishResults(CharSequence constraint, FilterResults results) {
        Cursor oldCursor = ((BaseCursorAdapter) owner).cursor;
        // Null results are skipped, and so is a cursor identical to the one already held, so the
        // owner is not handed the same cursor twice.
        if (results.values != null && results.values != oldCursor) {
            Cursor cursor = (Cursor) results.values;
            ((r0_2) owner).b(cursor);
        }
    }

    public interface SuggestionsOwner {
    }
}
