/*
 * Scan config popup main callback holding the main page activity; MainPageClickListener assigns a
 * new one on each config tap.
 */
package app.listeners;

import com.selvetra.crealityscan.ui.MainPageActivity;

import app.scan.config.ScanConfigPopup;

/**
 * 扫描配置弹窗回调
 */
public class MainPageDialogCallback implements ScanConfigPopup.ScanConfigMainCallback {
    public final MainPageActivity activity;

    public MainPageDialogCallback(MainPageActivity mainPageActivity) {
        activity = mainPageActivity;
    }
}
