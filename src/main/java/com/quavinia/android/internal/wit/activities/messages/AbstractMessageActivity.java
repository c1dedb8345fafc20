/*
 * Base screen for paging through items in a ViewPager under a coloured header with a title, an
 * icon, a close button, a page indicator and placeholder text. onCreate binds the views and reads
 * the header colour from the launching intent. It then takes the adapter, title, icon and
 * placeholder from the subclass's abstract set* methods, each called once. The activity listens to
 * its own pager, so onPageSelected keeps the indicator text current, and subclasses can switch
 * between pager and placeholder with showViewPager.
 */
package com.quavinia.android.internal.wit.activities.messages;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quavinia.android.internal.wit.R;
import com.quavinia.android.internal.wit.adapters.PagerAdapter;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

public abstract class AbstractMessageActivity extends AppCompatActivity implements ViewPager.OnPageChangeListener
{

    @BindView(R.id.messages_header)
    LinearLayout mHeader;

    @BindView(R.id.messages_header_title)
    TextView mTitle;

    @BindView(R.id.messages_close)
    ImageView mClose;

    @BindView(R.id.messages_viewpager)
    ViewPager mViewPager;

    @BindView(R.id.messages_page_indicator)
    TextView mPageIndicator;

    @BindView(R.id.messages_placeholder)
    TextView mPlaceHolder;

    /**
     * Header colour from the intent extras, left at 0 when there are none; subclasses pass it to
     * their pages through getMainColor.
     */
    private int mainColor;

    /**
     * Called from onCreate after the views are bound, so implementations may change their
     * visibility. It may return null, which leaves the pager empty and hides the indicator.
     */
    protected abstract PagerAdapter setAdapter();

    /**
     * Text for the placeholder view; a null result gives it empty text.
     */
    protected abstract String setPlaceholder();

    @StringRes
    protected abstract int setTitle();

    @DrawableRes
    protected abstract int setTitleIcon();

    @Override
    protected void attachBaseContext(Context newBase) {
        // Routes view inflation for this activity through ViewPump by wrapping the base context
        // before it is attached.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Below Android O the screen is locked to portrait; from O on, the requested orientation
        // is left as it is.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        setContentView(R.layout.activity_message);
        // Binding has to come before loadColor and the listener setup, because both use bound
        // views.
        ButterKnife.bind(this);

        loadColor();

        mClose.setOnClickListener(new View.OnClickListener()
            {
            @Override
            public void onClick(View v)
            {
                finish();
            }
        });

        // The listener is registered before the adapter is set. onPageSelected is called directly
        // for the current item so the indicator has text before any page change.
        mViewPager.addOnPageChangeListener(this);
        mViewPager.setAdapter(setAdapter());
        // hasMultiplePages is checked once, after setAdapter may have hidden the pager; with one
        // page, no pages or a hidden pager the indicator is GONE.
        mPageIndicator.setVisibility(hasMultiplePages() ? View.VISIBLE : View.GONE);
        onPageSelected(mViewPager.getCurrentItem());

        mTitle.setText(setTitle());
        // The icon is placed to the left of the title text.
        mTitle.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(setTitleIcon()), null, null, null);

        mPlaceHolder.setText(setPlaceholder());
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
    {

    }

    @Override
    public void onPageSelected(int position)
    {
        // A null adapter leaves the indicator text unchanged. position is 0-based, so the second
        // of five pages formats page_indicator with 2 and 5.
        if (mViewPager.getAdapter() != null) {
            final String pageIndicator = getString(R.string.page_indicator, position + 1, mViewPager.getAdapter().getCount());
            mPageIndicator.setText(pageIndicator);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state)
    {

    }

    /**
     * Exactly one of the pager and the placeholder is visible after this call.
     */
    protected void showViewPager(boolean show) {
        mViewPager.setVisibility(show ? View.VISIBLE : View.GONE);
        mPlaceHolder.setVisibility(show ? View.GONE : View.VISIBLE);
    }

    protected int getMainColor()
    {
        return mainColor;
    }

    private void loadColor(){
        // Without extras, the header keeps its layout background and mainColor stays 0. With
        // extras but no colour entry, the header is set to colour 0.
        Bundle extras = getIntent().getExtras();
        if(extras != null){
            mainColor = extras.getInt("messages_color_key",0);
            mHeader.setBackgroundColor(mainColor);
        }
    }

    /**
     * True only for a visible pager whose adapter has at least two pages, e.g. 2 pages gives true
     * and 1 gives false.
     */
    private boolean hasMultiplePages() {
        return mViewPager.getVisibility() == View.VISIBLE
                && mViewPager.getAdapter() != null
                && mViewPager.getAdapter().getCount() > 1;
    }
}
