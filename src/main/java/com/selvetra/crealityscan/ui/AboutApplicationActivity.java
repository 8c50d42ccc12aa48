/*
 * Shows the about-application screen: the header back arrow triggers the back action, the version
 * label is filled in, and the update and about rows each get an AboutClickListener.
 */
package com.selvetra.crealityscan.ui;

import android.os.Bundle;
import android.view.View;

import app.listeners.AboutClickListener;
import app.listeners.BaseScanActivity;

import com.selvetra.crealityscan.R;
import com.selvetra.crealityscan.databinding.ActivityAboutApplicationBinding;

public class AboutApplicationActivity extends BaseScanActivity<ActivityAboutApplicationBinding> {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 先初始化ViewBinding
        binding = ActivityAboutApplicationBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // 添加返回事件
        binding.llSettingHeader.ivReturn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // The number is passed as the format argument of setting_app_version_number, so the
        // surrounding wording comes from resources and the version value is fixed here.
        binding.llApplicationInfoHeader.tvAppVersion.setText(getString(R.string.setting_app_version_number,
                "1.2.2"));

        // 初始化版本更新和关于应用View
        binding.rlAppUpdate.setOnClickListener(new AboutClickListener(this, 0));
        // The update row passes index 0 and the about row index 1; that index is the only
        // difference between the two listeners.
        binding.rlAboutAppVersion.setOnClickListener(new AboutClickListener(this, 1));
    }
}
