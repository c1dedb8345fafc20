/*
 * Shows one map's PDF full screen. newInstance starts the activity with a title and a PDF URL as
 * intent extras, and onCreate binds the views, wires the back button, shows the title and reads
 * the URL extra. The presenter reports back through onPdfDownloaded or onPdfError. Both paths go
 * through displayPdf, which hides the progress bar and then either loads the bytes into the PDF
 * view or shows an error placeholder.
 */
package com.quavinia.android.internal.wit.activities.others.maps;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.scroll.DefaultScrollHandle;
import com.quavinia.android.internal.wit.App;
import com.quavinia.android.internal.wit.R;
import com.quavinia.android.internal.wit.activities.AbstractPresenterActivity;
import com.quavinia.android.internal.wit.interfaces.views.DownloadPdfView;
import com.quavinia.android.internal.wit.presenters.PdfDownloadPresenter;

import timber.log.Timber;

public class MapsDetailActivity extends AbstractPresenterActivity<PdfDownloadPresenter> implements DownloadPdfView {
    //region Views
    @BindView(R.id.maps_details_pdfView)
    PDFView mPDFView;
    /**
     * Like mPDFView, these fields are set by ButterKnife.bind in onCreate, so they are null before
     * that call and after unbind.
     */
    @BindView(R.id.maps_details_progressbar)
    ProgressBar mProgressBar;
    @BindView(R.id.maps_details_placeholder)
    TextView mPlaceholder;
    //endregion Views

    //region Private methods

    private void loadPdf(byte[] pdfBytes) {
        // The spinner is hidden before the PDF view starts rendering.
        mProgressBar.setVisibility(View.GONE);

        // Renders the bytes from memory with vertical swiping, drawn annotations and a scroll
        // handle attached.
        mPDFView.fromBytes(pdfBytes)
                .enableSwipe(true)
                .swipeHorizontal(false)
                .enableAnnotationRendering(true)
                .scrollHandle(new DefaultScrollHandle(this))
                .load();
  }

    private void displayPdf(byte[] pdfBytes) {
        ((ProgressBar) findViewById(R.id.maps_details_progressbar)).setVisibility(View.GONE);
        // Null bytes, as sent by onPdfError, select the error placeholder branch.
        if (pdfBytes == null && mProgressBar != null && mPlaceholder != null) {
            // Display error placeholder
            mProgressBar.setVisibility(View.GONE);
            mPlaceholder.setVisibility(View.VISIBLE);
            mPlaceholder.setText(getString(R.string.error_pdf));
        } else {
            // The PDF is loaded only once the PDF view is bound.
            if (mPDFView != null) {
                mPlaceholder.setVisibility(View.GONE);
                // Display the PDF
                loadPdf(pdfBytes);
            }
        }
    }

    private void readPdfUrl() {
        // getExtras() must return a bundle, so the activity has to be started with extras, as
        // newInstance does.
        Bundle bundle = getIntent().getExtras();
        // A missing extra gives the default argument instead of null; the key must match the one
        // newInstance writes.
        String pdfUrl = bundle.getString("pdfUrlExtraKey", "");
    }

    private void showTitle() {
        Bundle bundle = getIntent().getExtras();
        // Same key contract as readPdfUrl: the title extra is written by newInstance under this
        // exact key.
        String title = bundle.getString("mapTitleExtraKey", "");

        TextView textView = findViewById(R.id.pdf_header_title);
        textView.setText(title);
    }

    private void setupBackButton() {
        findViewById(R.id.maps_details_back_btn)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Back only finishes this activity, which returns to whatever started it.
                        finish();
                    }
                });
    }
    //endregion Private methods

    //region Public methods
    public static void newInstance(Context context, String mapTitle, String pdfUrl) {
        // These extra keys must match the ones read in showTitle and
        // readPdfUrl.
        Intent intent = new Intent(context, MapsDetailActivity.class);
        intent.putExtra("mapTitleExtraKey", mapTitle);
        intent.putExtra("pdfUrlExtraKey", pdfUrl);
        context.startActivity(intent);
    }

    @Override
    protected void injectActivity() {
        App.getAppComponent().inject(this);
        super.injectActivity();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView must come before ButterKnife.bind so the bound ids exist in the view
        // tree.
        setContentView(R.layout.activity_map_details);
        ButterKnife.bind(this);

        // These steps run after binding because they look up views; showTitle and readPdfUrl also
        // need the intent extras.
        setupBackButton();
        showTitle();
        readPdfUrl();

    }

    @Override
    protected int getLayoutId() {
        // Same layout as the one set in onCreate.
        return R.layout.activity_map_details;
    }

    @NonNull
    @Override
    protected PdfDownloadPresenter instantiatePresenter() {
        return new PdfDownloadPresenter();
    }

    @Override
    public void onPdfError(int position) {
        // position is ignored; any download error shows the same placeholder.
        Timber.e("Error downloading PDF");
        displayPdf(null);
    }

    @Override
    public void onPdfDownloaded(int position, byte[] bytes) {
        // A null array here would also take the error branch in displayPdf.
        displayPdf(bytes);
    }

    @Override
    public void onShareFailed() {
    }

    @Override
    public void onShareSuccess() {

    }
    //endregion Public methods
}
