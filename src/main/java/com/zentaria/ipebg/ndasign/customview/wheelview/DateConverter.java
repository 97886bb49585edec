/*
 * Converts between Date and yyyy-MM-dd text. Null passes through as null, and text that does not
 * parse also becomes null.
 */
package com.zentaria.ipebg.ndasign.customview.wheelview;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Dates as the wheel view stores them: yyyy-MM-dd.
 */
public class DateConverter {

    public static Date stringToDate(String s) {
        try {
            // A new formatter is built on each call because SimpleDateFormat is not thread-safe.
            // It is lenient, so a month of 13 rolls into the next year.
            return s == null ? null : new SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(s);
        } catch (ParseException e) {
            return null;
        }
    }

    public static String dateToString(Date date) {
        return date == null ? null : new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(date);
    }
}
