/*
 * Shared station-widget helpers: one maps a widget's stored subtitle to the schedule type code,
 * the other writes a formatted time and day-difference pair into RemoteViews.
 */
package com.quavinia.android.internal.wit.widgets;

import android.content.Context;
import android.widget.RemoteViews;

import com.quavinia.android.internal.wit.R;
import com.quavinia.android.internal.wit.helpers.DateHelper;
import com.quavinia.android.internal.wit.helpers.SharedPrefHelper;

public class StationAppWidgetHelper {

    public static String getTypeFromSharedPref(Context context, int appWidgetId) {
        // The comparison ignores case. Any other subtitle, including an empty one, yields "ar".
        if (SharedPrefHelper.getAppWidgetSubtitle(context, appWidgetId).equalsIgnoreCase(context.getString(R.string.departures))) {
            return "de";
        } else
            return "ar";
    }

    public static void handleTime(Context context, RemoteViews views, String date,
                                  int timeId, int dayDifferenceId, int color) {
        // Parses the date with pattern yyyy-MM-dd'T'HH:mm:ss.SSSz and renders it as, for example,
        // "14h05". Both views get the same colour.
        views.setTextViewText(timeId,
                DateHelper.parseDateStringToString("yyyy-MM-dd'T'HH:mm:ss.SSSz", "HH'h'mm", date));
        views.setTextColor(timeId, color);
        views.setTextViewText(dayDifferenceId, DateHelper.getDayDifference(context, date, "yyyy-MM-dd'T'HH:mm:ss.SSSz"));
        views.setTextColor(dayDifferenceId, color);
    }

}
