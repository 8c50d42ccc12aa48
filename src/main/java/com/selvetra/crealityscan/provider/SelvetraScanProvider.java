/*
 * Shares app files with other apps as a FileProvider configured by the file_paths XML resource.
 */
package com.selvetra.crealityscan.provider;

import com.selvetra.crealityscan.R;

import androidx.core.content.FileProvider;

public class SelvetraScanProvider extends FileProvider {

    public SelvetraScanProvider() {
        super(R.xml.file_paths);
    }
}
