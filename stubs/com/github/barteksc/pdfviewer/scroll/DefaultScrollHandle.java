// Stand-in for the PDF viewer library's scroll handle (the library needs Android-native pdfium): a plain
// View, as the placeholder PDFView has no pages to scroll.
package com.github.barteksc.pdfviewer.scroll;

import android.content.Context;
import android.view.View;

public class DefaultScrollHandle extends View {
    public DefaultScrollHandle(Context context) {
        super(context);
    }
}
