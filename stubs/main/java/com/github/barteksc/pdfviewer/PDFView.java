package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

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
 * registry here serves, with the members the app calls under the names it calls. It reads the
 * named asset, counts its pages and its URI links, and draws a plain page with the document's
 * name and page count. A tap on the view reports the document's first link to the link handler.
 */
public class PDFView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /** The shown document's asset name, or null before the first load. */
    public String documentName;
    public int pageCount;
    public final List<String> links = new ArrayList<>();
    public x1.b_2 linkHandler;

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.BLACK);
        paint.setTextSize(14 * context.getResources().getDisplayMetrics().density);
        setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (linkHandler != null && !links.isEmpty()) {
                    linkHandler.a(new z1.a_2(new z1.a_2.Link(links.get(0))));
                }
            }
        });
    }

    /**
     * The load settings of one document; a() shows it. Only the source and the link handler d
     * change what the stand-in shows; the other settings are kept as given.
     */
    public class b_2 {
        public final b2.a_2 source;
        public final String password;
        public boolean b, c, f, g, j, l, n, o, p, q;
        public int e, k;
        public Object h, i;
        public x1.b_2 d;
        public c2.a_2 m;

        public b_2(b2.a_2 source, String password) {
            this.source = source;
            this.password = password;
        }

        /** Loads the document into the view. */
        public void a() {
            load(this);
        }
    }

    private void load(b_2 settings) {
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
        linkHandler = settings.d;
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
    public void s() {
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
