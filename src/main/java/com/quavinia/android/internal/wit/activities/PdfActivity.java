/*
 * Shows a PDF described by an Information object passed in the intent extras under
 * "information_key". onCreate attaches a PdfFragment, then asks the presenter to download the
 * Information's URL through startOnViewAttached. A finished download hands the bytes to the
 * fragment, and an error hands it null. The header shows the Information title parsed as HTML, and
 * its back button acts like the system back press.
 */
package com.quavinia.android.internal.wit.activities;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solsafen.core.ws.models.Information;
import com.quavinia.android.internal.wit.App;
import com.quavinia.android.internal.wit.R;
import com.quavinia.android.internal.wit.fragments.PdfFragment;
import com.quavinia.android.internal.wit.interfaces.views.DownloadPdfView;
import com.quavinia.android.internal.wit.presenters.PdfDownloadPresenter;

import rx.functions.Action1;

import timber.log.Timber;

public class PdfActivity extends AbstractPresenterActivity<PdfDownloadPresenter> implements DownloadPdfView {

    @BindView(R.id.pdf_header_back)
    ImageView mBack;
    @BindView(R.id.pdf_header_title)
    TextView mTitle;

    private Information information;
    private PdfFragment pdfFragment;

    private void setupBackButton() {
        mBack.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }

    private void addPdfFragment() {

        // An existing fragment in the container, for example one the fragment manager restored
        // after recreation, is reused, so a second copy is not added.
        pdfFragment = (PdfFragment) getSupportFragmentManager().findFragmentById(R.id.pdf_fragment);
        if (pdfFragment != null) {
            return;
        }
        pdfFragment = PdfFragment.newInstance();
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.add(R.id.pdf_fragment, pdfFragment);
        fragmentTransaction.commit();

    }

    private void initTitle() {
        // Without an Information, the title view keeps whatever text the layout gives it.
        if (information != null) {
            mTitle.setText(Html.fromHtml(information.getTitle()));
        }
    }

    @Override
    protected void injectActivity() {
        // The app component must inject first. super.injectActivity reads mUniverseManager and
        // mUniverse, which would otherwise still be null.
        App.getAppComponent().inject(this);
        super.injectActivity();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

        // The fragment is found or created before the download is requested, so pdfFragment is
        // already set when the download callbacks use it.
        addPdfFragment();
        loadPdfFromExtras();
        setupBackButton();
        initTitle();
    }

    @Override
    public void onPdfDownloaded(int position, byte[] bytes) {
        Timber.d("PDF successfully downloaded");
        // The position argument is ignored; only the bytes reach the fragment.
        pdfFragment.updatePdf(bytes);
    }

    @Override
    public void onPdfError(int position) {
        Timber.e("Error downloading PDF");
        pdfFragment.updatePdf(null);
    }

    @Override
    public void onShareFailed() {

    }

    @Override
    public void onShareSuccess() {

    }

    private void loadPdfFromExtras() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            information = extras.getParcelable("information_key");
        }
        // With no extras or no Information, no download is requested and the fragment gets no PDF.
        if(information!=null) {
            getPresenter().startOnViewAttached("pdf_start_on_attach", new Action1<DownloadPdfView>() {
                @Override
                public void call(final DownloadPdfView downloadPdfView) {
                    // 0 is passed as the position.
                    getPresenter().getPDF(0, information.getUrl());
                }
            });
        }

    }

    @NonNull
    @Override
    protected PdfDownloadPresenter instantiatePresenter() {
        return new PdfDownloadPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pdf;
    }

}
