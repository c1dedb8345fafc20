/*
 * View contract for search screens, extending the shared view contract with list refresh, item
 * selection and analytics event tagging.
 */
package com.quavinia.android.internal.wit.interfaces.views;

import com.quavinia.android.internal.wit.model.SearchItem;

import java.util.List;

public interface BasicSearchView extends MainView {
    /**
     * Takes the result list and a separate speech recognition list, plus flags for showing
     * recognized text and for animating the update.
     */
    void updateSearchList(List<Object> searchList, List<Object> speechRecognitionList, boolean showRecognizedText, boolean animate);
    void onItemSelected(SearchItem item, String itemId, String itemName);
    void tagEvent(String category, String action);
    void tagEvent(String category, String action, String value);
}
