/*
 * Shows the search-guiding page: a header title, a back control, a catalog control and a list of
 * entries from the search_guiding_array resource. Both controls use SearchGuidingClickListener,
 * with kind 0 for back and 1 for the catalog, and ProblemListAdapter receives kind 0 together with
 * that array.
 */
package com.selvetra.crealityscan.ui;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.selvetra.crealityscan.R;
import com.selvetra.crealityscan.databinding.ActivitySearchGuidingBinding;

import app.ui.adapters.ProblemListAdapter;

import app.listeners.BaseScanActivity;
import app.listeners.SearchGuidingClickListener;

public class SearchGuidingActivity extends BaseScanActivity<ActivitySearchGuidingBinding> {

    public ProblemListAdapter problemAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivitySearchGuidingBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // The title comes from the resources, so it follows the device language.
        binding.searchPagingHeader.tvHeader.setText(getResources().getString(R.string.setting_search_guiding));

        //返回监听
        binding.searchPagingHeader.ivReturn.setOnClickListener(new SearchGuidingClickListener(this, 0));

        //  初始化数据并设置 Adapter
        problemAdapter = new ProblemListAdapter(this, 0, R.array.search_guiding_array);

        // 数据绑定
        binding.rvCommonProblem.setAdapter(problemAdapter);

        // 设置布局方式
        binding.rvCommonProblem.setLayoutManager(new LinearLayoutManager(getBaseContext()));

        //目录点击事件
        binding.clCatalog.setOnClickListener(new SearchGuidingClickListener(this, 1));
    }
}
