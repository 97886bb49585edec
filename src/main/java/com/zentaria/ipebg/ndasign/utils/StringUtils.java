/*
 * Emptiness and mobile-number checks; all of them accept null.
 */
package com.zentaria.ipebg.ndasign.utils;

/**
 * String checks.
 */
public class StringUtils {

    public static boolean isEmpty(String s) {
        // A string of only whitespace counts as empty.
        return s == null || s.trim().length() == 0;
    }

    public static boolean isNotEmpty(String s) {
        return !isEmpty(s);
    }

    /**
     * An 11-digit mobile number starting with 1.
     */
    public static boolean isMobile(String s) {
        // matches needs the whole string to fit, so spaces or a leading + fail.
        return s != null && s.matches("1\\d{10}");
    }
}
