/*
 * Runs the app's main page: a banner carousel of bundled images that open links, a list of saved
 * scan projects, four scan-setting summaries, and dialogs for device info and firmware upgrade.
 * onCreate reads the saved scan settings, obtains a UsbViewModel, observes its USB, upgrade and
 * project-list data with observer classes that take this activity, then builds the dialogs,
 * banners, list and listeners. The project list is loaded on a background executor through
 * ProjectListTask when the window first gains focus and again on each restart. Banner auto-advance
 * starts in onResume and is cancelled in onPause.
 */
package com.selvetra.crealityscan.ui;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.dialogs.DeviceInfoDialog;
import app.dialogs.NotificationDialog;
import app.listeners.BaseScanActivity;
import app.listeners.DeviceStatusObserver;
import app.listeners.FirmwareUpgradeObserver;
import app.listeners.MainBannerListener;
import app.listeners.MainPageCallbacks;
import app.listeners.MainPageClickListener;
import app.listeners.MainPageDismissListener;
import app.listeners.MainPageListObserver;
import app.listeners.MainPageTouchListener;
import app.listeners.MainPageUpgradeCallbacks;
import app.listeners.UpgradeProgressObserver;
import app.scan.config.ConfirmDialog;
import app.scan.config.ScanConfigPopup;
import app.scan.viewmodel.ApplicationViewModel;
import app.scan.viewmodel.UsbViewModel;
import app.scan2.PopupLayoutConstants;
import app.ui.adapters.ModelListAdapter;
import log.Logger;
import utils.PreferenceUtils;

import com.selvetra.crealityscan.R;
import com.selvetra.crealityscan.databinding.ActivityMainPageBinding;
import com.selvetra.crealityscan.ui.view.BannerPagerAdapter;
import com.selvetra.crealityscan.ui.view.ImageBannerFrameLayout;
import com.selvetra.crealityscan.ui.view.MainBannerLayout;
import com.selvetra.crealityscan.ui.view.WrapContentLinearLayoutManager;

