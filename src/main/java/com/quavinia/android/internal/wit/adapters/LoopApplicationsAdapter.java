/*
 * Supplies one OtherApplicationFragment per OtherApplication item to the AbstractLoopAdapter base
 * it extends.
 */
package com.quavinia.android.internal.wit.adapters;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.solsafen.core.ws.models.OtherApplication;
import com.quavinia.android.internal.wit.fragments.OtherApplicationFragment;

import java.util.List;

public class LoopApplicationsAdapter extends AbstractLoopAdapter<OtherApplication> {

    public LoopApplicationsAdapter(FragmentManager fm, List<OtherApplication> items) {
        super(fm, items);
    }

    @Override
    public Fragment getItem(int position) {
        // The pager position goes through getHiddenPosition before it indexes items, and a new
        // fragment is built on each call.
        return OtherApplicationFragment.newInstance(items.get(getHiddenPosition(position)));
    }
}
