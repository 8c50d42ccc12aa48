package com.selvetra.crealityscan.ui;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.os.LocaleList;
import android.view.View;

import app.listeners.BaseScanActivity;
import app.listeners.GuideClickListener;
import app.locale.ContextUtils;

import com.selvetra.crealityscan.R;
import com.selvetra.crealityscan.databinding.ActivityGuideBinding;
import com.github.barteksc.pdfviewer.PDFView;

import java.util.Locale;

/**
 * Steps through the PDF guides named in R.array.app_guide_name, one at a time; currentPage is the
 * index into guideNames.
 */
public class GuideActivity extends BaseScanActivity<ActivityGuideBinding> {
    public String[] guideNames;

    public int currentPage;

    public final Object lock = new Object();

    /**
     * Loads one guide into the PDF view; the path is passed as given from guideNames.
     */
    public final void loadPdf(String path) {
        PDFView pdfView = binding.pdfView;
        PDFView.b_2 configurator = pdfView.new b_2(new b2.a_2(path, 0), null);
        configurator.b = true;
        configurator.f = false;
        configurator.c = false;
        configurator.e = 0;
        configurator.g = false;
        configurator.h = null;
        configurator.i = null;
        configurator.j = true;
        configurator.k = 0;
        configurator.l = false;
        // 点击文档中的链接时用浏览器打开
        configurator.d = new x1.b_2() {
            @Override
            public void a(z1.a_2 link) {
                String uri = link.a.c;
                startWebAction(uri);
            }
        };
        configurator.m = c2.a_2.WIDTH;
        configurator.n = false;
        configurator.p = false;
        configurator.o = true;
        configurator.q = false;
        configurator.a();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityGuideBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        currentPage = 0;

        // The guide list is read through a context built with the app's chosen locale, so the file
        // names follow the in-app language rather than the system one. LocaleList.setDefault also
        // changes the process-wide default.
        Locale locale = ContextUtils.getAppLocale(this);
        Configuration config = new Configuration();
        LocaleList localeList = new LocaleList(locale);
        LocaleList.setDefault(localeList);
        config.setLocales(localeList);
        Context context = createConfigurationContext(config);
        Resources resources = context.getResources();
        guideNames = resources.getStringArray(R.array.app_guide_name);

        // R.array.app_guide_name must hold at least one entry, or indexing page 0 throws.
        loadPdf(guideNames[currentPage]);

        binding.btnConfirm.setOnClickListener(new GuideClickListener(this, 0));
        binding.ibNextPage.setOnClickListener(new GuideClickListener(this, 1));
        binding.ibLastPage.setOnClickListener(new GuideClickListener(this, 2));
    }

    private void startWebAction(String uri) {
         Intent intent = new Intent();
         intent.setAction(Intent.ACTION_VIEW);
         intent.setData(Uri.parse(uri));
         startActivity(intent);
    }

    /**
     * page is zero-based. With size 3, page 0 hides the previous button, and page 2 hides next and
     * shows the confirm panel. With size 1, both buttons hide and confirm shows at once.
     */
    public final void updateNavigationButtons(int page, int size) {
        boolean onFirst = page == 0;
        boolean onEnd = page == size - 1;

        binding.ibLastPage.setVisibility(onFirst ? View.GONE : View.VISIBLE);
        binding.ibNextPage.setVisibility(onEnd ? View.GONE : View.VISIBLE);

        binding.clConfirmPanel.setVisibility(onEnd ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        binding.pdfView.s();
    }
}
