/*
 * Expands or collapses a problem row when its header is tapped, showing or hiding the nested
 * detail list and switching the arrow icon to match.
 */
package app.ui.adapters;

import android.view.View;

import com.selvetra.crealityscan.R;

public final class ProblemToggleListener implements View.OnClickListener {
    public final ProblemListAdapter owner;
    public final ProblemListAdapter.ProblemViewHolder holder;

    public ProblemToggleListener(ProblemListAdapter owner, ProblemListAdapter.ProblemViewHolder holder) {
        this.owner = owner;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        ProblemListAdapter.ProblemViewHolder viewHolder = this.holder;
        // INVISIBLE counts as not visible, so a tap on such a row opens it.
        int visibility = viewHolder.binding.rvProblemDetail.getVisibility();
        // The arrow is chosen from the visibility before the toggle: fold when the list was
        // visible.
        viewHolder.binding.rvProblemDetail.setVisibility(visibility == View.VISIBLE ? View.GONE : View.VISIBLE);
        viewHolder.binding.tbProblemDetail.setImageDrawable(owner.context.getResources().getDrawable(visibility == View.VISIBLE ? R.drawable.bg_arrow_fold : R.drawable.bg_arrow_unfold));
    }
}
