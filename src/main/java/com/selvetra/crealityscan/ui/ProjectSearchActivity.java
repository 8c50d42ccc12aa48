/*
 * Searches saved projects by name and lists the matches. startSearch reads the typed keyword,
 * shows a blocking dialog and runs a ProjectSearchTask on the repository executor; results come
 * back through the repository's searchResult LiveData, which ProjectSearchResultObserver watches
 * from onCreate. The list uses ModelListAdapter backed by the same ScanProjectViewModel, and item
 * clicks go to ProjectSearchItemListener.
 */
package com.selvetra.crealityscan.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.selvetra.crealityscan.R;
import com.selvetra.crealityscan.databinding.ActivityProjectSearchBinding;
import com.selvetra.crealityscan.ui.view.WrapContentLinearLayoutManager;

import app.ui.adapters.ModelListAdapter;

import app.scan.config.ConfirmDialog;

import app.listeners.BaseScanActivity;
import app.listeners.ProjectSearchClickListener;
import app.listeners.ProjectSearchEditorListener;
import app.listeners.ProjectSearchItemListener;
import app.listeners.ProjectSearchResultObserver;

import projects.ProjectRepository;
import projects.ProjectSearchTask;

import app.toast.ToastUtils;

import app.scan.viewmodel.ApplicationViewModel;
import app.scan.viewmodel.ScanProjectViewModel;

public class ProjectSearchActivity extends BaseScanActivity<ActivityProjectSearchBinding> {

    public ScanProjectViewModel searchViewModel;//视图界面数据模型

    public ModelListAdapter searchAdapter;

    public WrapContentLinearLayoutManager layoutManager;

    public ConfirmDialog searchLoadingDialog;

    @Override
    public void onBackPressed() {
        // Routing through the dispatcher lets any registered OnBackPressedCallback take the press
        // before the default finish.
        getOnBackPressedDispatcher().onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityProjectSearchBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Subscribing to searchResult here, before any search can start, means each later task's
        // result reaches the observer while the activity is started.
        searchViewModel = new ViewModelProvider(this, new ApplicationViewModel.ApplicationViewModelFactory(getApplication())).get(ScanProjectViewModel.class);

        //搜索结果监听
        searchViewModel.repository.searchResult.observe(this, new ProjectSearchResultObserver(this));

        //按钮点击事件
        binding.llSearchHeader.tvCancel.setOnClickListener(new ProjectSearchClickListener(this, 0));

        //创建Adapter
        searchAdapter = new ModelListAdapter(this, searchViewModel);

        //  设置item点击监听
        searchAdapter.modelClickListener = new ProjectSearchItemListener(this);

        //  数据绑定
        binding.rvSearchModel.setAdapter(searchAdapter);

        //  设置布局管理器
        layoutManager = new WrapContentLinearLayoutManager(getBaseContext());
        // A vertical orientation stacks the results in a single column.
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        binding.rvSearchModel.setLayoutManager(layoutManager);

        // Kind 1 marks the search icon and kind 0 the cancel text; both go through
        // ProjectSearchClickListener with this activity.
        binding.llSearchHeader.ivSearchModel.setOnClickListener(new ProjectSearchClickListener(this, 1));

        //  搜索界面键盘回车
        binding.llSearchHeader.etSearchModelName.setOnEditorActionListener(new ProjectSearchEditorListener(this));

        ConfirmDialog.ConfirmDialogBuilder searchLoadingBuilder = new ConfirmDialog.ConfirmDialogBuilder(this);
        // The dialog has no message and both cancel flags are false, so it closes only when code
        // dismisses it.
        searchLoadingBuilder.cancelable = false;
        searchLoadingBuilder.canceledOnTouchOutside = false;
        searchLoadingDialog = searchLoadingBuilder.build();
    }

    /**
     * 开始搜索
     */
    public final void startSearch() {
        // The text is not trimmed, so a keyword made only of spaces counts as non-empty and starts
        // a search.
        String keyword = binding.llSearchHeader.etSearchModelName.getText().toString();
        if (TextUtils.isEmpty(keyword)) {//项目名称为空
            // An empty field only shows a toast; no dialog appears and no task runs.
            ToastUtils.show(ProjectSearchActivity.this, getString(R.string.project_name_null_notice), Toast.LENGTH_SHORT);
            return;
        } else {
            //展示正在搜索的提示弹框
            searchLoadingDialog.show();
            ProjectRepository repository = searchViewModel.repository;
            // The task receives the repository and the keyword and runs on the repository
            // executor, off the main thread.
            repository.executor.execute(new ProjectSearchTask(repository, keyword));
        }
    }
}
