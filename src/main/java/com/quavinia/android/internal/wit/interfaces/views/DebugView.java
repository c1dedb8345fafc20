/*
 * Marker view contract that adds nothing to the shared view contract.
 */
package com.quavinia.android.internal.wit.interfaces.views;

public interface DebugView extends MainView {

}
