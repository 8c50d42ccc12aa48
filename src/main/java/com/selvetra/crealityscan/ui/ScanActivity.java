/*
 * Runs the live scanning screen: a GL scan window with hidden system bars, a touch overlay and a
 * navigation host for the scan fragments, all driven by ScanViewModel's ScanController. onCreate
 * opens the device session, seeds two controller values and attaches one observer to each
 * controller LiveData, so point clouds, mesh and texture results, edit-mode events and view events
 * flow from the controller into this activity. onStart gives the controller fresh preview and
 * model holders bound to this instance, and onDestroy releases the scan window, closes the session
 * only when finishing and resets the controller's shared scan state.
 */
package com.selvetra.crealityscan.ui;

import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.fragment.NavHostFragment;

import com.selvetra.crealityscan.R;
import com.selvetra.crealityscan.databinding.ActivityScanBinding;
import com.selvalix.orbbecscan.datatype.OBScanPointColorClouds;
import com.selvalix.orbbecscan.datatype.OBScanPose;

import bean.ObProjectBean;

import app.scan.config.ConfirmDialog;

import app.listeners.BaseScanActivity;
import app.listeners.ClearPointCloudObserver;
import app.listeners.EnterEditModeObserver;
import app.listeners.EraserSizeObserver;
import app.listeners.ExitEditModeObserver;
import app.listeners.FinishEditObserver;
import app.listeners.PointCountObserver;
import app.listeners.RecoverEditObserver;
import app.listeners.RevokeEditObserver;
import app.listeners.ScanActivityCallback;
import app.listeners.ScanActivityListener;
import app.listeners.ScanCancelEditObserver;
import app.listeners.ScanMeshObserver;
import app.listeners.ScanPointCloudObserver;
import app.listeners.ScanRenderModeObserver;
import app.listeners.ScanResetObserver;
import app.listeners.ClearScanWindowObserver;
import app.listeners.ScanTextureObserver;
import app.listeners.ScanTouchListener;
import app.listeners.ScanTouchObserver;
import app.listeners.ScanWindowSizeObserver;
import app.listeners.TextureResultObserver;

import app.scan2.ScanController;

import app.utils.ViewUtils;
import log.Logger;

import app.scan.viewmodel.ApplicationViewModel;
import app.scan.viewmodel.ScanViewModel;

import tasks.ThumbnailCaptureTask;

public class ScanActivity extends BaseScanActivity<ActivityScanBinding> {

    public ScanViewModel scanViewModel;

    public Handler mainHandler;

    public OBScanPointColorClouds pointColorClouds;

    public OBScanPose scanPose;

    public ConfirmDialog loadingDialog;

    /**
     * Static, so a caller holding only a ScanActivity can use it; it reads the project kept on the
     * controller's scan device and does nothing when there is none.
     */
    public static void showPendingModel(ScanActivity activity) {
        // 查找挂起的模型
        ObProjectBean pendingProject = activity.scanViewModel.controller.scanDevice.currentProject;

        // 如果没有挂起的模型，则提前返回
        if (pendingProject == null) {
            return;
        }

        // 延迟显示模型
        long delayMillis = 200;

        Handler mainHandler = new Handler(Looper.getMainLooper());
        // A new main-looper handler runs ThumbnailCaptureTask with kind 3 after 200 ms.
        mainHandler.postDelayed(new ThumbnailCaptureTask(activity, pendingProject, 3), delayMillis);
    }

