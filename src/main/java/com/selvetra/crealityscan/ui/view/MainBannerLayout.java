package com.selvetra.crealityscan.ui.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

import com.selvetra.crealityscan.databinding.MainBannerLayoutBinding;

/**
 * The main page's banner pager with its dots. Message 4097 on handler turns to the next page and
 * asks again 5 s later; the host starts and stops that chain.
 */
public class MainBannerLayout extends FrameLayout implements BannerHolder.Callback {
    /** Hears banner taps; DispatchClickListener reads it as the MainBannerListener. */
    public interface OnBannerClickListener {
    }

    public final Context context;
    public final MainBannerLayoutBinding binding;
    public final BannerPagerAdapter bannerAdapter;
    /** The number of distinct banners, never 0. */
    public int bannerCount = 1;
    public final Handler handler;
    public OnBannerClickListener bannerClickListener;

    public MainBannerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        binding = MainBannerLayoutBinding.inflate(LayoutInflater.from(context), this, true);
        bannerAdapter = new BannerPagerAdapter(this);
        binding.vpBanner.setAdapter(bannerAdapter);
        binding.vpBanner.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateIndicator(position % bannerCount);
            }
        });
        handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(@NonNull Message msg) {
                if (msg.what == 4097) {
                    binding.vpBanner.setCurrentItem(binding.vpBanner.getCurrentItem() + 1);
                    sendEmptyMessageDelayed(4097, 5000L);
                }
            }
        };
    }

    public void setBannerClickListener(OnBannerClickListener listener) {
        bannerClickListener = listener;
    }

    /** The dot of the current banner is drawn opaque, the others faded. */
    public void updateIndicator(int index) {
        for (int i = 0; i < binding.llIndicator.getChildCount(); i++) {
            binding.llIndicator.getChildAt(i).setAlpha(i == index ? 1f : 0.4f);
        }
    }
}
