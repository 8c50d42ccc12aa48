/*
 * Shows the project storage screen: the current and legacy storage directories, the project count
 * and total size, the latest backup time, and controls to browse, delete all or back up projects.
 * onCreate queues a count task on the repository executor and attaches observers to the
 * repository's modelNumber, modelSize, deleteComplete and backupResult LiveData, so work done off
 * the main thread reaches the UI only through those observers. viewModel.start() runs in onCreate
 * and onRestart and viewModel.stop() runs in onStop, so the project tasks run only while the
 * screen is visible.
 */
package com.selvetra.crealityscan.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.selvetra.crealityscan.R;
import com.selvetra.crealityscan.databinding.ActivityModelStoreBinding;

import app.scan.config.ConfirmDialog;

import app.listeners.BackClickListener;
import app.listeners.BackupResultObserver;
import app.listeners.BaseScanActivity;
import app.listeners.DeleteAllClickListener;
import app.listeners.DeleteCompleteObserver;
import app.listeners.ModelNumberObserver;
import app.listeners.ModelStoreClickListener;
import app.listeners.StorageSizeObserver;

import projects.ProjectCountTask;
import projects.ProjectRepository;
import projects.ProjectStorage;

import utils.FileUtils;
import utils.PreferenceUtils;

import app.scan.viewmodel.ApplicationViewModel;
import app.scan.viewmodel.ProjectViewModel;

public class ModelStoreActivity extends BaseScanActivity<ActivityModelStoreBinding> {

    /**
     * Scoped to this activity by the ViewModelProvider in onCreate; its repository supplies both
     * the executor and every LiveData this screen observes.
     */
    public ProjectViewModel viewModel;

    public ConfirmDialog loadingDialog;

    /**
     * The int given to each ModelStoreClickListener picks its role: 0 goes on the
     * current-directory icon, 1 on the legacy-directory icon and 2 on the backup-all button.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityModelStoreBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        viewModel = new ViewModelProvider(this, new ApplicationViewModel.ApplicationViewModelFactory(getApplication())).get(ProjectViewModel.class);

        //设置标题
        binding.settingHeader.tvHeader.setText(R.string.setting_model_store);

        //查询工程数量
        ProjectRepository repository = viewModel.repository;
        // The task runs on the repository's executor instead of the main thread, and this screen
        // reads results only through the repository LiveData observed at the end of onCreate.
        repository.executor.execute(new ProjectCountTask(repository));

        //工程管理任务启动
        viewModel.start();

        //判断老版本的存储目录是否存在
        boolean oldStoreDataIsExist = FileUtils.exists(ProjectStorage.publicProjectsDir);
        // INVISIBLE rather than GONE keeps the legacy row's space in the layout when the old
        // directory does not exist.
        binding.clOldStoreLocation.setVisibility(oldStoreDataIsExist ? View.VISIBLE : View.INVISIBLE);
        // The legacy path text is set whether or not its row is visible.
        binding.tvOldStoreLocation.setText(ProjectStorage.publicProjectsDir);

        //展示当前存储目录
        binding.tvStoreLocation.setText(ProjectStorage.projectsDir);

        //跳转到查看当前工程目录
        binding.ivStoreLocation.setOnClickListener(new ModelStoreClickListener(this, 0));

        //跳转到查看老版本工程目录
        binding.ivOldStoreLocation.setOnClickListener(new ModelStoreClickListener(this, 1));

        //返回图标监听
        binding.settingHeader.ivReturn.setOnClickListener(new BackClickListener(this));

        //所有项目删除监听
        binding.btnDeleteAllModels.setOnClickListener(new DeleteAllClickListener(this));

        //获取备份时间
        refreshBackupTime();

        //备份全部模型监听
        binding.btnBackupAllModels.setOnClickListener(new ModelStoreClickListener(this, 2));

        //获取工程数量
        viewModel.repository.modelNumber.observe(this, new ModelNumberObserver(this));

        //获取工程总大小
        viewModel.repository.modelSize.observe(this, new StorageSizeObserver(this));

        //删除成功通知
        viewModel.repository.deleteComplete.observe(this, new DeleteCompleteObserver(this));

        //备份成功通知
        viewModel.repository.backupResult.observe(this, new BackupResultObserver(this));
    }

    /**
     * 刷新备份时间
     */
    public final void refreshBackupTime() {
        //获取备份时间
        String backupTime = PreferenceUtils.getString(this, "settings", "settings_latest_model_backup_time", "");
        String latestBackupLabel;

        // The time is read from the "settings" preferences with an empty default, so a device that
        // has never stored one shows the never-backed-up notice.
        if (TextUtils.isEmpty(backupTime)) {//未备份
            latestBackupLabel = getString(R.string.setting_never_backup_notice);
        } else {
            // The stored string is the single format argument of setting_latest_backup_time, so
            // the saved text is shown exactly as stored.
            latestBackupLabel = getString(R.string.setting_latest_backup_time, backupTime);
        }
        // Public so it can be called again after onCreate to refresh the label from preferences.
        binding.tvLatestBackupTime.setText(latestBackupLabel);
    }

    /**
     * Starts the project tasks again on return, after onStop stopped them.
     */
    @Override
    public void onRestart() {
        super.onRestart();
        // Restarts the tasks stopped in onStop; a fresh launch does not pass through onRestart,
        // because onCreate has already started them.
        viewModel.start();
    }

    /**
     * Stops the project tasks before the superclass stop runs. This pairs with viewModel.start()
     * in onCreate and onRestart.
     */
    @Override
    public void onStop() {
        //工程管理任务释放
        viewModel.stop();

        super.onStop();
    }
}