import projects.ProjectListTask;
import projects.ProjectRepository;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class MainPageActivity extends BaseScanActivity<ActivityMainPageBinding> implements ImageBannerFrameLayout.FrameLayoutListener {
    /**
     * Holds the activity through a WeakReference so queued messages do not keep it alive; a
     * message arriving after the activity is collected is dropped.
     */
    public static final class MainPageHandler extends Handler {
        public WeakReference<MainPageActivity> activityRef;

        public MainPageHandler(MainPageActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            MainPageActivity activity = activityRef.get();
            if (activity != null) {
                ModelListAdapter adapter;
                // Message 1 makes the list adapter clickable and message 2 makes it not clickable.
                // In both cases only the last row is rebound to reflect the change, and any other
                // message code is ignored.
                switch (msg.what) {
                    case 1:
                        adapter = activity.modelListAdapter;
                        adapter.clickable = true;
                        adapter.notifyItemChanged(adapter.getItemCount() - 1);
                        break;
                    case 2:
                        adapter = activity.modelListAdapter;
                        adapter.clickable = false;
                        adapter.notifyItemChanged(adapter.getItemCount() - 1);
                        break;
                }
            }
        }
    }

    /**
     * One saved value per scan setting, indices 0 to 3. They are filled from PreferenceUtils in
     * onCreate and rendered by updateConfigChild.
     */
    public int[] scanConfigValues = new int[4];

    public ModelListAdapter modelListAdapter;
    public WrapContentLinearLayoutManager modelListLayoutManager;

    /**
     * Order must match banner_links_url_array: onBannerClicked opens the link at the same position
     * as the tapped image.
     */
    public int[] bannerImageResIds = new int[]{
            R.drawable.ic_banner_user_manual,
            R.drawable.ic_banner_guide_video,
            R.drawable.ic_banner_selvetra_browser
    };

    public UsbViewModel viewModel;

    public ConfirmDialog loadingDialog;
    public ConfirmDialog upgradeProgressDialog;

    public DeviceInfoDialog deviceInfoDialog;

    public NotificationDialog firmwareDialog;

    public ScanConfigPopup scanConfigWindow;

    public String[] bannerLinks;

    public boolean footerClickable = false;

    /**
     * Created in onCreate and emptied of pending messages in onDestroy.
     */
    public MainPageHandler handler;

    /**
     * Sort order for reloads in onRestart: true requests mode 1, false requests mode 2.
     */
    public boolean newestFirst = true;
    /**
     * Lets onWindowFocusChanged run the initial load only once.
     */
    public boolean firstWindowFocus = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // DataBindingUtil inflates the layout, sets it as content and returns the binding in one
        // call.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_main_page);

        // Must run before the updateConfigChild loop near the end of onCreate, which renders these
        // values.
        for (int i=0; i<scanConfigValues.length; i++) {
            scanConfigValues[i] = PreferenceUtils.getScanConfig(getApplicationContext(), i);
        }

        // The factory supplies the Application to the view model. Scoping it to this activity
        // keeps the same UsbViewModel across configuration changes.
        viewModel = new ViewModelProvider(this,
                new ApplicationViewModel.ApplicationViewModelFactory(getApplication())).get(UsbViewModel.class);

        // 初始化界面相关数据和监听
        viewModel.usbState.scanInfos.observe(this, new MainPageUpgradeCallbacks(this));
        // Each observer is tied to this activity's lifecycle, so it receives updates only while
        // the activity is active and is removed when it is destroyed.
        viewModel.repository.modelList.observe(this, new MainPageListObserver(this));
        viewModel.usbState.connectedState.observe(this, new DeviceStatusObserver(this));
        viewModel.usbState.upgradeNeededEvents.observe(this, new FirmwareUpgradeObserver(this));
        viewModel.usbState.upgradeProgress.observe(this, new UpgradeProgressObserver(this));
        viewModel.usbState.upgradeResult.observe(this, new FirmwareUpgradeResultObserver(this));

        // Both dialogs are non-cancelable. Only the upgrade dialog shows progress, and its message
        // starts at "0%".
        ConfirmDialog.ConfirmDialogBuilder builder = new ConfirmDialog.ConfirmDialogBuilder(this);
        builder.cancelable = false;
        builder.showProgress = false;
        loadingDialog = builder.build();
        ConfirmDialog.ConfirmDialogBuilder upgradeProgressBuilder = new ConfirmDialog.ConfirmDialogBuilder(this);
        upgradeProgressBuilder.cancelable = false;
        upgradeProgressBuilder.showProgress = true;
        upgradeProgressBuilder.message = getString(R.string.device_firmware_upgrade_progress, "0%");
        upgradeProgressDialog = upgradeProgressBuilder.build();
        // 初始化获取屏幕分辩率，辅助设置弹出window的大小
        DisplayMetrics metrics = new DisplayMetrics();
        // The display size goes into PopupLayoutConstants statics before the banner image widths
        // and the popup size below read it.
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        PopupLayoutConstants.screenWidth = metrics.widthPixels;
        PopupLayoutConstants.screenHeight = metrics.heightPixels;
        PopupLayoutConstants.screenDensity = metrics.density;
        // 初始化图片轮询资源
        bannerLinks = getResources().getStringArray(R.array.banner_links_url_array);
        List<Bitmap> bitmaps = new ArrayList<>();
        // Each drawable is decoded once; the same bitmaps feed both banner views.
        for (int i = 0; i < bannerImageResIds.length; i++) {
            bitmaps.add(BitmapFactory.decodeResource(getResources(), bannerImageResIds[i]));
        }
        // 初始化banner轮询相关View
        binding.ibBannerLayout.setFrameLayoutListener(this);
        ImageBannerFrameLayout imageBanner = binding.ibBannerLayout;

        // This banner gets one screen-wide image and one indicator dot per bitmap, so images and
        // dots stay in step.
        for (int i = 0; i < bitmaps.size(); i++) {
            Bitmap bitmap = bitmaps.get(i);
            ImageView imageView = new ImageView(imageBanner.getContext());
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            imageView.setLayoutParams(new ViewGroup.LayoutParams(PopupLayoutConstants.screenWidth,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            imageView.setBackgroundResource(R.drawable.bg_banner);
            imageView.setImageBitmap(bitmap);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            imageBanner.imageContainer.addView(imageView);
            ImageView dotView = new ImageView(imageBanner.getContext());
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.setMargins(5, 5, 5, 5);
            dotView.setLayoutParams(params);
            dotView.setImageResource(R.drawable.dot_current_banner_paging);
            imageBanner.indicatorContainer.addView(dotView);
        }
        // Marks the first dot as current once all dots exist.
        imageBanner.updateIndicator(0);

        MainBannerLayout mainBanner = binding.mbBannerLayout;
        // MainBannerLayout gets only its dots here; its images come from the pager adapter's
        // bitmap list, filled next.
        for (int i = 0; i < bitmaps.size(); i++) {
            ImageView dotView = new ImageView(mainBanner.context);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.setMargins(5, 5, 5, 5);
            dotView.setLayoutParams(params);
            dotView.setImageResource(R.drawable.dot_current_banner_paging);
            mainBanner.binding.llIndicator.addView(dotView);
        }
        BannerPagerAdapter bannerAdapter = mainBanner.bannerAdapter;
        // The pager adapter receives the same bitmaps added to the image banner above.
        bannerAdapter.bitmaps.addAll(bitmaps);
        bannerAdapter.notifyDataSetChanged();
        // The pager then starts near the middle of the int range, leaving room to swipe in either
        // direction.
        ViewPager vpBanner = mainBanner.binding.vpBanner;
        // Integer.MAX_VALUE / 2
        vpBanner.setCurrentItem(1073741823);
        // bannerCount is never zero: no images gives 1, three images give 3.
        mainBanner.bannerCount = bitmaps.size() == 0 ? 1 : bitmaps.size();
        binding.mbBannerLayout.setBannerClickListener(new MainBannerListener(this));

        // 初始化设备模型列表
        modelListAdapter = new ModelListAdapter(this, viewModel);
        // MainPageCallbacks serves as the model click, more, refresh and popup callback, each time
        // as a separate instance bound to this activity.
        modelListAdapter.modelClickListener = new MainPageCallbacks(this);
        binding.rvModelList.setAdapter(modelListAdapter);
        
        modelListLayoutManager = new WrapContentLinearLayoutManager(this);
        modelListLayoutManager.setOrientation(RecyclerView.VERTICAL);
        binding.rvModelList.setLayoutManager(modelListLayoutManager);
        
        binding.rvModelList.setOnScrollChangeListener(new MainPageScrollListener(this));
        modelListAdapter.moreListener = new MainPageCallbacks(this);

        binding.swipeRefreshLayout.setColorSchemeResources(R.color.screen_default_color);
        binding.swipeRefreshLayout.setOnRefreshListener(new MainPageCallbacks(this));
        // The start-scan panel has both a touch and a click listener. The touch listener sees each
        // event first, and if it consumes the event, the click does not fire.
        binding.clStartScan.setOnTouchListener(new MainPageTouchListener(this));

        // Indices 0 to 5 tell the shared listener type which control was tapped: start scan,
        // device status, scan config, settings, sort menu and search field.
        binding.clStartScan.setOnClickListener(new MainPageClickListener(this, 0));
        binding.ivDeviceStatus.setOnClickListener(new MainPageClickListener(this, 1));
        binding.llScanConfig.setOnClickListener(new MainPageClickListener(this, 2));
        binding.mainPagerHeader.ibSetting.setOnClickListener(new MainPageClickListener(this, 3));
        binding.mainPagerHeader.ibModelSortMenu.setOnClickListener(new MainPageClickListener(this, 4));
        binding.mainPagerHeader.etSearchModelName.setOnClickListener(new MainPageClickListener(this, 5));

        // Renders each saved setting into its summary row.
        for (int i=0; i<scanConfigValues.length; i++) {
            updateConfigChild(i, scanConfigValues[i]);
        }

        handler = new MainPageHandler(this);

        // The dismiss listener is attached only when the dialog object exists.
        deviceInfoDialog = new DeviceInfoDialog(this);
        MainPageDismissListener dismissListener = new MainPageDismissListener(this);
        Dialog dialog = deviceInfoDialog.dialog;
        if (dialog != null) {
            dialog.setOnDismissListener(dismissListener);
        }
        // 隐藏设备相关信息
        deviceInfoDialog.binding.tvDeviceName.setText("");
        deviceInfoDialog.binding.tvDeviceSn.setText("");
        deviceInfoDialog.binding.tvUsbType.setText("");

        // Example: with a 1080-pixel screen and a 16-pixel margin, the popup is 1080 - 32 = 1048
        // pixels wide. Its height comes straight from the dimension resource.
        int poppedWidth = PopupLayoutConstants.screenWidth - getResources().getDimensionPixelSize(R.dimen.scan_config_window_margin) * 2;
        int poppedHeight = getResources().getDimensionPixelSize(R.dimen.scan_config_window_height);
        scanConfigWindow = new ScanConfigPopup(this, poppedWidth, poppedHeight,
                new MainPageCallbacks(this));
    }

    @Override
    public void onPause() {
        super.onPause();
        // Removes every pending banner message, stopping auto-advance while the page is not in
        // front; onResume queues it again.
        binding.mbBannerLayout.handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onRestart() {
        super.onRestart();
        // On returning to this page, the project list is reloaded in the current sort order:
        // newestFirst gives mode 1, otherwise mode 2.
        int mode = newestFirst ? 1 : 2;
        ProjectRepository repository = viewModel.repository;
        repository.executor.execute(new ProjectListTask(repository, mode));
    }

    @Override
    public void onResume() {
        super.onResume();
        Logger.log("onResume");
        // Queues message 4097 on the banner handler after 5 seconds, the counterpart of the
        // removal in onPause.
        binding.mbBannerLayout.handler.sendEmptyMessageDelayed(4097, 5000L);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // The first focus change shows the loading dialog and starts the initial load in mode 1.
        // Clearing the flag keeps later focus changes from repeating it.
        if (firstWindowFocus) {
            loadingDialog.show();
            ProjectRepository repository = viewModel.repository;
            repository.executor.execute(new ProjectListTask(repository, 1));
            firstWindowFocus = false;
        }
    }

    @Override
    public final void onBannerClicked(int position) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(bannerLinks[position]));
        startActivity(intent);
    }

    /**
     * index selects the summary row and value the saved option. For row 0, value 0 is face with
     * the face icon and 4 is human body. For the same row, 1 is small, 2 is middle and any other
     * value is large, all three with the object icon. Rows 1 to 3 are two-way: 0 means geometry,
     * fast or mapping, and any other value means colours, high quality or no mapping. Row 3 writes
     * to the ChildFive views, and indices outside 0 to 3 change nothing.
     */
    public final void updateConfigChild(int index, int value) {
        switch (index) {
            case 0:
                int imageId = R.drawable.icon_face;
                int textId;
                if (value == 0) {
                    textId = R.string.scan_face;
                } else if (value == 4) {
                    textId = R.string.scan_human_body;
                } else {
                    imageId = R.drawable.icon_obj;
                    if (value == 1) {
                        textId = R.string.scan_small_obj;
                    } else if (value == 2) {
                        textId = R.string.scan_middle_obj;
                    } else {
                        textId = R.string.scan_large_obj;
                    }
                }
                binding.tvConfigChildOne.setText(textId);
                binding.ivConfigChildOne.setImageResource(imageId);
                break;
            case 1:
                imageId = R.drawable.icon_geometry;
                textId = R.string.scan_feature_geometry_simple;
                if (value != 0) {
                    imageId = R.drawable.icon_texture;
                    textId = R.string.scan_colours;
                }
                binding.ivConfigChildTwo.setImageResource(imageId);
                binding.tvConfigChildTwo.setText(textId);
                break;
            case 2:
                imageId = R.drawable.icon_fast;
                textId = R.string.scan_fast;
                if (value != 0) {
                    imageId = R.drawable.icon_high_quality;
                    textId = R.string.scan_high_quality_simple;
                }
                binding.ivConfigChildThree.setImageResource(imageId);
                binding.tvConfigChildThree.setText(textId);
                break;
            case 3:
                imageId = R.drawable.ic_mapping;
                textId = R.string.scan_mapping;
                if (value != 0) {
                    imageId = R.drawable.ic_non_mapping;
                    textId = R.string.scan_none_mapping_simple;
                }
                binding.ivConfigChildFive.setImageResource(imageId);
                binding.tvConfigChildFive.setText(textId);
                break;
        }
    }

    @Override
    public void onDestroy() {
        // Drops queued clickability messages before the activity is torn down.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
