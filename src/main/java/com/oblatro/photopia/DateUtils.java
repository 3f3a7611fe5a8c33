package com.oblatro.photopia;

import android.annotation.SuppressLint;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Date helpers for "yyyy/MM/dd HH:mm:ss" strings; a date-only "yyyy/MM/dd" is accepted too.
 */
@SuppressLint("SimpleDateFormat")
public class DateUtils {

    private static final String DATE_TIME = "yyyy/MM/dd HH:mm:ss";
    private static final String DATE = "yyyy/MM/dd";
    private static final long DAY_MILLIS = 24L * 60 * 60 * 1000;

    /**
     * Negative, zero or positive as the first date is before, equal to or after the second; throws
     * IllegalArgumentException when either cannot be read.
     */
    public static int compareDates(String first, String second) {
        // Each text is tried with date and time first, then as a date only.
        Date a = parse(first);
        Date b = parse(second);
        if (a == null || b == null) {
            // Throws instead of returning 0, so an unreadable date never counts as equal.
            throw new IllegalArgumentException("Unreadable date: " + (a == null ? first : second));
        }
        return a.compareTo(b);
    }

    /**
     * Rewrites the date in the given pattern; "" when the date cannot be read.
     */
    public static String convertDateFormat(String date, String pattern) {
        Date parsed = parse(date);
        // The formatter uses the default time zone and locale, the same as parsing.
        return parsed == null ? "" : new SimpleDateFormat(pattern).format(parsed);
    }

    /**
     * Null when the text does not match the pattern.
     */
    public static Date parseDate(String date, String pattern) {
        if (date == null) {
            return null;
        }
        try {
            // A new formatter on each call, since SimpleDateFormat is not safe to share across
            // threads.
            SimpleDateFormat format = new SimpleDateFormat(pattern);
            // Not lenient: an out-of-range field such as month 13 fails instead of rolling into
            // the next year.
            format.setLenient(false);
            return format.parse(date);
        } catch (ParseException e) {
            return null;
        }
    }

    /**
     * True when more than the given number of days have passed since the date.
     */
    public static boolean isOlderThanDays(Date date, int days) {
        // DAY_MILLIS is long, so days times DAY_MILLIS cannot overflow int. Exactly the given
        // number of days gives false.
        return System.currentTimeMillis() - date.getTime() > days * DAY_MILLIS;
    }

    /**
     * Now, as "yyyy/MM/dd HH:mm:ss".
     */
    public static String nowString() {
        return new SimpleDateFormat(DATE_TIME).format(new Date());
    }

    /**
     * Whole days from the second date to the first; 0 when either cannot be read.
     */
    public static int daysBetweenStrings(String first, String second) {
        Date a = parse(first);
        Date b = parse(second);
        if (a == null || b == null) {
            return 0;
        }
        // Division truncates toward zero: 36 hours gives 1, and minus 36 hours gives -1.
        return (int) ((a.getTime() - b.getTime()) / DAY_MILLIS);
    }

    /**
     * Whole days from the second date to the first.
     */
    public static long dayDifference(Date first, Date second) {
        return (first.getTime() - second.getTime()) / DAY_MILLIS;
    }

    private static Date parse(String date) {
        Date parsed = parseDate(date, DATE_TIME);
        // The full pattern goes first, as the date-only pattern would also read the start of a
        // date-time text and drop the time.
        return parsed != null ? parsed : parseDate(date, DATE);
    }
}
