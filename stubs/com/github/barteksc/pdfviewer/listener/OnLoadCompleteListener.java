// Stand-in for the PDF viewer library's load listener (the library needs Android-native pdfium): called by
// PDFView.Configurator.load() with the page count.
package com.github.barteksc.pdfviewer.listener;

public interface OnLoadCompleteListener {
    void loadComplete(int nbPages);
}
