/*
 * Static helpers for trigger dates. One turns a single Date into a seven-field cron expression
 * that names that exact moment, and the other formats a Date as long date and time text in the
 * default locale. Both read the JVM default time zone through Calendar or DateFormat.
 */
package com.ralnoro.lsaf.svcs.scheduler.client;

import java.text.DateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public final class TriggerUtil {

    final static String EXPRESSION_DELIMITER = " ";
    final static String UNSPECIFIED_VALUE = "?";

    private TriggerUtil() {
    }

    /**
     * Builds seconds, minutes, hours, day of month, month, day of week and year. For a time of
     * 14:05:09 on day 3 of Calendar month 6, the output begins "9 5 14 3 7 ? " and then the year
     * followed by a trailing space.
     */
    public static String convertToCronExpression(Date d) {

        // Uses the default time zone, so the same instant can yield different fields on hosts with
        // other zone settings; a null date throws at setTime.
        Calendar cal = Calendar.getInstance();
        cal.setTime(d);

        int seconds = cal.get(Calendar.SECOND);
        int minutes = cal.get(Calendar.MINUTE);
        int hours = cal.get(Calendar.HOUR_OF_DAY);
        int dayOfMonth = cal.get(Calendar.DATE);
        // Calendar months are zero-based, cron months start at 1
        int month = cal.get(Calendar.MONTH) + 1;
        int year = cal.get(Calendar.YEAR);

        // Fields are joined with a single space, and the delimiter is appended after the year too,
        // so the result ends with a space.
        StringBuffer exp = new StringBuffer();
        exp.append(seconds).append(EXPRESSION_DELIMITER);
        exp.append(minutes).append(EXPRESSION_DELIMITER);
        exp.append(hours).append(EXPRESSION_DELIMITER);
        exp.append(dayOfMonth).append(EXPRESSION_DELIMITER);
        exp.append(month).append(EXPRESSION_DELIMITER);

        // day of week is unspecified
        exp.append(UNSPECIFIED_VALUE).append(EXPRESSION_DELIMITER);

        exp.append(year).append(EXPRESSION_DELIMITER);

        return exp.toString();
    }

    /**
     * Formats with LONG styles for both date and time in the default locale, so the text varies
     * with host locale and zone settings.
     */
    public static String printDateTimeCurrentLocale(Date date) {

        Locale currentLocale = Locale.getDefault();
        DateFormat formatter;
        formatter = DateFormat.getDateTimeInstance(DateFormat.LONG, DateFormat.LONG, currentLocale);

        String result = formatter.format(date);

        return result;

    }
}
