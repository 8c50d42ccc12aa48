/*
 * Supplies the pages of the banner ViewPager from the bitmaps list, which the owner fills. Each
 * page is a new ImageView that is added to the container on creation and removed on destruction.
 * The view also serves as the page key. The callback given at construction goes into every page's
 * holder, so taps reach the owning layout.
 */
package com.selvetra.crealityscan.ui.view;

import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;
import java.util.List;

import ui.listener.DispatchClickListener;

/**
 * Endless pages over the banner bitmaps: page p shows bitmap p % size, and a tap on it reports
 * that index through DispatchClickListener.
 */
public class BannerPagerAdapter extends PagerAdapter {
    public final List<Bitmap> bitmaps = new ArrayList<>();
    public final BannerHolder.Callback callback;

    public BannerPagerAdapter(BannerHolder.Callback callback) {
        this.callback = callback;
    }

    @Override
    public int getCount() {
        // An empty list gives 0 pages, so instantiateItem and its modulo by size are never
        // reached.
        return bitmaps.isEmpty() ? 0 : Integer.MAX_VALUE;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // Example: with 3 bitmaps, position 7 maps to 7 % 3 = 1, the second bitmap.
        int index = position % bitmaps.size();
        ImageView imageView = new ImageView(container.getContext());
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        imageView.setImageBitmap(bitmaps.get(index));
        imageView.setOnClickListener(new DispatchClickListener(new BannerHolder(imageView, callback), index, 1));
        container.addView(imageView);
        return imageView;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // Pages keep no state apart from their view, so removing the view is all the cleanup that
        // is needed.
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // instantiateItem returns the ImageView itself as the key, so an identity check matches a
        // page to its view.
        return view == object;
    }
}
