package ui.listener;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.viewbinding.ViewBinding;

import com.selvetra.crealityscan.R;
import com.selvetra.crealityscan.databinding.PopupWindowTrackNotificationBinding;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import app.scan.config.ConfirmDialog;
import app.scan.viewmodel.ApplicationViewModel;

/**
 * Base of the scan screens: inflates the binding named by the first type argument, shares the
 * activity's view model of the second, finds the navigation controller, routes the back key to
 * onBackPressed, then calls initView and observeViewModel.
 */
public abstract class BaseBindingFragment<B extends ViewBinding, VM extends ViewModel> extends Fragment {
    public B binding;
    public VM viewModel;
    public NavController navController;
    public PopupWindowTrackNotificationBinding noticeBinding;
    public PopupWindow noticePopup;
    public ConfirmDialog progressDialog;

    public abstract void onBackPressed();

    public void initView() {
    }

    public void observeViewModel() {
    }

    @SuppressWarnings("unchecked")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Type[] types = ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments();
        try {
            binding = (B) ((Class<?>) types[0]).getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class)
                    .invoke(null, inflater, container, false);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot inflate " + types[0], e);
        }
        viewModel = new ViewModelProvider(requireActivity(),
                new ApplicationViewModel.ApplicationViewModelFactory(requireActivity().getApplication()))
                .get((Class<VM>) types[1]);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (binding instanceof ViewDataBinding) {
            ((ViewDataBinding) binding).setLifecycleOwner(getViewLifecycleOwner());
        }
        navController = NavHostFragment.findNavController(this);
        requireActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), new FragmentBackCallback(this, true));
        initView();
        observeViewModel();
    }

    /**
     * Shows a hint (distance advice, tracking state) at the top of the screen; a warning shows the
     * alert animation beside the text.
     */
    public void showNotice(String text, boolean warning) {
        if (noticePopup == null) {
            noticeBinding = PopupWindowTrackNotificationBinding.inflate(getLayoutInflater());
            noticePopup = new PopupWindow(noticeBinding.getRoot(), ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, false);
            noticePopup.setTouchable(false);
        }
        noticeBinding.tvTrackNotice.setText(text);
        noticeBinding.ivTrackAnimation.setVisibility(warning ? View.VISIBLE : View.GONE);
        if (!noticePopup.isShowing()) {
            noticePopup.showAtLocation(requireView(), Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, 0);
        }
    }

    public void hideNotice() {
        if (noticePopup != null && noticePopup.isShowing()) {
            noticePopup.dismiss();
        }
    }

    /**
     * Shows the "compressing" dialog while the scan is saved and packed for sharing; the
     * fileEvents observer closes it.
     */
    public void showProgress() {
        if (progressDialog == null) {
            ConfirmDialog.ConfirmDialogBuilder builder = new ConfirmDialog.ConfirmDialogBuilder(requireContext());
            builder.message = getString(R.string.file_compressing_notice);
            builder.cancelable = false;
            progressDialog = builder.build();
        }
        progressDialog.show();
    }

    @Override
    public void onDestroyView() {
        hideNotice();
        super.onDestroyView();
    }

    /**
     * Shows the popup without taking focus first, so the immersive system bars stay hidden.
     */
    public void showPopup(PopupWindow window, View anchor, int gravity, int x, int y) {
        if (!window.isShowing()) {
            window.setFocusable(false);
            window.showAtLocation(anchor, gravity, x, y);
            window.getContentView().setSystemUiVisibility(4866);
            window.setFocusable(true);
            window.update();
        }
    }
}
