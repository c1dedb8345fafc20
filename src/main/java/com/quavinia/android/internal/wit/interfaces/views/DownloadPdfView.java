package com.quavinia.android.internal.wit.interfaces.views;

public interface DownloadPdfView extends MainView {
    /**
     * Success and error both carry the list position of the PDF alongside the outcome.
     */
    void onPdfDownloaded(int position, byte[] bytes);
    void onPdfError(int position);
    void onShareSuccess();
    void onShareFailed();
}
