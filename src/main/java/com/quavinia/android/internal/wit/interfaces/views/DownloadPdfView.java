package com.quavinia.android.internal.wit.interfaces.views;

public interface DownloadPdfView extends MainView {
    /**
     * Success and error both carry a station types int alongside the outcome.
     */
    void onPdfDownloaded(int stationtypes, byte[] bytes);
    void onPdfError(int stationTypes);
    void onShareSuccess();
    void onShareFailed();
}
