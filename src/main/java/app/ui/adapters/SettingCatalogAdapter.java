/*
 * Shows the settings catalog titles from a string-array resource and highlights one row as
 * selected. selectedPosition holds that row, with -1 meaning none. CategoryClickListener sets it
 * on a tap, and the next bind redraws each row's style from it.
 */
package app.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.selvetra.crealityscan.R;
import com.selvetra.crealityscan.databinding.SettingCatalogItemBinding;

public class SettingCatalogAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    public String[] titles;
    /**
     * Must be a CatalogHolder when set, since CategoryClickListener casts it; when it is null, a
     * tap only restyles the tapped row.
     */
    public CatalogSelectionListener selectionListener;

    public int selectedPosition = -1;

    public interface CatalogSelectionListener {

    }


    public SettingCatalogItemBinding binding;

    public Context context;

    /**
     * titles is a string-array resource id, resolved once here.
     */
    public SettingCatalogAdapter(Context context, int titles){
        this.context = context;
        this.titles = this.context.getResources().getStringArray(titles);
    }

    @Override
    public int getItemCount() {
        return titles.length;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        CatalogViewHolder viewHolder = (CatalogViewHolder)holder;
        viewHolder.binding.tvItemName.setText(titles[position]);

        // A new listener on each bind carries this position and holder, so a recycled holder
        // reports the row it now shows.
        viewHolder.binding.llChildItem.setOnClickListener(new CategoryClickListener(this, position, viewHolder));

        // Both styles are set here, so a recycled holder shows the style of the row it now binds.
        if(selectedPosition != position){
            viewHolder.binding.tvItemName.setTextColor(context.getResources().getColor(R.color.black));
            viewHolder.binding.ivDot.setImageDrawable(context.getDrawable(R.drawable.dot_not_selected));
        } else {
            viewHolder.binding.tvItemName.setTextColor(context.getResources().getColor(R.color.scan_config_text_color));
            viewHolder.binding.ivDot.setImageDrawable(context.getDrawable(R.drawable.dot_selected));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        binding = SettingCatalogItemBinding.inflate(LayoutInflater.from(parent.getContext()));
        RecyclerView.ViewHolder viewHolder = new CatalogViewHolder(binding);
        return viewHolder;
    }

    public static class CatalogViewHolder extends RecyclerView.ViewHolder {
        public SettingCatalogItemBinding binding;

        public CatalogViewHolder(SettingCatalogItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
