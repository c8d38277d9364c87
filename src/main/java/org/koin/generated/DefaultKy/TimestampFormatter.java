/*
 * Produces the current time as an ISO-style string with millisecond precision and a zone offset
 * separated by a colon.
 */
package org.koin.generated.DefaultKy;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public abstract class TimestampFormatter {
    public static final Locale RU_LOCALE = new Locale("RU");

    // Formats the current time and turns the zone offset "+hhmm" into "+hh:mm".
    public static String currentTimestamp() {
        Date time = Calendar.getInstance().getTime();
        DateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", RU_LOCALE);
        StringBuilder sb = new StringBuilder(simpleDateFormat.format(time));
        // Pattern Z always ends in four digits, so inserting at length - 2 turns, for example,
        // +0300 into +03:00.
        sb.insert(sb.length() - 2, ":");
        return sb.toString();
    }
}
