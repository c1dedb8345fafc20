/*
 * View contract that receives favorite and history entries as two untyped lists.
 */
package com.quavinia.android.internal.wit.interfaces.views;

import java.util.ArrayList;

public interface RouteHomeView extends MainView {
    void updateViewWithLists(ArrayList<Object> favorites, ArrayList<Object> history);
}
