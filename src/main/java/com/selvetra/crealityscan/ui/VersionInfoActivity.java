/*
 * Shows the app version page with a titled header, a back control handled by
 * VersionInfoBackListener, and the version_info text filled with a literal version string.
 */
package com.selvetra.crealityscan.ui;

import android.os.Bundle;

import com.selvetra.crealityscan.R;
import com.selvetra.crealityscan.databinding.ActivityVersionInfoBinding;

import app.listeners.BaseScanActivity;
import app.listeners.VersionInfoBackListener;

public class VersionInfoActivity extends BaseScanActivity<ActivityVersionInfoBinding> {

    @Override
    public void onCreate(Bundle savedInstanceState) {

        // The version shown is the literal passed to version_info, not a value read from the
        // package, so it has to be edited by hand whenever the version changes.
        super.onCreate(savedInstanceState);

        // 初始化视图绑定，并将布局文件设置到当前活动中
        binding = ActivityVersionInfoBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // 设置标题
        binding.versionInfoHeader.tvHeader.setText(getString(R.string.setting_app_version));

        // 设置返回按钮的监听器
        binding.versionInfoHeader.ivReturn.setOnClickListener(new VersionInfoBackListener(this));

        // 设置版本信息文本
        binding.tvVersionInfo.setText(getString(R.string.version_info, "1.2.2"));
    }
}
