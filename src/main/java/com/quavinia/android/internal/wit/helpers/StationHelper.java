package com.quavinia.android.internal.wit.helpers;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;

import com.solsafen.core.ws.models.TrainScheduleTraffic;
import com.google.android.material.tabs.TabLayout;
import com.quavinia.android.internal.wit.R;
import com.quavinia.android.internal.wit.helpers.database.RealmHelper;

import java.util.Calendar;

/**
 * Static helpers for station screens; the private constructor keeps it from being instantiated.
 */
public class StationHelper {

    /**
     * Private constructor, prevent instance creation
     */
    private StationHelper(){
        // Do nothing
    }

    /**
     * The departure string must match the pattern with milliseconds and a zone suffix. Departure
     * is passed first and now second, so the sign of the result follows
     * DateHelper.getDayDifference for that order.
     */
    public static long getDayDifferenceForDeparture(String departureDate) {
        Calendar calendarDeparture = DateHelper.getCalendarFromString("yyyy-MM-dd'T'HH:mm:ss.SSSz", departureDate);
        return DateHelper.getDayDifference(calendarDeparture.getTimeInMillis(), Calendar.getInstance().getTimeInMillis());
    }

    /**
     * @param layout Tab layout
     * @param tag tag of the tab we are looking for
     * @return tab that contains the tag
     */
    public static TabLayout.Tab getTabByTag(@NonNull TabLayout layout, @NonNull String tag) {
        // The @NonNull annotation isn't enforced at runtime, so a null layout returns null instead
        // of throwing.
        if (layout != null) {
            for (int i = 0; i < layout.getTabCount(); i++) {
                TabLayout.Tab tabTemp = layout.getTabAt(i);
                // Tabs without a tag are skipped, and the first tab whose tag equals the given one
                // wins.
                if (tabTemp.getTag() != null && tabTemp.getTag().equals(tag)) {
                    return tabTemp;
                }
            }
        }
        // Null when the layout is null or no tab carries the tag.
        return null;
    }

    /**
     * display time & day of departure / arrival according to color
     * @param context Context that launches the method
     * @param date departure / arrival date
     * @param hourTextView textview to display time (hour & minutes)
     * @param dayTextView textview to display the day difference to today
     * @param color color to define in each textview
     */
    public static void handleTime(Context context, String date, TextView hourTextView, TextView dayTextView, int color) {
        // set departure date & date duration
        hourTextView.setText(DateHelper.parseDateStringToString("yyyy-MM-dd'T'HH:mm:ss.SSSz", "HH'h'mm", date));
        // The same colour goes on both views so time and day read as one unit.
        hourTextView.setTextColor(color);
        dayTextView.setText(DateHelper.getDayDifference(context, date, "yyyy-MM-dd'T'HH:mm:ss.SSSz"));
        dayTextView.setTextColor(color);
    }

    /**
     * displays the track, hidden when there is none
     * an estimated track gets a dashed stroked background and the medium font, otherwise the heavy font
     * @param context Context that launches the method
     * @param trackTextView textview that contains the track
     * @param trainScheduleTraffic model that contains all track infos
     * @param color color to define the number
     */
    public static void handleTrack(Context context, TextView trackTextView, TrainScheduleTraffic trainScheduleTraffic, @ColorInt int color) {

        // TextUtils.isEmpty covers both null and "". With no track the view is only hidden, and
        // its text, font and background are left as they were.
        if (TextUtils.isEmpty(trainScheduleTraffic.getTrack())) {
            trackTextView.setVisibility(View.GONE);
        } else {
            trackTextView.setVisibility(View.VISIBLE);
            trackTextView.setText(trainScheduleTraffic.getTrack());
            // Resource 0 clears the background, so a reused view loses the dashed frame left by an
            // earlier estimated track.
            trackTextView.setBackgroundResource(trainScheduleTraffic.isEstimated() ? R.drawable.track_estimated_departure : 0);

            String heavyFontPath = context.getString(R.string.fontPathHeavy);
            String mediumFontPath = context.getString(R.string.fontPathMedium);
            // An estimated track uses the medium font and a confirmed one the heavy font. The
            // typeface is read from assets on every call.
            Typeface tf = Typeface.createFromAsset(context.getAssets(), trainScheduleTraffic.isEstimated() ? mediumFontPath : heavyFontPath);

            trackTextView.setTextColor(color);
            trackTextView.setTypeface(tf);

            // The background is non-null here only for an estimated track, since it was set to 0
            // otherwise. The cast requires track_estimated_departure to inflate to a
            // GradientDrawable.
            if (trackTextView.getBackground() != null && !TextUtils.isEmpty(trainScheduleTraffic.getTrack())) {
                GradientDrawable sd = (GradientDrawable) trackTextView.getBackground().mutate();
                Resources resources = context.getResources();
                // The dash stroke is recoloured with the text colour so the frame matches the
                // number.
                sd.setStroke(resources.getDimensionPixelSize(R.dimen.track_dash_thickness),
                        color,
                        resources.getDimensionPixelSize(R.dimen.track_dash_width),
                        resources.getDimensionPixelSize(R.dimen.track_dash_gap));
            }
        }
    }

    /**
     * return true if station name & logo has to be displayed as Transilien according to the UIC code
     * @param uic UIC code of the station
     * @return true if station name & logo has to be displayed as Transilien
     */
    public static boolean isTransilienStation(@NonNull String uic){
        // A null or empty uic returns false instead of throwing.
        return uic != null && uic.length() != 0 &&  uic.startsWith(RealmHelper.TRANSILIEN_UIC_PREFIX);
    }
}
