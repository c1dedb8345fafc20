/*
 * Callback contract that hands one chosen area record to the implementing listener.
 */
package com.quavinia.android.internal.wit.interfaces.listeners;

import com.quavinia.android.internal.wit.model.db.AreaDB;

public interface AreaSelectedListener {
    void onAreaSelected( AreaDB db);
}
