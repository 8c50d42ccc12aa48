/*
 * Shows a list of problem categories, each with a header that expands into a nested detail list.
 * mode chooses the detail: 0 gives every row the same single-item search-guide text, and 1 gives
 * the FAQ questions and answers for that row's index. Each bind installs a fresh toggle listener
 * and a fresh detail adapter. When expandOnBind is set, a collapsed row is opened by triggering
 * its header click.
 */
package app.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selvetra.crealityscan.R;
import com.selvetra.crealityscan.databinding.SettingGuidingItemBinding;

public class ProblemListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    public String[] titles;

    public SettingGuidingItemBinding binding;

    public Context context;

    /**
     * Set by CategoryClickListener before it rebinds a row; it stays true once set, so later binds
     * also open any collapsed row.
     */
    public boolean expandOnBind = false;

    // select mode: 0-search_guiding,1-faq
    public int mode = 0;

    public ProblemListAdapter(Context context, int mode, int title){
        this.context = context;
        this.mode = mode;
        // title is a string-array resource id, and its length sets the row count.
        this.titles = this.context.getResources().getStringArray(title);

        if (this.mode == 0){
            this.context.getResources().getStringArray(R.array.common_problem_question_detail_array);
            this.context.getResources().getStringArray(R.array.common_problem_answer_detail_array);
        }
    }

    @Override
    public int getItemCount() {
        return titles.length;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ProblemViewHolder viewHolder = (ProblemViewHolder)holder;
        viewHolder.binding.tvProblemType.setText(titles[position]);

        // A new listener on each bind ties the toggle to the holder now showing this position.
        viewHolder.binding.clHeader.setOnClickListener(new ProblemToggleListener(this, viewHolder));

        if (this.mode == 0){
            SearchGuideAdapter adapter = new SearchGuideAdapter(context);
            viewHolder.binding.rvProblemDetail.setAdapter(adapter);
            viewHolder.binding.rvProblemDetail.setLayoutManager(new LinearLayoutManager(context));
        }
        else if (this.mode == 1){
            // position becomes the category index into the FAQ typed arrays, so titles must follow
            // the same order.
            FaqDetailAdapter adapter = new FaqDetailAdapter(context, position);
            viewHolder.binding.rvProblemDetail.setAdapter(adapter);
            viewHolder.binding.rvProblemDetail.setLayoutManager(new LinearLayoutManager(context));
        }

        if(expandOnBind){
            if(viewHolder.binding.rvProblemDetail.getVisibility() != View.VISIBLE){
                // Goes through the header listener, so the arrow icon flips together with the
                // visibility.
                viewHolder.binding.clHeader.callOnClick();
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // binding keeps only the last inflated row; each holder keeps its own.
        binding = SettingGuidingItemBinding.inflate(LayoutInflater.from(parent.getContext()));
        RecyclerView.ViewHolder viewHolder = new ProblemViewHolder(binding);
        return viewHolder;
    }

    public static class ProblemViewHolder extends RecyclerView.ViewHolder {
        public SettingGuidingItemBinding binding;

        public ProblemViewHolder(SettingGuidingItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
