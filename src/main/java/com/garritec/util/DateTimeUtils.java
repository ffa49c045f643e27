/*
 * Date and time helpers built on SimpleDateFormat and Calendar. They parse formatted strings into
 * epoch milliseconds, reformat strings, read the current time and check timer values. Each call
 * builds its own formatter, so no formatter state is shared, and parse failures are printed and
 * replaced by 0L or an empty string.
 */
package com.garritec.util;

import android.content.Context;

import com.garritec.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class DateTimeUtils {

    /**
     * Formats the instant with an EST-zoned, second-precision pattern and parses it back with the
     * same formatter. The pattern has no millisecond field, so the milliseconds are lost in the
     * round trip. Returns 0 if parsing fails.
     */
    private static long localToGMT(long expiryTime) {
        SimpleDateFormat simpleDateFormat =
                new SimpleDateFormat("MM/dd/yyyy hh:mm:ss a", Locale.US);
        simpleDateFormat.setTimeZone(TimeZone.getTimeZone("EST"));
        String dateString = simpleDateFormat.format(expiryTime);
        Long output;
        try {
            output = simpleDateFormat.parse(dateString).getTime();
        } catch (ParseException ex) {
            ex.printStackTrace();
            output = 0L;
        }
        return output;
    }

    /**
     * Both arguments go through the same truncation, so this is a strict comparison at one-second
     * precision. It is true only when the expiration is later, and false when both fall in the
     * same second.
     */
    public static boolean isNotExpired(Long registrationDate, Long expirationDate) {
        long currentDate = localToGMT(registrationDate);
        return localToGMT(expirationDate) > currentDate;
    }

    public static Long convertStringToDate(String currentDate, String dateFormat) {
        SimpleDateFormat printFormat = new SimpleDateFormat(dateFormat, Locale.US);
        Date date;
        try {
            date = printFormat.parse(currentDate);
            Calendar c = Calendar.getInstance();
            c.setTime(date);
            // Adds three calendar days in the device's default time zone, e.g. "01/30/2020" with
            // "MM/dd/yyyy" gives midnight on Feb 2, 2020. Text that does not parse returns 0.
            c.add(Calendar.DATE, 3);
            return c.getTimeInMillis();

        } catch (ParseException e) {
            e.printStackTrace();
        }
        return 0L;
    }

    /**
     * Method to convert a date to another format
     *
     * @param date actual date
     * @return Formatted date ex: 02/04/2020 08:53:21 AM as Feb 04, 2020
     */
    public static String displayMonthDateYearDateTimeFormat(String date) {
        SimpleDateFormat input = new SimpleDateFormat("MM/dd/yyyy hh:mm:ss a", Locale.US);
        SimpleDateFormat output = new SimpleDateFormat("MMM dd, yyyy", Locale.US);
        try {
            Date oneWayTripDate = input.parse(date);
            if (oneWayTripDate != null) {
                return output.format(oneWayTripDate);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    public static String convertDateFormat(String date, String currentFormat, String destinationFormat) {

        try {
            // The parser reads the input as New York time, but the output formatter keeps the
            // default zone, so the result shifts by the gap between them. For example, 10:00 in
            // New York in winter shows as 15:00 on a device set to UTC.
            Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("America/New_York"));
            SimpleDateFormat format = new SimpleDateFormat(currentFormat,Locale.US);
            format.setCalendar(calendar);
            Date dateObj = format.parse(date);
            if(dateObj != null) {
                calendar.setTime(dateObj);
            }
            Date time = calendar.getTime();
            SimpleDateFormat sdf = new SimpleDateFormat(destinationFormat,Locale.US);

            return sdf.format(time);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return "";
    }

    public static String getCurrentDateFormat(String format, String timeZone) {
        TimeZone outputTimeZone = TimeZone.getTimeZone(timeZone);
        SimpleDateFormat outputDateFormat = new SimpleDateFormat(format,Locale.US);
        outputDateFormat.setTimeZone(outputTimeZone);
        return outputDateFormat.format(new Date());
    }

    /**
     * The current time in milliseconds, read from a GMT calendar.
     */
    public static long getCurrentGMTTimeInMilliSeconds() {
        return Calendar.getInstance(TimeZone.getTimeZone("GMT")).getTimeInMillis();
    }

    public static String getTimeStatsForLecture(Context context, int totalTime, int currentTime,
                                                boolean isTablet) {
        // Seconds are multiplied by 1000L so the product is a long and cannot overflow int. The
        // current time fills the first slot of the format string and the total fills the second.
        return context.getResources().getString(R.string.lecture_time_stats_format,
                CommonUtils.setTimeInFormat(null, isTablet,
                        currentTime * 1000L, false),
                CommonUtils.setTimeInFormat(null, isTablet,
                        totalTime * 1000L, false));
    }

    public static boolean isTimerLessThan5Min(long secondsRemaining) {
        // Any full hour gives false; otherwise the leftover minutes decide. 299 seconds gives 4
        // minutes and true, while 300 gives 5 and false. Negative input divides toward zero and
        // also returns true.
        final long HOURS = secondsRemaining / 3600;
        int hours = (int) HOURS;
        if (hours > 0) return false;
        final long MINUTES = secondsRemaining % 3600 / 60;
        int minutes = (int) MINUTES;
        return minutes < 5;
    }

    /**
     * This method returns milliseconds from a formatted date time Ex: 02/04/2020 12:41:43 PM
     * @param formattedTime date time in MM/dd/yyyy hh:mm:ss a format
     * @return time in milliseconds
     */
    public static long getTimeInMilliSeconds(String formattedTime) {
        try {
            SimpleDateFormat inputSdf = new SimpleDateFormat("MM/dd/yyyy hh:mm:ss a", Locale.US);
            // Parses in the device's default time zone, unlike convertDateToMilliseconds, which
            // uses EST.
            Date inputDate = inputSdf.parse(formattedTime);
            if (inputDate != null) {
                return inputDate.getTime();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0L;
    }

    public static long convertDateToMilliseconds(String dateString, long previousTimeInMillis) {
        try {
            // Uses a 24-hour pattern in EST and adds previousTimeInMillis as an offset, so
            // "02/04/2020 13:00:00" with 500 gives that instant plus 500 ms. A parse failure
            // returns 0, not the offset.
            final String DATE_FORMAT_TIMESTAMP = "MM/dd/yyyy HH:mm:ss";
            SimpleDateFormat format = new SimpleDateFormat(DATE_FORMAT_TIMESTAMP,Locale.US);
            format.setTimeZone(TimeZone.getTimeZone("EST"));
            Date date = format.parse(dateString);
            return date.getTime() + previousTimeInMillis;
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return 0L;
    }
}
