/*
 * Holds the current Universe, which starts as HOME, and lets callers read or replace it.
 */
package com.quavinia.android.internal.wit.di;

import com.quavinia.android.internal.wit.Universe;

public class UniverseManager {
    private Universe universe = Universe.HOME;

    public Universe getUniverse() {
        return universe;
    }

    public void setUniverse(Universe universe) {
        this.universe = universe;
    }
}
