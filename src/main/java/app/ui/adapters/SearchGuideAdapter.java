/*
 * Fills the nested detail list of a search-guide problem row with one row of fixed recommendation
 * text. Every category gets the same text, since neither the count nor the string depends on
 * position.
 */
package app.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.selvetra.crealityscan.R;
import com.selvetra.crealityscan.databinding.SearchGuidingItemDetailBinding;

public class SearchGuideAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public SearchGuidingItemDetailBinding binding;

    public Context context;

    public SearchGuideAdapter(Context context){
        this.context = context;
    }

    @Override
    public int getItemCount() {
        // Fixed at one row, so the position passed to onBindViewHolder is always 0.
        return 1;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        SearchGuideViewHolder viewHolder = (SearchGuideViewHolder)holder;
        // Read from resources on every bind instead of being cached.
        viewHolder.binding.tvDetailInfo.setText(context.getResources().getString(R.string.hardware_question_recommend_system));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // binding holds only the latest inflated row; each holder carries its own.
        binding = SearchGuidingItemDetailBinding.inflate(LayoutInflater.from(parent.getContext()));
        RecyclerView.ViewHolder viewHolder = new SearchGuideViewHolder(binding);
        return viewHolder;
    }

    public static class SearchGuideViewHolder extends RecyclerView.ViewHolder {
        public SearchGuidingItemDetailBinding binding;

        public SearchGuideViewHolder(SearchGuidingItemDetailBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
