/*
 * Gates app start on runtime permissions. onCreate first closes itself when it is not the task
 * root, then collects which of the camera and external storage permissions are not yet granted; if
 * any are missing it requests them with code 1001, otherwise it moves straight on. proceedToNext
 * posts ActionByKind with kind 6 on the main looper after one second, and
 * onRequestPermissionsResult calls it when every result is a grant, or finishes the activity.
 */
package com.selvetra.crealityscan.ui;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.selvetra.crealityscan.databinding.ActivitySplashBinding;

import java.util.ArrayList;
import java.util.List;

import app.listeners.BaseScanActivity;

import log.Logger;

public class SplashActivity extends BaseScanActivity<ActivitySplashBinding> {

    // 声明一个字符串数组，用于存储需要请求的权限
    public final String[] permissions = new String[]{
            android.Manifest.permission.CAMERA,
            android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
            android.Manifest.permission.READ_EXTERNAL_STORAGE
    };

    /**
     * Filled in onCreate with the permissions not yet granted, and only these are requested, so
     * permissions that are already granted are not asked for again.
     */
    public List<String> missingPermissions = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // When other activities already sit beneath it in the task, it closes at once and skips
        // both the permission flow and the delayed start.
        if (!isTaskRoot()) {
            finish();
            return;
        }

        binding = ActivitySplashBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // 遍历需要请求的权限数组，检查每个权限是否已经被授予
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                // 如果权限未被授予，则将其添加到未授予权限列表中
                missingPermissions.add(permission);
            }
        }

        // 检查是否有未被授予的权限
        if (!missingPermissions.isEmpty()) {
            // 如果有未被授予的权限，则将未授予权限列表转换为字符串数组
            String[] permissionsToRequest = missingPermissions.toArray(new String[missingPermissions.size()]);
            // The answer comes back to onRequestPermissionsResult under the same request code,
            // 1001.
            ActivityCompat.requestPermissions(this, permissionsToRequest, 1001);
        } else {
            // 如果没有未授予的权限，则继续后续操作
            proceedToNext();
        }
    }

    public final void proceedToNext() {
        Handler mainHandler = new Handler(Looper.getMainLooper());
        // Runs ActionByKind with this activity and kind 6 one second later on the main thread.
        mainHandler.postDelayed(new tasks.ActionByKind(this, 6), 1000L);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The flag starts true and only results for code 1001 are checked, so another request code
        // or an empty results array leads to proceedToNext.
        boolean allPermissionsGranted = true;
        if (requestCode == 1001) {
            // 遍历 grantResults 数组，检查每个权限请求的结果
            for (int i = 0; i < grantResults.length; i++) {
                // 如果任何权限请求失败（即不等于 PackageManager.PERMISSION_GRANTED）
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    // 记录日志，标记该权限请求失败
                    Logger.d("onRequestPermissionsResult: request " + permissions[i] + " failed!");
                    // 将 allPermissionsGranted 设置为 false，表示并非所有权限都被授予
                    allPermissionsGranted = false;
                }
            }
        }
        // 如果所有权限请求都成功
        if (allPermissionsGranted) {
            // 调用 proceedToNext() 方法继续执行后续的初始化步骤
            proceedToNext();
        } else {
            // A single denial is enough to close the splash without starting the next step; for
            // example, camera granted but read storage denied still finishes.
            finish();
        }
    }
}
