package com.quavinia.android.internal.wit.helpers;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.quavinia.android.internal.wit.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import timber.log.Timber;

/**
 * This class is dedicated to format string into time.
 */
public class DateHelper {

    /**
     * Indexed by Calendar.MONTH, so index 0 is January and 11 is December.
     */
    public static final String[] sMonths = new String[]{
            "jan.", "f\u00E9v.", "mars", "avr.", "mai", "juin", "jui.", "ao\u00FBt", "sep.", "oct.",
            "nov.", "d\u00E9c."};
    public static final String BASIC_FORMAT = "yyyyMMddHHmm";
    public static final String ISO_8601_FORMAT = "yyyy-MM-dd'T'HH:mm:ss.SSSz";
    public static final String UP_TO_MINUTES_TIME_FORMAT = "dd'/'MM'/'yyyy HH'h'mm";
    public static final String FR_TIME_FORMAT = "HH'h'mm";
    public static final String FORMAT_FOR_UPDATES = "dd MMM' à 'HH'h'mm";

    private DateHelper() {
    }

    /**
     * Clears the time of day from the calendar.
     *
     * @param calendar The item.
     */
    private static void clearTimeOfDay(Calendar calendar) {
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
    }

    /**
     * Reformat string into calendar.
     *
     * @param designPattern of the parameter date.
     * @param date          which must by reformatted/parsed.
     * @return a calendar item.
     */
    public static Calendar getCalendarFromString(@NonNull String designPattern, @NonNull String date) {
        // Locale.FRANCE makes month names parse and print in French whatever the device locale is.
        SimpleDateFormat format = new SimpleDateFormat(designPattern, Locale.FRANCE);
        Calendar calendar = Calendar.getInstance();

        // This method never returns null: empty input, and input that fails to parse, both yield
        // the current time.
        if (TextUtils.isEmpty(date)) {
            return calendar;
        }

        // On a parse error the calendar keeps the current time, and the error is only logged.
        try {
            calendar.setTime(format.parse(date));
        } catch (ParseException parseException) {
            Timber.e(parseException, "Parsing exception. -%s- not in -%s- format", date, designPattern);
        }
        return calendar;
    }

