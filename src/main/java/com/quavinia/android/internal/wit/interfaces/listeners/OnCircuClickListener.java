/*
 * Callback contract that receives a clicked circulation record and supplies an Android context on
 * request.
 */
package com.quavinia.android.internal.wit.interfaces.listeners;

import android.content.Context;

import com.quavinia.android.internal.wit.model.db.CirculationDB;

public interface OnCircuClickListener {
    Context getCurrentContext();
    void onCirculationClicked( CirculationDB circulation);
}
