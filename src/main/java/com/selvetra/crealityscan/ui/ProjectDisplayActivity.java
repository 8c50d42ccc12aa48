/*
 * Displays one saved project's model in a GL texture view and offers meshing, position reset,
 * render-mode, more and share actions. The project arrives as a Parcelable intent extra, and
 * onCreate builds two non-cancelable dialogs, restores the three mesh options from preferences
 * through applyMeshConfig, and wires click listeners, the renderer's load target, a back-press
 * callback and an observer for files pending share. Back presses are routed through the
 * OnBackPressedDispatcher so the registered callback handles them, and the GL view is released in
 * onDestroy.
 */
package com.selvetra.crealityscan.ui;

import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.activity.OnBackPressedDispatcher;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.selvetra.crealityscan.R;
import com.selvetra.crealityscan.databinding.ActivityProjectDisplayBinding;
import com.selvetra.crealityscan.widget.OBEGLTextureView;

import bean.ObProjectBean;

import app.scan.config.ConfirmDialog;

import app.listeners.BaseScanActivity;
import app.listeners.CompositeListener;
import app.listeners.ProjectDisplayBackCallback;
import app.listeners.ProjectDisplayClickListener;
import app.listeners.ProjectDisplayShareObserver;

import app.toast.ToastUtils;

import utils.PreferenceUtils;

import app.scan.viewmodel.ApplicationViewModel;
import app.scan.viewmodel.CacheViewModel;

public class ProjectDisplayActivity extends BaseScanActivity<ActivityProjectDisplayBinding> {
    public CacheViewModel displayViewModel;
    public ConfirmDialog fileCompressingDialog;
    public ConfirmDialog modelLoadingDialog;
    /**
     * Read from the "objectBean" extra; the launching intent must carry it, since onCreate
     * dereferences it for the header text.
     */
    public ObProjectBean objectBean;

    public ConfirmDialog dialog;

    @Override
    public void onBackPressed() {
        // Sending the back press to the dispatcher lets the ProjectDisplayBackCallback added in
        // onCreate handle it ahead of the default finish.
        getOnBackPressedDispatcher().onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // DataBindingUtil inflates the layout and sets it as content in one step, so no separate
        // setContentView call follows.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_project_display);

        //获取模型对象
        objectBean = getIntent().getParcelableExtra("objectBean");

        displayViewModel = new ViewModelProvider(this, new ApplicationViewModel.ApplicationViewModelFactory(getApplication())).get(CacheViewModel.class);

        // Each dialog is built once here with a fixed message and cancelable set to false; this
        // class only creates them.
        ConfirmDialog.ConfirmDialogBuilder fileCompressingBuilder = new ConfirmDialog.ConfirmDialogBuilder(this);
        fileCompressingBuilder.message = getString(R.string.file_compressing_notice);
        fileCompressingBuilder.cancelable = false;
        fileCompressingDialog = fileCompressingBuilder.build();

        ConfirmDialog.ConfirmDialogBuilder loadingBuilder = new ConfirmDialog.ConfirmDialogBuilder(this);
        loadingBuilder.message = getString(R.string.model_loading_notice);
        loadingBuilder.cancelable = false;
        modelLoadingDialog = loadingBuilder.build();

        //展示模型名称
        binding.projectDisplayHeader.tvHeader.setText(objectBean.name);
        // A scrolling movement method lets a long project name scroll inside the single header
        // text view.
        binding.projectDisplayHeader.tvHeader.setMovementMethod(ScrollingMovementMethod.getInstance());

        //显示更多
        binding.projectDisplayHeader.ivMore.setVisibility(View.VISIBLE);

        //显示分享
        binding.projectDisplayHeader.ivShare.setVisibility(View.VISIBLE);

        //返回按钮监听
        binding.projectDisplayHeader.ivReturn.setOnClickListener(new ProjectDisplayClickListener(this, 0));

        //开启网格化
        binding.llConstructNetAction.setOnClickListener(new ProjectDisplayClickListener(this, 1));

        //更多
        binding.projectDisplayHeader.ivMore.setOnClickListener(new ProjectDisplayClickListener(this, 2));

        //位置归位
        binding.ibResetLocation.setOnClickListener(new ProjectDisplayClickListener(this, 3));

        //rgb模式切换
        binding.ibResetRgb.setOnClickListener(new ProjectDisplayClickListener(this, 4));

        //分享
        binding.projectDisplayHeader.ivShare.setOnClickListener(new ProjectDisplayClickListener(this, 5));

        //  ------------------------------------网格化----------------------------------------
        //设置补洞之前图标是否选中
        applyMeshConfig(R.id.rg_mesh_config_fill_hole, PreferenceUtils.isFillHoleOn(this) ? 1 : 0);

        //设置缝合之前图标是否选中
        applyMeshConfig(R.id.rg_mesh_config_seal, PreferenceUtils.isSealClosed(this) ? 1 : 0);

        //设置格式之前图标是否选中
        applyMeshConfig(R.id.rg_mesh_config_format, PreferenceUtils.getFormatType(this));

        //------------------------------------------------------------------------------------------
        //设置原始点云--纯色模型点击事件
        OBEGLTextureView obglProjectView = binding.obglProjectView;
        // The kind value 2 selects this CompositeListener's role, and the renderer keeps it in its
        // loadTarget field for as long as the view lives.
        CompositeListener modelResultListener = new CompositeListener(this, 2);
        obglProjectView.renderer.loadTarget = modelResultListener;

        //结果模型返回监听
        OnBackPressedDispatcher onBackPressedDispatcher = getOnBackPressedDispatcher();
        // Callbacks added to the dispatcher run before its default action, so back presses reach
        // ProjectDisplayBackCallback while it is enabled.
        OnBackPressedCallback callback = new ProjectDisplayBackCallback(this, true);
        onBackPressedDispatcher.addCallback(callback);

        //分享数据监听
        displayViewModel.session.pendingFiles.observe(this, new ProjectDisplayShareObserver(this));
    }

