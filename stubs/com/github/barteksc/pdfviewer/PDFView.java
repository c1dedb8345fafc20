// Stand-in for the PDF viewer library's PDFView: its served fork renders with Android-native pdfium, which
// cannot load here. load() counts the document's pages and draws a plain placeholder naming them.
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.scroll.DefaultScrollHandle;

import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PDFView extends View {
    private static final Pattern PAGE = Pattern.compile("/Type\\s*/Page(?!s)");
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int pageCount = -1;

    public PDFView(Context context, AttributeSet set) {
        super(context, set);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(18 * getResources().getDisplayMetrics().density);
    }

    /** The number of pages of the loaded document (0 before a load). */
    public int getPageCount() {
        return Math.max(pageCount, 0);
    }

    public Configurator fromBytes(byte[] bytes) {
        return new Configurator(bytes);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (pageCount >= 0) {
            canvas.drawText("PDF – " + pageCount + (pageCount == 1 ? " page" : " pages"), getWidth() / 2f, getHeight() / 2f, paint);
        }
    }

    public class Configurator {
        private final byte[] bytes;
        /**
         * These options are stored but never used here, unlike in the library.
         */
        private boolean enableSwipe = true, swipeHorizontal, annotationRendering;
        private OnLoadCompleteListener onLoad;
        private DefaultScrollHandle scrollHandle;

        private Configurator(byte[] bytes) {
            this.bytes = bytes;
        }

        public Configurator enableSwipe(boolean enableSwipe) {
            this.enableSwipe = enableSwipe;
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

        public Configurator onLoad(OnLoadCompleteListener onLoad) {
            this.onLoad = onLoad;
            return this;
        }

        public Configurator scrollHandle(DefaultScrollHandle scrollHandle) {
            this.scrollHandle = scrollHandle;
            return this;
        }

        public void load() {
            // Pages are counted by "/Type /Page" markers in the raw bytes and nothing is rendered.
            // onLoad is called at once, while the library decodes in the background and calls it
            // later.
            Matcher m = PAGE.matcher(new String(bytes, StandardCharsets.ISO_8859_1));
            int n = 0;
            while (m.find()) {
                n++;
            }
            pageCount = n;
            setBackgroundColor(Color.WHITE);
            invalidate();
            if (onLoad != null) {
                onLoad.loadComplete(n);
            }
        }
    }
}
