/*
 * Builds each settings row in code and turns a tap into an action chosen by the row's position.
 * Rows are plain LinearLayouts made in onCreateViewHolder, and SettingViewHolder keeps their
 * views. Each bind attaches a SettingClickListener that calls onItemClicked with that position.
 * That call may open a link, start an activity, flip the guide preference or open the cache
 * dialog. The items list is shared with the caller and updated in place for the guide row. The
 * blur is switched on before the dialog shows, and CleanCacheListener switches it off on any
 * dismissal.
 */
package adapters;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.selvetra.crealityscan.R;
import com.selvetra.crealityscan.databinding.DialogCleanModelCacheBinding;
import com.selvetra.crealityscan.ui.AboutApplicationActivity;
import com.selvetra.crealityscan.ui.LanguageActivity;
import com.selvetra.crealityscan.ui.ModelStoreActivity;

import java.io.File;
import java.util.List;

import bean.SettingItem;
import log.Logger;
import utils.FileUtils;
import utils.PreferenceUtils;

/**
 * The settings list. Rows in SettingsActivity's order: 0 browser link, 1 model store, 2 clean
 * cache, 3 language, 4 guide on/off, 5 about. blurCallback blurs the screen while the
 * clean-cache dialog is up.
 */
public class SettingAdapter extends RecyclerView.Adapter<SettingAdapter.SettingViewHolder> {
    /** Shows (true) or hides (false) the blurred backdrop behind a dialog. */
    public interface BlurVisibilityCallback {
        void onBlurVisibilityChanged(boolean visible);
    }

    /**
     * Expected to be an Activity, because the intents below are started without
     * FLAG_ACTIVITY_NEW_TASK. It is also the source of strings, preferences and the dialog.
     */
    public final Context context;
    /**
     * Held as given, not copied. A row's index picks its action in onItemClicked, so the list
     * order must match the switch cases.
     */
    public final List<SettingItem> items;
    /**
     * Optional; while it is null the dialog opens with no blur.
     */
    public BlurVisibilityCallback blurCallback;

    public SettingAdapter(Context context, List<SettingItem> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @NonNull
    @Override
    public SettingViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Context parentContext = parent.getContext();
        // Converts 16 dp to pixels, for example 32 px at density 2.0, and uses it for both the row
        // and title padding.
        int padding = (int) (16 * parentContext.getResources().getDisplayMetrics().density);
        LinearLayout row = new LinearLayout(parentContext);
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        row.setGravity(Gravity.CENTER_VERTICAL);
        row.setPadding(padding, padding, padding, padding);
        ImageView icon = new ImageView(parentContext);
        TextView title = new TextView(parentContext);
        title.setPadding(padding, 0, padding, 0);
        title.setTextColor(Color.BLACK);
        TextView value = new TextView(parentContext);
        row.addView(icon);
        // Width 0 with weight 1 gives the title all space left by the icon and value, so the value
        // sits at the right edge.
        row.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        row.addView(value);
        return new SettingViewHolder(row, icon, title, value);
    }

    @Override
    public void onBindViewHolder(@NonNull SettingViewHolder holder, int position) {
        SettingItem item = items.get(position);
        holder.icon.setImageResource(item.icon);
        holder.title.setText(item.title);
        holder.value.setText(item.value);
        // The position is fixed when bound. If the holder has none yet (-1), the tap falls to the
        // default case and does nothing.
        holder.itemView.setOnClickListener(new SettingClickListener(this, holder.getAdapterPosition()));
    }

    /** Runs the row's action. */
    public final void onItemClicked(int position) {
        switch (position) {
            case 0: {
                // The same site as the browser banner of the main page.
                String url = context.getResources().getStringArray(R.array.banner_links_url_array)[2];
                // ACTION_VIEW lets the system choose the app that opens the URL.
                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                break;
            }
            case 1:
                context.startActivity(new Intent(context, ModelStoreActivity.class));
                break;
            case 2:
                showCleanCacheDialog();
                break;
            case 3:
                context.startActivity(new Intent(context, LanguageActivity.class));
                break;
            case 4: {
                // Inverts the current state, so a guide that is on is saved as false.
                boolean guideOn = !PreferenceUtils.isGuideOn(context);
                PreferenceUtils.putBoolean(context, PreferenceUtils.SETTINGS, "settings_is_show_guide_page", guideOn);
                // Writes the new label into the shared item and then rebinds only that row, so the
                // on/off text updates without a full refresh.
                items.get(position).value = context.getString(guideOn ? R.string.setting_guide_on : R.string.setting_guide_off);
                notifyItemChanged(position);
                break;
            }
            case 5:
                context.startActivity(new Intent(context, AboutApplicationActivity.class));
                break;
            default:
                break;
        }
    }

