package com.ixvovia.utils;

public class StringUtils {

    /**
     * null counts as empty, as does a sequence of length 0.
     */
    public static boolean isEmpty(CharSequence s) {
        return s == null || s.length() == 0;
    }

    /**
     * null becomes "", so it can be shown as text.
     */
    public static String null2Length0(String s) {
        return s == null ? "" : s;
    }
}
