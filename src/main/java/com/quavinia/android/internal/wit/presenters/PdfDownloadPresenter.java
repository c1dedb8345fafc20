/*
 * Downloads the PDFs for a list of Information entries and shares one entry by email through
 * HttpManager, reporting each outcome to DownloadPdfView. getPDFs starts one getPDF per non-null
 * entry. Every download carries its list index in both its task tag and its view callbacks, so
 * results that finish in any order still map to the right position.
 */
package com.quavinia.android.internal.wit.presenters;

import com.solsafen.core.ws.managers.HttpManager;
import com.solsafen.core.ws.models.Information;
import com.obleren.android.mvp.rx.callbacks.OnError;
import com.obleren.android.mvp.rx.callbacks.OnNext;
import com.quavinia.android.internal.wit.App;
import com.quavinia.android.internal.wit.interfaces.views.DownloadPdfView;

import java.io.IOException;
import java.util.List;

import javax.inject.Inject;

import okhttp3.ResponseBody;

import retrofit2.Response;

import rx.Observable;

import timber.log.Timber;

public class PdfDownloadPresenter extends MainPresenter<DownloadPdfView> {


    public PdfDownloadPresenter() {
        App.getAppComponent().inject(this);
    }

    /**
     * Fetch a PDF resource from url.
     *
     * @param index the index of the pdf in the original list
     * @param url   the url of the pdf
     */
    public void getPDF(final int index, final String url) {
        Observable<Response<ResponseBody>> observable = httpManager.getPdf(url);
        // The tag includes the index, for example "pdf_download_tag_2" for index 2, so concurrent
        // downloads are registered as distinct tasks.
        start("pdf_download_tag" + "_" + index, observable, new OnNext<DownloadPdfView, Response<ResponseBody>>() {
            @Override
            public void call(DownloadPdfView downloadPdfView, Response<ResponseBody> response) {
                // If the response or its body is null, onPdfError is called for this index.
                if (response != null && response.body() != null) {
                    try {
                        // bytes() reads the whole body into memory. An IOException while reading
                        // is reported as an error for this index only.
                        downloadPdfView.onPdfDownloaded(index, response.body().bytes());
                    } catch (IOException e) {
                        Timber.e(e, "Error fetching PDF %s.\nonSuccess called but error caught in try/catch.", url);
                        downloadPdfView.onPdfError(index);
                    }
                } else {
                    downloadPdfView.onPdfError(index);
                }
            }
        }, new OnError<DownloadPdfView>() {
            @Override
            public void call(DownloadPdfView downloadPdfView, Throwable throwable) {
                Timber.e(throwable, "Error fetching PDF %s", url);
                downloadPdfView.onPdfError(index);
            }
        });
    }

    /**
     * Null entries are skipped but the index still advances, so callbacks keep the positions of
     * the input list. For [a, null, c], downloads start for indices 0 and 2 only. An empty list
     * starts nothing.
     */
    public void getPDFs(final List<Information> informationList) {

        for (int index = 0; index < informationList.size(); index++) {
            Information info = informationList.get(index);
            if (info == null) {
                continue;
            }
            getPDF(index, info.getUrl());
        }
    }

    /**
     * Used by getPDF and shareInfo. The members injector assigns it after the base-class
     * HttpManager.
     */
    @Inject
    HttpManager httpManager;

    /**
     * onShareSuccess is called for any emitted response, without looking at its status. A thrown
     * error triggers both the share-failure callback and the view's general error handler.
     */
    public void shareInfo(String urlMail, Information info) {
        Observable<Response<Void>> observable = httpManager.postShareRailwork(urlMail, info);
        start("ShareInfoTask", observable, new OnNext<DownloadPdfView, Response<Void>>() {
            @Override
            public void call(DownloadPdfView o, Response<Void> response) {
                getView().onShareSuccess();
            }
        }, new OnError<DownloadPdfView>() {
            @Override
            public void call(DownloadPdfView downloadPdfView, Throwable throwable) {
                downloadPdfView.onShareFailed();
                downloadPdfView.onSocleError(throwable);
            }
        });
    }
}
