/*
 * Pages through a series of PDF guides bundled as assets. onCreate reads the guide file names from
 * the app_guide_name array in the app's chosen locale, loads the first one into the PDFView, and
 * attaches GuideClickListener to the confirm, next and previous buttons. loadPdf replaces the
 * displayed document. updateNavigationButtons hides the arrow at either end and shows the confirm
 * panel on the last page. currentPage and guideNames hold the shared position and file list.
 */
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
import com.github.barteksc.pdfviewer.link.LinkHandler;
import com.github.barteksc.pdfviewer.model.LinkTapEvent;
import com.github.barteksc.pdfviewer.util.FitPolicy;

import java.util.Locale;

public class GuideActivity extends BaseScanActivity<ActivityGuideBinding> {
    public String[] guideNames;

    public int currentPage;

    public final Object lock = new Object();

    /**
     * Loads the asset at the given path starting from page 0. The view scrolls vertically with
     * fling and has no gaps between pages. Double-tap zoom, page snapping and annotation rendering
     * are off, and each page is fitted to the view width.
     */
    public final void loadPdf(String path) {
        PDFView pdfView = binding.pdfView;
        PDFView.Configurator configurator = pdfView.fromAsset(path);
        configurator.enableSwipe(true);
        configurator.swipeHorizontal(false);
        configurator.enableDoubletap(false);
        configurator.defaultPage(0);
        configurator.enableAnnotationRendering(false);
        configurator.password(null);
        configurator.scrollHandle(null);
        configurator.enableAntialiasing(true);
        configurator.spacing(0);
        configurator.autoSpacing(false);
        // 点击文档中的链接时用浏览器打开
        configurator.linkHandler(new LinkHandler() {
            @Override
            public void handleLinkEvent(LinkTapEvent event) {
                String uri = event.getLink().getUri();
                // The tapped link goes out as an ACTION_VIEW intent, so whichever installed app
                // handles that URI opens it.
                startWebAction(uri);
            }
        });
        configurator.pageFitPolicy(FitPolicy.WIDTH);
        configurator.fitEachPage(false);
        configurator.pageSnap(false);
        configurator.pageFling(true);
        configurator.nightMode(false);
        configurator.load();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityGuideBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        currentPage = 0;

        // The names are resolved through a configuration context built from the app's saved
        // locale, so they follow the language picked in the app and not only the system one. This
        // also sets the process-wide default LocaleList.
        Locale locale = ContextUtils.getAppLocale(this);
        Configuration config = new Configuration();
        LocaleList localeList = new LocaleList(locale);
        LocaleList.setDefault(localeList);
        config.setLocales(localeList);
        Context context = createConfigurationContext(config);
        Resources resources = context.getResources();
        guideNames = resources.getStringArray(R.array.app_guide_name);

        // Shows the first guide; the app_guide_name array must hold at least one entry for this
        // index to exist.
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
     * Example with size 3: page 0 hides previous and shows next, page 1 shows both, and page 2
     * hides next and reveals the confirm panel. With size 1, both arrows are hidden and the panel
     * shows.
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
        // Releases the PDF view's rendering resources once the activity is destroyed.
        binding.pdfView.recycle();
    }
}
