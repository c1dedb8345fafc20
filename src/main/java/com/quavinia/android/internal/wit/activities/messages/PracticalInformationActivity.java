/*
 * Shows practical information entries from the launching intent as pages. setAdapter reads a
 * parcelable list under PRACTICAL_INFORMATION_LIST_KEY and wraps one PracticalInformationFragment
 * per entry in a PagerAdapter. The title and icon are fixed resources and the placeholder text is
 * empty.
 */
package com.quavinia.android.internal.wit.activities.messages;

import android.os.Bundle;

import androidx.annotation.StringRes;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.solsafen.core.ws.models.PracticalInformation;
import com.quavinia.android.internal.wit.R;
import com.quavinia.android.internal.wit.adapters.PagerAdapter;
import com.quavinia.android.internal.wit.fragments.PracticalInformationFragment;

import java.util.ArrayList;
import java.util.List;

public class PracticalInformationActivity extends AbstractMessageActivity implements ViewPager.OnPageChangeListener {

    /**
     * The launching code must put the list under this key; it is public so callers can use the
     * constant rather than a literal.
     */
    public static final String PRACTICAL_INFORMATION_LIST_KEY = "PRACTICAL_INFORMATION_LIST_KEY";

    private List<Fragment> createFragments(List<PracticalInformation> practicalInfotmations) {
        List<Fragment> fragments = new ArrayList<>();

        for (PracticalInformation practicalInfotmation:practicalInfotmations) {
            // Unlike the message and service pages, these fragments are not given the header
            // colour.
            fragments.add(PracticalInformationFragment.newInstance(practicalInfotmation));
        }

        return fragments;
    }

    @Override
    protected PagerAdapter setAdapter()
    {
        Bundle bundle = getIntent().getExtras();
        PagerAdapter adapter = null;

        // Missing extras or a missing list return null, which leaves the pager empty with the
        // indicator hidden. The pager stays visible, since showViewPager is not called. An empty
        // list still builds an adapter with zero pages.
        if(bundle != null)
        {
            List<PracticalInformation> practicalInfotmations = bundle.getParcelableArrayList(PRACTICAL_INFORMATION_LIST_KEY);

            if(practicalInfotmations != null)
            {
                List<Fragment> fragments = createFragments(practicalInfotmations);

                adapter = new PagerAdapter(getSupportFragmentManager(), fragments);
            }
        }

        return adapter;
    }

    @Override
    protected String setPlaceholder()
    {
        // Null gives the placeholder view empty text.
        return null;
    }

    @StringRes
    @Override
    protected int setTitle()
    {
        return R.string.practical_information;
    }

    @Override
    protected int setTitleIcon()
    {
        return R.drawable.station_services_icon;
    }
}
