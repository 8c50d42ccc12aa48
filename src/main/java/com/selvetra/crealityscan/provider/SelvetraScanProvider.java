package com.selvetra.crealityscan.provider;

import com.selvetra.crealityscan.R;

import app.provider.BaseFileProvider;

/**
 * Shared paths are read from R.xml.file_paths and passed to the base provider.
 */
public class SelvetraScanProvider extends BaseFileProvider {

    public SelvetraScanProvider() {
        super(R.xml.file_paths);
    }
}