    /**
     * 更新色彩模式图标
     */
    public final void updateColorModeUi() {
        // With a textured result the button shows ic_point_cloud_status and the toast shows
        // color_mode; without texture it shows ic_render_mode_pure_color and original_mode.
        boolean isColorMode = binding.obglProjectView.getIsModelResultWithTexture();
        int iconRes = isColorMode ? R.drawable.ic_point_cloud_status : R.drawable.ic_render_mode_pure_color;
        binding.ibResetRgb.setImageResource(iconRes);
        ToastUtils.show(this, getString(isColorMode ? R.string.color_mode : R.string.original_mode), Toast.LENGTH_SHORT);
    }

    /**
     * 设置网格化的图标选中状态
     *
     * @param rgId 网格化配置项的id
     * @param id   选中的选项
     */
    public final void applyMeshConfig(int rgId, int id) {
        ImageView icon;
        int iconRes;
        // Each branch writes the preference before choosing the icon, so calling this with a
        // stored value, as onCreate does, writes that same value back.
        switch (rgId) {
            case R.id.rg_mesh_config_fill_hole:
                // Only id 1 turns hole filling on; id 0 shows ic_fill_hole_1_checked and id 1
                // shows ic_fill_hole_3_checked.
                PreferenceUtils.setFillHoleOn(this, id == 1);
                icon = binding.ivHoleFill;
                iconRes = id == 0 ? R.drawable.ic_fill_hole_1_checked : R.drawable.ic_fill_hole_3_checked;
                break;
            case R.id.rg_mesh_config_seal:
                PreferenceUtils.setSealClosed(this, id == 1);
                icon = binding.ivSealOff;
                // For sealing the icon order is reversed: id 0, not closed, shows
                // ic_seal_off_3_checked and id 1 shows ic_seal_off_1_checked.
                iconRes = id == 0 ? R.drawable.ic_seal_off_3_checked : R.drawable.ic_seal_off_1_checked;
                break;
            case R.id.rg_mesh_config_format:
                // The format is stored before the id is checked, so an id outside 0 to 3 is still
                // saved, then returns early and leaves the icon unchanged.
                PreferenceUtils.setFormatType(this, id);
                icon = binding.ivFormat;
                // Format ids map 0 to STL, 1 to OBJ, 2 to PLY and 3 to ASC, matching the checked
                // icons.
                switch (id) {
                    case 0:
                        iconRes = R.drawable.ic_format_stl_checked;
                        break;
                    case 1:
                        iconRes = R.drawable.ic_format_obj_checked;
                        break;
                    case 2:
                        iconRes = R.drawable.ic_format_ply_checked;
                        break;
                    case 3:
                        iconRes = R.drawable.ic_format_asc_checked;
                        break;
                    default:
                        return;
                }
                break;
            default:
                // A radio-group id other than the three handled changes neither preferences nor
                // icons.
                return;
        }
        icon.setImageResource(iconRes);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Runs on every destroy, not only when finishing, so each activity instance releases its
        // own GL view.
        binding.obglProjectView.release();
    }
}
