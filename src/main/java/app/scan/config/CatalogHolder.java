package app.scan.config;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.adapters.SettingCatalogAdapter;

/**
 * Ties a catalog list to the controller that opened it, so a tap on a title reaches the
 * controller's item listener and rebinds the list.
 */
public final class CatalogHolder implements SettingCatalogAdapter.CatalogSelectionListener {
    public final CatalogController controller;
    public final RecyclerView.Adapter<?> adapter;

    public CatalogHolder(CatalogController controller, RecyclerView.Adapter<?> adapter) {
        this.controller = controller;
        this.adapter = adapter;
    }
}
