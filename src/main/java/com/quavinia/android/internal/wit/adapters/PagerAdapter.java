/*
 * Feeds a FragmentPagerAdapter straight from a fragment list supplied by the caller, so the page
 * count and page order are those of the list.
 */
package com.quavinia.android.internal.wit.adapters;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Page adapter backed by a list of fragments, ordered as they are displayed.
 */
public class PagerAdapter extends FragmentPagerAdapter {

    /**
     * Kept by reference rather than copied, so later changes to the caller's list change the
     * pages.
     */
    private List<? extends Fragment> fragments;

    public PagerAdapter(FragmentManager fm, List<? extends Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

}
