/*
 * Shows the services of a station as pages, or a placeholder message when there are none.
 * setAdapter reads a parcelable Services list under "services_list_key", chooses between pager and
 * placeholder with showViewPager, and builds one ServicesInStationFragment per entry, each given
 * the header colour. The title and icon are fixed resources.
 */
package com.quavinia.android.internal.wit.activities.messages;

import android.os.Bundle;

import androidx.annotation.DrawableRes;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.solsafen.core.ws.models.Services;
import com.quavinia.android.internal.wit.R;
import com.quavinia.android.internal.wit.adapters.PagerAdapter;
import com.quavinia.android.internal.wit.fragments.ServicesInStationFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Display services.
 *
 */
public class ServicesInStationActivity extends AbstractMessageActivity implements ViewPager.OnPageChangeListener {

    private List<Fragment> createFragments(List<Services> servicesList) {
        List<Fragment> fragments = new ArrayList<>();
        for (Services services:servicesList) {
            fragments.add(ServicesInStationFragment.newInstance(services, getMainColor()));
        }

        return fragments;
    }

    @Override
    protected PagerAdapter setAdapter()
    {
        Bundle bundle = getIntent().getExtras();
        PagerAdapter adapter = null;

        if(bundle != null)
        {
            List<Services> servicesList = bundle.getParcelableArrayList("services_list_key");
            // An empty list is treated like a missing one, so no adapter is built and the
            // placeholder shows instead.
            final boolean showSvc = servicesList != null && !servicesList.isEmpty();

            // Visibility is set inside setAdapter, before the base checks hasMultiplePages, so a
            // hidden pager also hides the page indicator.
            showViewPager(showSvc);

            if (showSvc)
            {
                List<Fragment> fragments = createFragments(servicesList);

                adapter = new PagerAdapter(getSupportFragmentManager(), fragments);
            }
        }

        // Covers missing extras, where the branch above never ran, so the placeholder is still
        // shown in that case.
        if (adapter == null) {
            showViewPager(false);
        }

        return adapter;
    }

    @Override
    protected int setTitle()
    {
        return R.string.services_in_station;
    }

    @DrawableRes
    @Override
    protected int setTitleIcon()
    {
        return R.drawable.station_services_icon;
    }

    @Override
    protected String setPlaceholder()
    {
        // Unlike the other message screens, this one supplies real placeholder text, because its
        // pager can be hidden.
        return getString(R.string.services_in_station_placeholder);
    }
}