    /**
     * Parse the date and compare it to the current date and returns the date string:
     * - today if same day
     * - tomorrow day if tomorrow day
     * - else like 30 Juin
     *
     * @param context The context.
     * @param year    The year of the date.
     * @param month   The month of the date.
     * @param day     The day of the date.
     * @return The string representing the date.
     */
    public static String getDate(Context context, int year, int month, int day) {
        // Month is 0-based as in Calendar.MONTH and also indexes sMonths; for example, day 30 with
        // month 5 gives "30 juin" when it is neither today nor tomorrow.
        String rslt;

        Calendar rightNow = Calendar.getInstance();
        Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DATE, 1);
        if (rightNow.get(Calendar.DATE) == day && rightNow.get(Calendar.MONTH) == month) {
            rslt = context.getString(R.string.today);
        } else if (tomorrow.get(Calendar.DATE) == day
                && tomorrow.get(Calendar.MONTH) == month) {
            rslt = context.getString(R.string.tomorrow);
        } else {
            rslt = day + " " + sMonths[month];
        }
        return rslt;
    }

    /**
     * Return the nb of day between 2 dates.
     *
     * @param time1 The departure date.
     * @param time2 The arrival  date.
     * @return In case of time1 after time2 a POSITIVE value else a NEGATIVE value.
     */
    public static long getDayDifference(long time1, long time2) {
        // Both times are cut to local midnight before subtracting, so two times on the same
        // calendar day give 0. For example, 23h00 on one day against 01h00 the next day gives -1,
        // not 0.
        Calendar cal1 = Calendar.getInstance();
        cal1.setTimeInMillis(time1);
        Calendar cal2 = Calendar.getInstance();
        cal2.setTimeInMillis(time2);

        clearTimeOfDay(cal1);
        clearTimeOfDay(cal2);

        long millisDiff = cal1.getTimeInMillis() - cal2.getTimeInMillis();
        return Math.round(millisDiff / (double) TimeUnit.DAYS.toMillis(1));
    }

    public static String getFormattedCirculationDate() {
        Calendar now = Calendar.getInstance();

        // Calendar months are 0-based, hence the +1; for example, day 5 in month index 2 gives
        // "05/03/" followed by the 4-digit year.
        return String.format(Locale.FRANCE, "%02d", now.get(Calendar.DAY_OF_MONTH)) + "/"
                + String.format(Locale.FRANCE, "%02d", (now.get(Calendar.MONTH) + 1)) + "/"
                + String.format(Locale.FRANCE, "%04d", (now.get(Calendar.YEAR)));
    }

    public static String getFormattedDepartureOrArrival(String date) {
        // A null input yields "", while a parse failure yields null.
        String formattedDate = "";

        if (date != null) {
            formattedDate = parseDateStringToString(
                    ISO_8601_FORMAT, FR_TIME_FORMAT + "' le 'dd MMMM yyyy", date);
        }

        return formattedDate;
    }

    public static String getFormattedTime(Context context, int time) {
        String timeText;
        // Below 60 minutes only minutes are shown; for example, 135 becomes 2 hours and 15
        // minutes.
        if (time < 60) {
            timeText = context.getResources().getString(R.string.minutes_format, time);
        } else {
            timeText = context.getResources().getString(R.string.hours_and_min_format, time / 60,
                    (time % 60));
        }
        return timeText;
    }

    /**
     * Builds a BASIC_FORMAT string from a 0-based month; for example, month 0 is written "01" and
     * 9:05 is written "0905".
     */
    public static String getSelectedDate(int year, int month, int day, int hour, int minute) {
        return String.format(Locale.FRANCE, "%04d", year)
                + String.format(Locale.FRANCE, "%02d", (month + 1))
                + String.format(Locale.FRANCE, "%02d", day)
                + String.format(Locale.FRANCE, "%02d", hour)
                + String.format(Locale.FRANCE, "%02d", minute);
    }

    public static boolean isTodayInRange(@NonNull String designPattern, @NonNull String from, @NonNull String to) {

        // An empty pattern or an empty bound counts as out of range.
        if (TextUtils.isEmpty(from) || TextUtils.isEmpty(to) || TextUtils.isEmpty(designPattern)) {
            return false;
        }

        Calendar today = Calendar.getInstance();
        Calendar fromDate = getCalendarFromString(designPattern, from);
        Calendar toDate = getCalendarFromString(designPattern, to);
        // Both bounds are exclusive.
        boolean rslt = fromDate != null && toDate != null
                && today.after(fromDate)
                && today.before(toDate);

        return rslt;
    }

    public static String parseDateStringToString(@NonNull String sourceDesignPattern, @NonNull String finalDesignPattern, @NonNull String sourceDate) {
        SimpleDateFormat sourceFormat = new SimpleDateFormat(sourceDesignPattern, Locale.FRANCE);
        SimpleDateFormat finalFormat = new SimpleDateFormat(finalDesignPattern, Locale.FRANCE);

        String formattedDate = null;
        try {
            // Returns null on a parse failure, not the source string.
            formattedDate = finalFormat.format(sourceFormat.parse(sourceDate));
        } catch (ParseException parseException) {
            Timber.e(parseException, "Parsing exception. -%s- not in -%s- format", sourceDate, sourceDesignPattern);
            return null;
        }

        return formattedDate;
    }

    public static String getSelectedDate(Calendar c) {
        return getSelectedDate(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH), c.get(Calendar.HOUR_OF_DAY), c.get(Calendar.MINUTE));
    }

    public static String parseDateStringToString(@NonNull String sourceDesignPattern,
                                                 @NonNull String finalDesignPattern,
                                                 @NonNull String sourceDate,
                                                 int offsetInMin) {
        SimpleDateFormat sourceFormat = new SimpleDateFormat(sourceDesignPattern, Locale.FRANCE);
        SimpleDateFormat finalFormat = new SimpleDateFormat(finalDesignPattern, Locale.FRANCE);

        String formattedDate = null;
        try {
            Date tmpDate = sourceFormat.parse(sourceDate);
            // The offset is applied after parsing; for example, 90 adds 5,400,000 ms, which turns
            // 10h00 into 11h30.
            formattedDate = finalFormat.format(new Date(tmpDate.getTime() + offsetInMin * 60 * 1000));
        } catch (ParseException e) {
            Timber.e(e, "Parsing exception. -%s- not in -%s- format", sourceDate, sourceDesignPattern);
            return null;
        }

        return formattedDate;
    }

    /**
     * This method returns the difference in days between a date and now.
     *
     * @param date        The date to compare
     * @param datePattern The pattern of the date
     * @return A string which represents the difference. Null if there is no ready-to-read value.
     */
    public static String getDayDifference(Context context, String date, String datePattern) {
        return getDayDifference(context, date, datePattern, Calendar.getInstance());
    }

    /**
     * This method returns the difference in days between a date and a reference date.
     *
     * @param date             The date to compare
     * @param datePattern      The pattern of the date
     * @param referenceDate    The reference date
     * @param referencePattern The pattern of the reference date
     * @return A string which represents the difference. Null if there is no ready-to-read value.
     */
    public static String getDayDifference(Context context, String date, String datePattern, String referenceDate, String referencePattern) {
        // An empty or unparseable reference falls back to the current time.
        return getDayDifference(context, date, datePattern, getCalendarFromString(referencePattern, referenceDate));
    }

    /**
     * This method returns the difference in days between a date and a reference calendar.
     *
     * @param date              The date to compare
     * @param datePattern       The pattern of the date
     * @param referenceCalendar The reference calendar
     * @return A string which represents the difference. Null if there is no ready-to-read value.
     */
    public static String getDayDifference(Context context, String date, String datePattern, Calendar referenceCalendar) {
        Calendar dateCalendar = getCalendarFromString(datePattern, date);

        if (dateCalendar != null) {
            // A positive value means the date falls on a later day than the reference and gives
            // j_plus. The same calendar day gives 0, and so null.
            long day = DateHelper.getDayDifference(dateCalendar.getTimeInMillis(), referenceCalendar.getTimeInMillis());
            if (day > 0) {
                return context.getString(R.string.j_plus, Math.abs(day));
            } else if (day < 0) {
                return context.getString(R.string.j_minus, Math.abs(day));
            }
        }

        return null;
    }
}
