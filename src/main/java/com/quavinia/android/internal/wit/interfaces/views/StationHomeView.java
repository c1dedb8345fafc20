package com.quavinia.android.internal.wit.interfaces.views;

/**
 * No methods beyond MainView; this contract is MainView alone.
 */
public interface StationHomeView extends MainView {
}
