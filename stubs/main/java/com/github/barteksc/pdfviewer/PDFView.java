package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.github.barteksc.pdfviewer.link.LinkHandler;
import com.github.barteksc.pdfviewer.model.LinkTapEvent;
import com.github.barteksc.pdfviewer.source.AssetSource;
import com.github.barteksc.pdfviewer.util.FitPolicy;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for the PDF viewer library's view (com.github.barteksc:android-pdf-viewer), which no
 * registry here serves, with the members the app calls. It reads the named asset, counts its
 * pages and its URI links, and draws a plain page with the document's name and page count. A tap
 * on the view reports the document's first link to the link handler.
 */
public class PDFView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /** The shown document's asset name, or null before the first load. */
    public String documentName;
    public int pageCount;
    public final List<String> links = new ArrayList<>();
    public LinkHandler linkHandler;

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.BLACK);
        paint.setTextSize(14 * context.getResources().getDisplayMetrics().density);
        setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (linkHandler != null && !links.isEmpty()) {
                    linkHandler.handleLinkEvent(new LinkTapEvent(new LinkTapEvent.Link(links.get(0))));
                }
            }
        });
    }

    /** Starts the load settings of the named asset; the returned settings' load() shows it. */
    public Configurator fromAsset(String assetName) {
        return new Configurator(new AssetSource(assetName));
    }

    /**
     * The load settings of one document. Only the source and the link handler change what the
     * stand-in shows; the other settings are kept as given.
     */
    public class Configurator {
        private final AssetSource source;
        private boolean enableSwipe = true, enableDoubletap = true, swipeHorizontal, annotationRendering,
                antialiasing = true, autoSpacing, fitEachPage, pageFling, pageSnap, nightMode;
        private int defaultPage, spacing;
        private String password;
        /** The library's scroll handle; the app sets none. */
        private Object scrollHandle;
        private LinkHandler linkHandler;
        private FitPolicy pageFitPolicy = FitPolicy.WIDTH;

        private Configurator(AssetSource source) {
            this.source = source;
        }

        public Configurator enableSwipe(boolean enableSwipe) {
            this.enableSwipe = enableSwipe;
            return this;
        }

        public Configurator enableDoubletap(boolean enableDoubletap) {
            this.enableDoubletap = enableDoubletap;
            return this;
        }

        public Configurator swipeHorizontal(boolean swipeHorizontal) {
            this.swipeHorizontal = swipeHorizontal;
            return this;
        }

        public Configurator enableAnnotationRendering(boolean annotationRendering) {
            this.annotationRendering = annotationRendering;
            return this;
        }

        public Configurator enableAntialiasing(boolean antialiasing) {
            this.antialiasing = antialiasing;
            return this;
        }

        public Configurator autoSpacing(boolean autoSpacing) {
            this.autoSpacing = autoSpacing;
            return this;
        }

        public Configurator fitEachPage(boolean fitEachPage) {
            this.fitEachPage = fitEachPage;
            return this;
        }

        public Configurator pageFling(boolean pageFling) {
            this.pageFling = pageFling;
            return this;
        }

        public Configurator pageSnap(boolean pageSnap) {
            this.pageSnap = pageSnap;
            return this;
        }

        public Configurator nightMode(boolean nightMode) {
            this.nightMode = nightMode;
            return this;
        }

        public Configurator defaultPage(int defaultPage) {
            this.defaultPage = defaultPage;
            return this;
        }

        public Configurator spacing(int spacing) {
            this.spacing = spacing;
            return this;
        }

        public Configurator password(String password) {
            this.password = password;
            return this;
        }

        public Configurator scrollHandle(Object scrollHandle) {
            this.scrollHandle = scrollHandle;
            return this;
        }

        public Configurator linkHandler(LinkHandler linkHandler) {
            this.linkHandler = linkHandler;
            return this;
        }

        public Configurator pageFitPolicy(FitPolicy pageFitPolicy) {
            this.pageFitPolicy = pageFitPolicy;
            return this;
        }

        /** Loads the document into the view. */
        public void load() {
            PDFView.this.load(this);
        }
    }

    private void load(Configurator settings) {
        String text;
        try (InputStream in = getContext().getAssets().open(settings.source.assetName)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            text = new String(out.toByteArray(), StandardCharsets.ISO_8859_1);
        } catch (IOException e) {
            text = "";
        }
        documentName = settings.source.assetName;
        linkHandler = settings.linkHandler;
        pageCount = count(Pattern.compile("/Type\\s*/Page(?![a-zA-Z])").matcher(text), null);
        links.clear();
        count(Pattern.compile("/URI\\s*\\(([^)]*)\\)").matcher(text), links);
        invalidate();
    }

    private static int count(Matcher matcher, List<String> found) {
        int count = 0;
        while (matcher.find()) {
            count++;
            if (found != null) {
                found.add(matcher.group(1));
            }
        }
        return count;
    }

    /** Lets go of the shown document. */
    public void recycle() {
        documentName = null;
        pageCount = 0;
        links.clear();
        linkHandler = null;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(Color.WHITE);
        if (documentName != null) {
            canvas.drawText(documentName + " (" + pageCount + ")", getPaddingLeft() + 16, getHeight() / 2f, paint);
        }
    }
}
