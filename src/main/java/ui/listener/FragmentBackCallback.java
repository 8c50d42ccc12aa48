/*
 * Routes system back presses to the fragment's own onBackPressed. The dispatcher calls it only
 * while the callback is enabled, and it starts out as defaultEnabled.
 */
package ui.listener;

import androidx.activity.OnBackPressedCallback;

public class FragmentBackCallback extends OnBackPressedCallback {
    public final BaseBindingFragment fragment;

    public FragmentBackCallback(BaseBindingFragment fragment, boolean defaultEnabled) {
        super(defaultEnabled);
        this.fragment = fragment;
    }

    // 处理系统返回事件.
    @Override
    public void handleOnBackPressed() {
        fragment.onBackPressed();
    }
}