    /** Asks before emptying the app's cache folders; OK empties them. */
    public final void showCleanCacheDialog() {
        DialogCleanModelCacheBinding binding = DialogCleanModelCacheBinding.inflate(LayoutInflater.from(context));
        Dialog dialog = new Dialog(context, R.style.BlurActivityTheme);
        dialog.setContentView(binding.getRoot());
        // A transparent window background lets only the inflated layout's own drawing show.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // One listener serves both buttons and the dismissal, so every way of closing the dialog
        // reaches onDismiss.
        CleanCacheListener listener = new CleanCacheListener(this, dialog);
        binding.btnOk.setOnClickListener(listener);
        binding.btnCancel.setOnClickListener(listener);
        dialog.setOnDismissListener(listener);
        // Blur is requested before show and is undone only by CleanCacheListener.onDismiss.
        if (blurCallback != null) {
            blurCallback.onBlurVisibilityChanged(true);
        }
        dialog.show();
    }

    /** Deletes what the app's internal and external cache folders hold but the running log; the folders stay. */
    public final void cleanCache() {
        // getExternalCacheDir can return null when shared storage is unavailable; the null check
        // below skips it.
        File[] dirs = {context.getCacheDir(), context.getExternalCacheDir()};
        // the running log keeps its folder
        File logDir = new File(Logger.config.logDir);
        for (File dir : dirs) {
            // listFiles returns null for a missing folder or a read error, and that folder is then
            // skipped.
            File[] children = dir == null ? null : dir.listFiles();
            if (children != null) {
                for (File child : children) {
                    // File.equals compares path strings, so the log folder is spared only when
                    // logDir spells the same path that listFiles produces.
                    if (!child.equals(logDir)) {
                        FileUtils.deleteFile(child);
                    }
                }
            }
        }
    }

    /**
     * Keeps direct references to the three views created in onCreateViewHolder, since the rows
     * have no view ids to look up.
     */
    public static class SettingViewHolder extends RecyclerView.ViewHolder {
        public final ImageView icon;
        public final TextView title;
        public final TextView value;

        public SettingViewHolder(View itemView, ImageView icon, TextView title, TextView value) {
            super(itemView);
            this.icon = icon;
            this.title = title;
            this.value = value;
        }
    }

    /** A tap on a settings row. */
    public static final class SettingClickListener implements View.OnClickListener {
        public final SettingAdapter adapter;
        /**
         * One listener is made per bind, so this value is the position at that bind.
         */
        public final int position;

        public SettingClickListener(SettingAdapter adapter, int position) {
            this.adapter = adapter;
            this.position = position;
        }

        @Override
        public void onClick(View view) {
            adapter.onItemClicked(position);
        }
    }

    /** The clean-cache dialog's buttons; closing it removes the blur. */
    public static final class CleanCacheListener implements View.OnClickListener, DialogInterface.OnDismissListener {
        public final SettingAdapter adapter;
        public final Dialog dialog;

        public CleanCacheListener(SettingAdapter adapter, Dialog dialog) {
            this.adapter = adapter;
            this.dialog = dialog;
        }

        @Override
        public void onClick(View view) {
            // Any other id, such as the cancel button, only closes the dialog.
            if (view.getId() == R.id.btn_ok) {
                adapter.cleanCache();
            }
            // Dismissing fires onDismiss below, which removes the blur whether or not the cache
            // was cleaned.
            dialog.dismiss();
        }

        @Override
        public void onDismiss(DialogInterface dialogInterface) {
            if (adapter.blurCallback != null) {
                adapter.blurCallback.onBlurVisibilityChanged(false);
            }
        }
    }
}
