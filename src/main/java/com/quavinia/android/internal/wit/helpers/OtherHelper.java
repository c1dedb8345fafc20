/*
 * Turns a list of disturbances into localized text, with one "from … to …" period line per
 * disturbance and its dates reformatted for display.
 */
package com.quavinia.android.internal.wit.helpers;

import android.content.Context;

import com.solsafen.core.ws.models.Disturbance;
import com.quavinia.android.internal.wit.R;

import java.util.List;

public class OtherHelper {

    private OtherHelper() {
        // Private constructor
    }

    public static String getDisturbances(Context context, List<Disturbance> disturbanceList) {
        // Each entry gets a trailing newline, so the result ends with one. An empty list returns
        // an empty string, and a null list throws when iterated.
        String disturbances = "";

        for (Disturbance disturbance : disturbanceList) {
            disturbances += getDisturbance(context, disturbance) + "\n";
        }

        return disturbances;
    }

    public static String getDisturbance(Context context, Disturbance disturbance) {
        // Begin and end are parsed as zoned timestamps with milliseconds and reformatted as
        // day/month/year with hours and minutes, where 14:05 becomes 14h05. They are then inserted
        // into other_period_from_to.
        String dateBegin = DateHelper.parseDateStringToString("yyyy-MM-dd'T'HH:mm:ss.SSSz", "dd'/'MM'/'yyyy HH'h'mm", disturbance.getBegin());
        String dateEnd = DateHelper.parseDateStringToString("yyyy-MM-dd'T'HH:mm:ss.SSSz", "dd'/'MM'/'yyyy HH'h'mm", disturbance.getEnd());

        return context.getString(R.string.other_period_from_to, dateBegin, dateEnd);
    }
}
