package com.garritec.util

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

object DateUtilsKotlin {

    /**
     * Returns converted date in milli seconds.
     * Note default date pattern is "MM/dd/yyyy hh:mm:ss a"
     *
     * @param inputDate  Convert date.
     * @param pattern    Input date format patter, (ex: MM/dd/yyyy hh:mm:ss a, default).
     * @return Return Date in milli seconds.
     */

    fun getTimeInMilliSeconds(inputDate: String, pattern: String  = "MM/dd/yyyy hh:mm:ss a"): Long {
        try {
            // Locale.US keeps AM/PM markers and digits parseable regardless of device language.
            val sdf = SimpleDateFormat(pattern, Locale.US)
            val date = sdf.parse(inputDate)
            // 0 is returned both for a failed parse and for the epoch itself, so callers cannot
            // tell them apart.
            return date?.time ?: 0
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return 0
    }

    fun convertDateFormat(date: String, sourceFormat: String, targetFormat: String) : String {
        try {
            val sdf = SimpleDateFormat(sourceFormat, Locale.US)
            val newSDF = SimpleDateFormat(targetFormat, Locale.US)
            val newDate = sdf.parse(date)
            // An unparseable input yields an empty string, never an exception.
            return newDate?.let { newSDF.format(it) } ?: ""
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return ""
    }

    fun getFormattedStringFromTimeStamp(timeStamp: Long, outputFormat:String = "MM/dd/yyyy hh:mm:ss a"): String{
        return try {
            val calendar = Calendar.getInstance()
            calendar.timeInMillis = timeStamp
            val sdf = SimpleDateFormat(outputFormat, Locale.US)
            sdf.format(calendar.time)
        }catch (ignore:Throwable){
            ignore.printStackTrace()
            ""
        }
    }

    fun getTimeStampsListInDateRange(startDate: String, endDate: String, inputFormat:String = "MM/dd/yyyy hh:mm:ss a"): List<Long> {
        val timeStampList = mutableListOf<Long>()
        val calendar = Calendar.getInstance()
        // An unparseable start date falls back to epoch 0, and an unparseable end date means only
        // the start is returned.
        calendar.time = Date(getTimeInMilliSeconds(startDate, inputFormat))
        val endDateL = getTimeInMilliSeconds(endDate, inputFormat)
        timeStampList.add(calendar.timeInMillis)
        // Steps one calendar day at a time and adds the first step at or past the end, so the last
        // entry can exceed endDate; a start after the end yields just the start.
        while (calendar.timeInMillis < endDateL){
            calendar.add(Calendar.DATE, 1)
            timeStampList.add(calendar.timeInMillis)
        }
        return timeStampList
    }

    /**
     * Compares two dates parsed with the given pattern.
     *
     * @param inputDate1 First input date value.
     * @param inputDate2 Second input date value.
     * @return Return int value 1, 0 or -1.
     */
    fun compareDate(inputDate1: String, inputDate2: String, pattern: String): Int {
        // Unparseable dates count as 0, so they compare as equal to each other and earlier than
        // any valid date.
        return getTimeInMilliSeconds(inputDate1, pattern).compareTo(getTimeInMilliSeconds(inputDate2, pattern))
    }

    fun formatSecondsToTime(seconds:Long?): String?{
        if(seconds != null) {
            val hours = TimeUnit.SECONDS.toHours(seconds)
            // Example: 3725 seconds gives 1 hour, 2 minutes, 5 seconds, formatted "01:02:05"; 125
            // seconds gives "02:05".
            val minutes = TimeUnit.SECONDS.toMinutes(seconds) % 60
            val sec = seconds % 60
            return if (hours > 0)
                String.format(Locale.US, "%02d:%02d:%02d", hours, minutes, sec)
            else
                String.format(Locale.US, "%02d:%02d", minutes, sec)
        }
        // Null input yields an empty string despite the nullable return type.
        return ""
    }
}
