package app.scan.config;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.listeners.BaseScanActivity;
import app.ui.adapters.SettingCatalogAdapter;

/**
 * The catalog popup of the FAQ and search guiding screens: a list of the section titles of a
 * string-array; a tap on a title goes through CategoryClickListener to itemListener.
 */
public class CatalogController {
    /** Marks who receives catalog picks; CategoryClickListener reads it as a CompositeListener. */
    public interface CatalogItemListener {
    }

    public final BaseScanActivity<?> activity;
    public final SettingCatalogAdapter adapter;
    public final PopupWindow popupWindow;
    public CatalogItemListener itemListener;

    public CatalogController(BaseScanActivity<?> activity, int titles) {
        this.activity = activity;
        adapter = new SettingCatalogAdapter(activity, titles);
        adapter.selectionListener = new CatalogHolder(this, adapter);
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(adapter);
        popupWindow = new PopupWindow(list, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // A tap outside or the back key closes the catalog.
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        popupWindow.setOutsideTouchable(true);
    }

    /** Shows the catalog in the anchor's window, placed by gravity and moved by x and y. */
    public void show(View anchor, int gravity, int x, int y) {
        if (!popupWindow.isShowing()) {
            popupWindow.showAtLocation(anchor, gravity, x, y);
        }
    }
}
