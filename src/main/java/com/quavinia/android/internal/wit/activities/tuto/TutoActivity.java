/*
 * Shows one tutorial, chosen by an index in the starting intent, as swipeable image pages.
 * newInstance stores the index in the intent. onCreate reads it, builds the matching
 * TutorialFragment list, gives that list to a PagerAdapter on the ViewPager, and attaches a
 * listener that updates the "n of m" indicator whenever a new page is selected. Only the home
 * tutorial has two pages; the others have one, so their indicator keeps its layout state. The
 * activity also acts as each fragment's close-button callback through finishActivity.
 */
package com.quavinia.android.internal.wit.activities.tuto;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.IntRange;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.quavinia.android.internal.wit.R;
import com.quavinia.android.internal.wit.adapters.PagerAdapter;

import java.util.ArrayList;

public class TutoActivity extends AppCompatActivity implements TutorialFragment.OnTutoFragmentListener {
    /**
     * These are the valid indices, 0 to 5, that newInstance accepts; each one selects a single
     * branch in createTutorialFragments.
     */
    public static final int TUTO_PAGE_CIRCULATION = 1;
    public static final int TUTO_PAGE_HOME = 0;
    public static final int TUTO_PAGE_ROUTE_DETAILS = 4;
    public static final int TUTO_PAGE_ROUTE_LIST = 3;
    public static final int TUTO_PAGE_RAILWORK = 5;
    public static final int TUTO_PAGE_STATION = 2;

    private static final String EXTRA_TUTO_PAGE_INDEX = "tutoPageIndex";
    private ViewPager viewPager;
    private PagerAdapter pagerAdapter;
    TextView pageIndicator;
    private int pageIndex;

    private void loadPageIndex() {
        // getExtras() is used without a null check, so the activity must be started with extras,
        // as newInstance does. If the index is missing, it defaults to 0, which is the home
        // tutorial.
        this.pageIndex = getIntent().getExtras().getInt(
                EXTRA_TUTO_PAGE_INDEX, 0);
    }

    private void setupPageListener() {
        // The indicator is looked up here, so this method must run after setContentView.
        pageIndicator = (TextView) findViewById(R.id.tuto_page_indicator);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                updatePageIndicator(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    public static void newInstance(Context context, @IntRange(from = 0, to = 5) int tutoPageIndex) {
        Intent intent = new Intent(context, TutoActivity.class);
        intent.putExtra(EXTRA_TUTO_PAGE_INDEX, tutoPageIndex);
        context.startActivity(intent);
    }

    @Override
    public void finishActivity() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Portrait orientation is forced only on versions below Android O.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        setContentView(R.layout.activity_tuto);
        // This must come before createTutorialFragments, which switches on pageIndex.
        this.loadPageIndex();
        ArrayList<TutorialFragment> mFragmentArrayList = this.createTutorialFragments();
        pagerAdapter = new PagerAdapter(getSupportFragmentManager(), mFragmentArrayList);

        viewPager = (ViewPager) findViewById(R.id.tuto_viewpager);
        viewPager.setAdapter(pagerAdapter);
        // This runs after setContentView and setAdapter because it looks up pageIndicator and
        // registers a listener on viewPager.
        this.setupPageListener();

        // The listener reacts only to later selections, so the indicator for the first page is set
        // by hand.
        updatePageIndicator(0);
    }

    private void updatePageIndicator(int position) {
        // With a single page nothing changes and the indicator keeps its layout visibility. For
        // example, the home tutorial at position 1 shows page_indicator formatted with 2 and 2.
        if (viewPager.getAdapter() != null && viewPager.getAdapter().getCount() > 1) {
            pageIndicator.setVisibility(View.VISIBLE);
            pageIndicator.setText(getString(R.string.page_indicator, position+1, viewPager.getAdapter().getCount()));
        }


    }

    private ArrayList<TutorialFragment> createTutorialFragments() {
        ArrayList<TutorialFragment> list = new ArrayList<>();
        // An index outside 0..5 reaches default and leaves the list empty, which gives a pager
        // with no pages.
        switch (pageIndex) {
            case TUTO_PAGE_CIRCULATION:
                list.add(TutorialFragment.newInstance(R.drawable.tuto_circu));
                break;
            case TUTO_PAGE_ROUTE_LIST:
                list.add(TutorialFragment.newInstance(R.drawable.tuto_route_list));
                break;
            case TUTO_PAGE_ROUTE_DETAILS:
                list.add(TutorialFragment.newInstance(R.drawable.tuto_route_details));
                break;
            case TUTO_PAGE_STATION:
                list.add(TutorialFragment.newInstance(R.drawable.tuto_station));
                break;
            case TUTO_PAGE_HOME:
                // The one-argument factory stores no close-button flag, and TutorialFragment then
                // defaults that flag to true. As a result, every page built here shows the close
                // button, not only this first one.
                list.add(TutorialFragment.newInstance(R.drawable.tuto_home1,true));
                list.add(TutorialFragment.newInstance(R.drawable.tuto_home2));
                break;
            case TUTO_PAGE_RAILWORK:
                list.add(TutorialFragment.newInstance(R.drawable.tuto_work));
                break;
            default:
                break;
        }
        return list;
    }
}
