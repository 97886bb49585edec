/*
 * Both maskers keep a few characters at each end and replace the rest with stars through one
 * helper.
 */
package com.zentaria.ipebg.ndasign.utils;

/**
 * Hides the middle of personal numbers on screen.
 */
public class DataMaskUtils {

    private static String mask(String s, int head, int tail) {
        // Null, and any string of head + tail characters or fewer, comes back unchanged, since
        // nothing would be left to hide.
        if (s == null || s.length() <= head + tail) {
            return s;
        }
        StringBuilder sb = new StringBuilder(s.substring(0, head));
        for (int i = head; i < s.length() - tail; i++) {
            sb.append('*');
        }
        // For example, mask("12345678901", 3, 4) keeps 123 and 8901 and stars the four between,
        // giving 123****8901.
        return sb.append(s.substring(s.length() - tail)).toString();
    }

    public static String maskMobile(String mobile) {
        return mask(mobile, 3, 4);
    }

    public static String maskCertNo(String certNo) {
        return mask(certNo, 4, 4);
    }
}
