/*
 * Builds the settings page as a list of six SettingItem rows, each with an icon and a label, and
 * shows it through SettingAdapter. Only the guide row carries a value: the on or off label chosen
 * from PreferenceUtils.isGuideOn when the page is created. The header back, search-guiding and
 * common-problem controls get their own listeners, and the adapter receives a
 * SettingsBlurCallback.
 */
package com.selvetra.crealityscan.ui;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.selvetra.crealityscan.R;
import com.selvetra.crealityscan.databinding.ActivitySettingsBinding;

import java.util.ArrayList;

import adapters.SettingAdapter;

import bean.SettingItem;

import app.listeners.BaseScanActivity;
import app.listeners.SettingsBackListener;
import app.listeners.SettingsBlurCallback;
import app.listeners.SettingsClickListener;

import utils.PreferenceUtils;

public class SettingsActivity extends BaseScanActivity<ActivitySettingsBinding> {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivitySettingsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        //页面关闭
        binding.settingPagerHeader.ivReturn.setOnClickListener(new SettingsBackListener(this));

        // 创建数据列表
        ArrayList<SettingItem> settingItems = new ArrayList<>();
        // Holds the guide row's on or off label, computed once in onCreate, so a later change to
        // the guide preference shows only after the activity is created again.
        String languageTypeName;

        SettingItem selvetraBrowserItem = new SettingItem(R.drawable.ic_link, getString(R.string.selvetra_browser_link));
        SettingItem modelStoreItem = new SettingItem(R.drawable.ic_model_store, getString(R.string.setting_model_store));
        SettingItem cleanCacheItem = new SettingItem(R.drawable.ic_clear_cache, getString(R.string.setting_clean_cache));
        SettingItem settingsItem = new SettingItem(R.drawable.ic_setting, getString(R.string.setting_language));
        languageTypeName = getString(PreferenceUtils.isGuideOn(this) ?
                R.string.setting_guide_on : R.string.setting_guide_off);
        SettingItem guideItem = new SettingItem(R.drawable.ic_guide, getString(R.string.setting_guide));
        guideItem.value = languageTypeName;
        SettingItem aboutAppItem = new SettingItem(R.drawable.ic_about_application, getString(R.string.setting_about_app));

        // Rows are added in a fixed order that sets each row's list index: browser link 0, model
        // store 1, clean cache 2, language 3, guide 4, about 5.
        settingItems.add(selvetraBrowserItem);
        settingItems.add(modelStoreItem);
        settingItems.add(cleanCacheItem);
        settingItems.add(settingsItem);
        settingItems.add(guideItem);
        settingItems.add(aboutAppItem);

        // 创建适配器实例，传入数据列表
        SettingAdapter settingAdapter = new SettingAdapter(this, settingItems);

        // 设置点击监听器
        settingAdapter.blurCallback = new SettingsBlurCallback(this);

        // 数据绑定
        binding.rvSettingPager.setAdapter(settingAdapter);

        // 设置布局管理器
        binding.rvSettingPager.setLayoutManager(new LinearLayoutManager(getBaseContext()));

        //搜索指引点击事件
        binding.clSearchGuiding.setOnClickListener(new SettingsClickListener(this, 0));

        //常见问题点击事件
        binding.clCommonProblem.setOnClickListener(new SettingsClickListener(this, 1));

        //设置标题
        binding.settingPagerHeader.tvHeader.setText(getResources().getString(R.string.setting_text));

    }
}