    /**
     * Both bar types are hidden together; with BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE an edge swipe
     * shows them briefly without leaving the hidden state.
     */
    @Override
    public void applyEdgeToEdge() {
        // 获取当前窗口
        Window window = getWindow();
        // 获取窗口的装饰视图
        View view = window.getDecorView();

        // 创建WindowInsetsControllerCompat实例，它提供了管理系统窗口insets的API
        WindowInsetsControllerCompat windowInsetsController = new WindowInsetsControllerCompat(window, view);

        // 隐藏状态栏和导航栏
        windowInsetsController.hide(WindowInsetsCompat.Type.navigationBars() | WindowInsetsCompat.Type.statusBars());
        // 设置系统栏在滑动时临时显示
        windowInsetsController.setSystemBarsBehavior(WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
    }

    /**
     * Makes the scan window wider than the screen by 250 dp: for example, on a 1080 px screen
     * where dpToPx(250f) returns 688, the width is 1768 px, and the height matches the parent. It
     * is called from onCreate and on every configuration change, so the width follows the current
     * screen width.
     */
    public final void updateScanWindowSize() {
        ViewGroup.LayoutParams layoutParams = binding.eglvScanWindow.getLayoutParams();

        // 获取屏幕的宽度
        int screenWidth = getResources().getDisplayMetrics().widthPixels;
        // 设置扫描窗口的宽度和高度
        layoutParams.width = ViewUtils.dpToPx(250.0f) + screenWidth;
        Logger.d("screenWidth:" + screenWidth + " scanWindowWidth:" + layoutParams.width);
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;

        // 更新扫描窗口的布局参数
        binding.eglvScanWindow.setLayoutParams(layoutParams);
    }

    /**
     * fcv_scan_fragment_container must hold a NavHostFragment, otherwise the cast or
     * getNavController call fails. pointCloudRenderMode and modelTextured are posted before their
     * observers attach; because LiveData gives an active observer its latest value, those
     * observers still receive 1 and true.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 使用 DataBindingUtil 将布局文件 R.layout.activity_scan 与 Activity 绑定
        binding = DataBindingUtil.setContentView(this, R.layout.activity_scan);

        // 初始化 scanViewModel 使用自定义的 ViewModelFactory 和应用的上下文
        scanViewModel = new ViewModelProvider(this, new ApplicationViewModel.ApplicationViewModelFactory(getApplication())).get(ScanViewModel.class);

        // 将 scanViewModel 设置到 binding 中
        binding.setVm(scanViewModel);

        // 设置 binding 的生命周期所有者为当前 Activity
        binding.setLifecycleOwner(this);

        // 获取 NavController，不做任何处理
        ((NavHostFragment) getSupportFragmentManager().findFragmentById(R.id.fcv_scan_fragment_container)).getNavController();

        // 更新扫描窗口的大小
        updateScanWindowSize();

        // 设置触摸监听
        binding.otvTouchWindow.setOnTouchListener(new ScanTouchListener(this));

        // 初始化扫描设备
        scanViewModel.controller.scanDevice.openSession();
        // 更新进度条显示状态
        scanViewModel.controller.pointCloudRenderMode.postValue(1);
        // 设置触摸事件启用状态
        scanViewModel.controller.modelTextured.postValue(true);

        // ==================================下面是点云添加监听================================
        // 监听点云数据变化
        scanViewModel.controller.pointClouds.observe(this, new ScanPointCloudObserver(this));
        // 监听网格模型变化
        scanViewModel.controller.meshResult.observe(this, new ScanMeshObserver(this));
        // 监听纹理模型变化
        scanViewModel.controller.textureResult.observe(this, new TextureResultObserver(this));
        // 监听消息流变化
        scanViewModel.controller.resetViewEvents.observe(this, new ScanResetObserver(this));
        // 监听进度条变化
        scanViewModel.controller.pointCloudRenderMode.observe(this, new ScanRenderModeObserver(this));
        // 监听触摸事件启用状态变化
        scanViewModel.controller.modelTextured.observe(this, new ScanTextureObserver(this));
        // 监听触摸事件变化
        scanViewModel.controller.touchEnabledEvents.observe(this, new ScanTouchObserver(this));
        // 监听状态事件变化
        scanViewModel.controller.clearOsgWindowEvents.observe(this, new ClearScanWindowObserver(this));
        // 监听状态文本变化
        scanViewModel.controller.fullScreenEvents.observe(this, new ScanWindowSizeObserver(this));
        // 监听消息文本变化
        scanViewModel.controller.clearPointCloudEvents.observe(this, new ClearPointCloudObserver(this));
        // 监听点数变化
        scanViewModel.controller.pointCountEvents.observe(this, new PointCountObserver(this));
        // 监听进入编辑模式
        scanViewModel.controller.enterEditMode.observe(this, new EnterEditModeObserver(this));
        // 监听退出编辑模式
        scanViewModel.controller.exitEditMode.observe(this, new ExitEditModeObserver(this));
        // 监听撤销编辑
        scanViewModel.controller.revokeEdit.observe(this, new RevokeEditObserver(this));
        // 监听恢复编辑
        scanViewModel.controller.recoverEdit.observe(this, new RecoverEditObserver(this));
        // 监听完成编辑
        scanViewModel.controller.finishEdit.observe(this, new FinishEditObserver(this));
        // 监听取消编辑
        scanViewModel.controller.cancelEdit.observe(this, new ScanCancelEditObserver(this));
        // 监听浮点值变化
        scanViewModel.controller.eraserSize.observe(this, new EraserSizeObserver(this));
    }

    @Override
    public void onDestroy() {
        // Teardown runs on every destroy; only the session close is limited to a finishing
        // activity, so a recreation keeps the device session open while the window and controller
        // state are still reset.
        super.onDestroy();

        // 释放扫描窗口
        binding.eglvScanWindow.release();
        // Leaving the scan screen ends the session, so the next scan opens a new project.
        if (isFinishing()) {
            scanViewModel.controller.scanDevice.closeSession();
        }

        // 重置扫描状态
        ScanController controller = scanViewModel.controller;
        // postValue hands values to the main thread later, so these resets land after this method
        // returns, and any observer that becomes active afterwards starts from the reset values.
        controller.advice.postValue(null);
        controller.frameId.postValue(0);
        // The step counter is written under the controller's lock, so code that reads it under the same
        // lock sees the new value.
        synchronized (controller.lock) {
            controller.scanStep = 1;
        }
        // Clearing the three result streams keeps a new observer from receiving the previous
        // scan's point clouds, mesh or texture as its first value.
        controller.pointClouds.postValue(null);
        controller.meshResult.postValue(null);
        controller.textureResult.postValue(null);
    }

    @Override
    public void onStart() {
        super.onStart();
        ScanActivityListener listener = new ScanActivityListener(this);
        ScanController controller = scanViewModel.controller;
        // The holders are replaced on every start with objects bound to this instance, so after a
        // restart or recreation the controller calls into the current activity.
        controller.previewHolder = listener;
        controller.modelHolder = new ScanActivityCallback(this);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Recomputes the window width from the new screen width, for example after a rotation.
        updateScanWindowSize();
    }
}
