/*
 * Shows traffic information items as swipeable pages, one fragment per item passed in through the
 * launching intent. onCreateChildActivity reads the extras and builds the fragments and their
 * PagerAdapter, which the base class then gets through initAdapter, along with the start page from
 * initStartPosition. Each page change records the position and rebuilds the title from that item.
 * A click coming from any fragment opens the item on the current page in a web view activity.
 */
package com.quavinia.android.internal.wit.activities.others.traffic_info;

import android.os.Bundle;
import android.text.Html;
import android.view.View;

import androidx.annotation.NonNull;

import com.solsafen.core.ws.models.Information;
import com.quavinia.android.internal.wit.App;
import com.quavinia.android.internal.wit.activities.AbstractViewPagerActivity;
import com.quavinia.android.internal.wit.adapters.PagerAdapter;
import com.quavinia.android.internal.wit.fragments.TrafficInfoFragment;
import com.quavinia.android.internal.wit.helpers.NavigationHelper;
import com.quavinia.android.internal.wit.presenters.PdfDownloadPresenter;

import java.util.ArrayList;
import java.util.List;

public class TrafficInfoDetailActivity extends AbstractViewPagerActivity<PdfDownloadPresenter> implements View.OnClickListener {

    private int startPosition;
    /**
     * Replaced by the intent's parcelable list, but kept non-null so buildPagerAdapter can iterate
     * it even when that extra is absent.
     */
    private List<Information> informationList = new ArrayList<>();
    private List<TrafficInfoFragment> fragments = new ArrayList<>();
    private PagerAdapter pagerAdapter;
    private int currentPosition = startPosition;

    /**
     * With no extras, startPosition stays 0 and the list stays empty. When the list key is missing
     * the lookup gives null, which is replaced by an empty list.
     */
    private void readIntentExtras() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            informationList = bundle.getParcelableArrayList("info_list_key");
            startPosition = bundle.getInt("viewpager_position_key", 0);
            if (informationList == null) {
                informationList = new ArrayList<>();
            }
        }
    }

    private void buildPagerAdapter() {
        // The listener is set on the fragment class, not on each instance, so clicks from every
        // fragment reach this activity's onClick.
        TrafficInfoFragment.setListener(this);
        for (Information information : informationList) {
            fragments.add(TrafficInfoFragment.newInstance(information));
        }
        pagerAdapter = new PagerAdapter(getSupportFragmentManager(), fragments);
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
        // Titles carry HTML markup: Html.fromHtml renders it, and toString drops the styling so
        // the title shows plain text.
        return Html.fromHtml(informationList.get(currentPosition).getTitle()).toString();
    }

    @Override
    protected void injectActivity() {
        // The injection must run before the base class's own injection step.
        App.getAppComponent().inject(this);
        super.injectActivity();
    }

    @Override
    public void onClick(View v) {
        NavigationHelper.startWebviewActivity(this, informationList.get(currentPosition));
    }

    @Override
    protected void onCreateChildActivity(Bundle savedInstanceState) {
        // The intent must be read first, because buildPagerAdapter iterates informationList.
        readIntentExtras();
        buildPagerAdapter();
        tagPage("/divers/previsions/liste_region/liste_fiche/details/");
    }

    @Override
    public void onPageSelected(int position) {
        super.onPageSelected(position);
        // Positions outside the list are ignored, so currentPosition stays a valid index for
        // initTitle and onClick.
        if (position < informationList.size()) {
            currentPosition = position;
            initTitleView();
        }
    }

    @NonNull
    @Override
    protected PdfDownloadPresenter instantiatePresenter() {
        return new PdfDownloadPresenter();
    }
}
