/*
 * Front-face detection screen bound to the scan view model. Its back handling, view setup and view
 * model observation are all empty, so none of them does anything here.
 */
package com.selvetra.crealityscan.ui.fragments;

import com.selvetra.crealityscan.databinding.FragmentFrontFaceDetectBinding;

import ui.listener.BaseBindingFragment;
import app.scan.viewmodel.ScanViewModel;

public class FrontFaceDetectFragment extends BaseBindingFragment<FragmentFrontFaceDetectBinding, ScanViewModel> {

    @Override
    public void onBackPressed() {

    }

    @Override
    public void initView() {

    }

    @Override
    public void observeViewModel() {

    }

}
