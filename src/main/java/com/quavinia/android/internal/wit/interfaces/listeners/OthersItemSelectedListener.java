/*
 * Callback that receives the item selected from the others list.
 */
package com.quavinia.android.internal.wit.interfaces.listeners;

import com.quavinia.android.internal.wit.activities.others.OtherListItem;

public interface OthersItemSelectedListener {
    void onItemSelected(OtherListItem otherListItem);
}
