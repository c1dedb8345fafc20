/*
 * Shows messages from the launching intent as pages. setAdapter reads a parcelable Message list
 * under "messages_list_key" and builds one MessageFragment per message, each given the header
 * colour, inside a PagerAdapter. The title and icon are fixed resources and no placeholder text is
 * supplied.
 */
package com.quavinia.android.internal.wit.activities.messages;

import android.os.Bundle;

import androidx.annotation.DrawableRes;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.solsafen.core.ws.models.Message;
import com.quavinia.android.internal.wit.R;
import com.quavinia.android.internal.wit.adapters.PagerAdapter;
import com.quavinia.android.internal.wit.fragments.MessageFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Display messages.
 *
 */
public class MessageActivity extends AbstractMessageActivity implements ViewPager.OnPageChangeListener {

    private List<Fragment> createFragments(List<Message> messageList) {
        List<Fragment> fragments = new ArrayList<>();

        for (Message message:messageList) {
            // getMainColor already holds the intent colour here, because the base runs loadColor
            // in onCreate before it calls setAdapter.
            fragments.add(MessageFragment.newInstance(message, getMainColor()));
        }

        return fragments;
    }

    @Override
    protected PagerAdapter setAdapter()
    {
        Bundle bundle = getIntent().getExtras();
        PagerAdapter adapter = null;

        // Without extras or the list, null is returned, so the base hides the indicator. The pager
        // itself stays visible because showViewPager is never called. An empty list gives an
        // adapter with no pages.
        if(bundle != null)
        {
            ArrayList<Message> messageList = bundle.getParcelableArrayList("messages_list_key");

            if(messageList != null)
            {
                List<Fragment> fragments = createFragments(messageList);

                adapter = new PagerAdapter(getSupportFragmentManager(), fragments);
            }
        }

        return adapter;
    }

    @Override
    protected int setTitle()
    {
        return R.string.messages;
    }

    @DrawableRes
    @Override
    protected int setTitleIcon()
    {
        return R.drawable.message_icon;
    }

    @Override
    protected String setPlaceholder()
    {
        // Null makes the placeholder view show empty text.
        return null;
    }
}
