package com.quavinia.android.internal.wit.model;

import com.quavinia.android.internal.wit.R;

/**
 * Enum of event information (event label, icon)
 */

public enum EventDisplay {
    /**
     * Each constant pairs a string resource for the label with a drawable resource for the icon.
     */
    EXCEPTIONAL_TERMINUS(R.string.circu_event_exceptional_terminus, R.drawable.ico_warning_triangle),
    NEW_DEPARTURE(R.string.circu_event_new_departure, R.drawable.ico_warning_triangle),
    DELETED_ROUTE(R.string.circu_event_deleted_route, R.drawable.ic_cross),
    /**
     * Route deletion is the only event shown with a cross; the others use a warning icon.
     */
    MODIFIED_ROUTE(R.string.circu_event_modified_route, R.drawable.ico_warning_round);

    private final int mLabelResId;
    private final int mIconResId;

    /**
     * Init
     * @param labelResId the resource id of the event label
     * @param iconResId the resource id of the event icon
     */
    EventDisplay(int labelResId, int iconResId) {
        // Both ids are stored unchecked, so a wrong resource id only fails when it is looked up.
        mLabelResId = labelResId;
        mIconResId = iconResId;
    }

    /**
     * Get icon resource id
     */
    public int getIconResId(){
        return mIconResId;
    }

    /**
     * Get label resource id
     */
    public int getLabelResId() {
        return mLabelResId;
    }
}
