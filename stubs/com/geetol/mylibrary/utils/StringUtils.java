/*
 * Stand-in for the maker's SDK string helpers (com.geetol.mylibrary.utils), which no registry
 * serves. Holds the empty checks the app calls.
 */
package com.geetol.mylibrary.utils;

public class StringUtils {

    /** Null or "" counts as empty. */
    public static boolean isEmpty(String s) {
        return s == null || s.length() == 0;
    }

    public static boolean isNotEmpty(String s) {
        return !isEmpty(s);
    }
}
