/*
 * One click listener shared by two screens, with kind choosing the case. Kind 0 treats target as a
 * meshing fragment, and any other kind treats it as a banner holder. In both cases index is the
 * position of the clicked item, and a target of the wrong type for its kind fails at the cast.
 */
package ui.listener;

import android.view.View;

import app.listeners.MainBannerListener;

import com.selvetra.crealityscan.R;
import com.selvetra.crealityscan.ui.MainPageActivity;
import com.selvetra.crealityscan.ui.fragments.MeshlizationFragment;
import com.selvetra.crealityscan.ui.view.BannerHolder;
import com.selvetra.crealityscan.ui.view.MainBannerLayout;

public final class DispatchClickListener implements View.OnClickListener {
    public final int index;
    public final Object target;
    public final int kind;

    public DispatchClickListener(Object target, int index, int kind) {
        this.kind = kind;
        this.target = target;
        this.index = index;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                {
                    // 第一项进入纹理页，其余返回
                    MeshlizationFragment fragment = (MeshlizationFragment) target;
                    // Only index 0 moves on to texturing and counts a scan; every other index goes
                    // back.
                    if (index == 0) {
                        fragment.navController.navigate(R.id.action_meshlization_to_texturization_page);
                        fragment.viewModel.incrementScanCount();
                    } else {
                        fragment.onBackPressed();
                    }
                    return;
                }
            default:
                {
                    // 把 banner 点击转交给主页
                    BannerHolder holder = (BannerHolder) target;
                    BannerHolder.Callback callback = holder.callback;
                    // The click is dropped silently if the holder has no callback or the banner
                    // layout has no click listener.
                    if (callback != null) {
                        MainBannerLayout.OnBannerClickListener listener = ((MainBannerLayout) callback).bannerClickListener;
                        if (listener != null) {
                            MainPageActivity activity = ((MainBannerListener) listener).activity;
                            activity.onBannerClicked(index);
                        }
                    }
                    return;
                }
        }
    }
}
