/*
 * Shows a PDF from a byte array that may arrive before or after the view exists. updatePdf stores
 * the bytes. If the views are bound, it shows the error placeholder for null or renders the
 * document. onCreateView renders bytes stored earlier, or shows the loader until updatePdf is
 * called.
 */
package com.quavinia.android.internal.wit.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.scroll.DefaultScrollHandle;
import com.quavinia.android.internal.wit.R;

import timber.log.Timber;

public class PdfFragment extends Fragment implements OnLoadCompleteListener {

    @BindView(R.id.fragment_pdfView)
    PDFView mPDFView;

    @BindView(R.id.fragment_pdfView_loader)
    ProgressBar mLoader;

    @BindView(R.id.fragment_pdfView_placeholder)
    TextView mPlaceholder;

    /**
     * Null until updatePdf delivers a document, and set back to null when it delivers none.
     */
    private byte[] pdfBytes;

    public PdfFragment() {
    }

    public static PdfFragment newInstance() {
        return new PdfFragment();
    }

    private void loadPdf() {
        mLoader.setVisibility(View.GONE);
        // Uses vertical swiping with a scroll handle; onLoad(this) makes the viewer call
        // loadComplete when parsing finishes.
        mPDFView.fromBytes(pdfBytes)
                .enableSwipe(true) // allows to block changing pages using swipe
                .swipeHorizontal(false)
                .enableAnnotationRendering(true) // render annotations (such as comments, colors or forms)
                .onLoad(this)
                .scrollHandle(new DefaultScrollHandle(getContext()))
                .load();
    }

    @Override
    public void loadComplete(int nbPages) {
        Timber.d("PDF loaded, %d pages", nbPages);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_pdf, container, false);
        ButterKnife.bind(this, v);

        // Covers bytes delivered before the view existed, when updatePdf could only store them.
        if (pdfBytes != null) {
            loadPdf();
        } else {
            mLoader.setVisibility(View.VISIBLE);
        }

        return v;
    }

    public void updatePdf(byte[] bytes) {
        pdfBytes = bytes;

        // Example: updatePdf(null) after the view exists hides the loader and shows the error
        // text. Before the view exists, the call only clears the field, and onCreateView later
        // shows the loader.
        if (pdfBytes == null && mLoader != null && mPlaceholder != null) {
            mLoader.setVisibility(View.GONE);
            mPlaceholder.setVisibility(View.VISIBLE);
            mPlaceholder.setText(getString(R.string.error_pdf));
        } else if (mPDFView != null) {
            mPlaceholder.setVisibility(View.GONE);
            loadPdf();
        }

    }
}
