/*
 * Shows a swipeable pager of PDF documents, one page per Information item passed in the launching
 * intent, and lets the user email the current item. onCreateChildActivity reads the extras,
 * creates one PdfFragment per item and sets up the share button. Each page selection then asks the
 * presenter to download that item's PDF, and the presenter answers through onPdfDownloaded or
 * onPdfError with the same position, which indexes pdfFragments. Sharing runs from the button to
 * ShareDialogFragment, back through onShareClicked to the presenter, and ends in onShareSuccess or
 * onShareFailed. currentPage is the index that the title and sharing both read.
 */
package com.quavinia.android.internal.wit.activities.others.railwork_info;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.solsafen.core.ws.models.Information;
import com.quavinia.android.internal.wit.App;
import com.quavinia.android.internal.wit.R;
import com.quavinia.android.internal.wit.activities.AbstractViewPagerActivity;
import com.quavinia.android.internal.wit.adapters.PagerAdapter;
import com.quavinia.android.internal.wit.fragments.PdfFragment;
import com.quavinia.android.internal.wit.fragments.ShareDialogFragment;
import com.quavinia.android.internal.wit.interfaces.views.DownloadPdfView;
import com.quavinia.android.internal.wit.presenters.PdfDownloadPresenter;

import java.util.ArrayList;
import java.util.List;

public class RailworkInfoDetailActivity extends AbstractViewPagerActivity<PdfDownloadPresenter> implements DownloadPdfView, ShareDialogFragment.ShareListener {

    /**
     * Replaced by the intent's list in readIntentExtras, and stays empty when the intent has no
     * extras.
     */
    private List<Information> informations = new ArrayList<>();
    /**
     * Kept parallel to informations, so index i of both refers to the same document; this is what
     * lets download callbacks find their fragment by position.
     */
    private List<PdfFragment> pdfFragments = new ArrayList<PdfFragment>();
    @BindView(R.id.info_share) protected View mShareView;
    private ShareDialogFragment shareDialog;
    private PagerAdapter pagerAdapter;
    private int startPosition;
    private int currentPage = startPosition;

    private void setupShareButton() {
        mShareView.setVisibility(View.VISIBLE);
        mShareView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A new dialog is made on every click, and the field keeps the latest one so the
                // share callbacks can report back into it.
                shareDialog = ShareDialogFragment.newInstance(1);
                // Back presses and outside taps do not close the dialog.
                shareDialog.setCancelable(false);
                shareDialog.show(getFragmentManager(), "ShareDialogTag");
            }
        });
    }

    private void buildPagerAdapter() {
        // Fragments start without content, which arrives later through updatePdf; for 3 items this
        // creates fragments at positions 0, 1 and 2.
        for (int i = 0; i < informations.size(); i++) {
            pdfFragments.add(PdfFragment.newInstance());
        }
        pagerAdapter = new PagerAdapter(getSupportFragmentManager(), pdfFragments);
    }

    @Override
    protected PagerAdapter initAdapter() {
        return pagerAdapter;
    }

    @Override
    protected int initStartPosition() {
        return startPosition;
    }

    @Override
    protected String initTitle() {
        return informations.get(currentPage).getTitle();
    }

    @Override
    protected void injectActivity() {
        // This activity's own members are injected before the base class runs its injection step.
        App.getAppComponent().inject(this);
        super.injectActivity();
    }

    @Override
    protected void onCreateChildActivity(Bundle payload) {
        // The extras must be read first, because buildPagerAdapter sizes the fragment list from
        // informations.
        readIntentExtras();
        buildPagerAdapter();
        tagPage("/divers/infos_travaux/liste_fiche/pdf/");
        setupShareButton();
        launchTutoIfFirstLaunch("tutoRouteRailwork", 5);
    }

    @Override
    public void onPageSelected(int position) {
        super.onPageSelected(position);
        // Ignores positions past the end of the list, so an empty list never triggers a download
        // request.
        if (position < informations.size()) {
            currentPage = position;
            initTitleView();
            Information information = informations.get(position);
            // The position travels with the request, so the reply updates the fragment for that
            // page even if the user has swiped elsewhere meanwhile.
            getPresenter().getPDF(position, information.getUrl());
        }
    }

    @Override
    public void onPdfDownloaded(int position, byte[] bytes) {
        // Replies for positions with no fragment are dropped.
        if (position < pdfFragments.size()) {
            pdfFragments.get(position).updatePdf(bytes);
        }
    }

    @Override
    public void onPdfError(int position) {
        if (position < pdfFragments.size()) {
            // Passing null tells the fragment that no PDF is available for this page.
            pdfFragments.get(position).updatePdf(null);
        }
    }
    @Override
    @NonNull
    protected PdfDownloadPresenter instantiatePresenter() {
        return new PdfDownloadPresenter();
    }

    @Override
    public void onShareClicked(String email) {
        // Shares the item on the page last recorded by onPageSelected.
        Information information = informations.get(currentPage);
        getPresenter().shareInfo(email, information);
    }

    @Override
    public void onShareFailed() {
        // isAdded checks that the dialog is still attached before it is touched; otherwise the
        // error is shown as a toast instead.
        if (shareDialog != null && shareDialog.isAdded()){
            shareDialog.shareFail();
        } else {
            Toast.makeText(this, R.string.share_dialog_error_send, Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onShareSuccess() {
        if (shareDialog != null && shareDialog.isAdded()){
            shareDialog.dismiss();
            shareDialog = null;
        }
        // The analytics event is sent on every success, whether or not a dialog was still showing.
        tagEvent("divers", "partage_infos_travaux");
    }

    /*
     |--------------------------------------------------------------------------
     | Intents
     |--------------------------------------------------------------------------
     */

    private void readIntentExtras() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // A missing key yields null, which the check below replaces with an empty list.
            this.informations = bundle.getParcelableArrayList("info_list_key");
            // Starts on the first page when no position is given.
            this.startPosition = bundle.getInt("viewpager_position_key", 0);
            if (this.informations == null){
                this.informations = new ArrayList<>();
            }
        }
    }
}
