package com.selvetra.crealityscan.ui.view;

import android.widget.ImageView;

/**
 * One page of the banner pager: its image and the banner layout that hears a tap on it.
 */
public final class BannerHolder {
    /** The owner of the pages; DispatchClickListener reads it as the MainBannerLayout. */
    public interface Callback {
    }

    public final ImageView imageView;
    public final Callback callback;

    public BannerHolder(ImageView imageView, Callback callback) {
        this.imageView = imageView;
        this.callback = callback;
    }
}
