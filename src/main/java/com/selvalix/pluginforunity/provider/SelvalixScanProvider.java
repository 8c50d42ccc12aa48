package com.selvalix.pluginforunity.provider;

import androidx.core.content.FileProvider;

/**
 * 文件提供者
 */
public class SelvalixScanProvider extends FileProvider {
}
