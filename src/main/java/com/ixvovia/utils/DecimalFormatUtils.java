/*
 * Parses a numeric string and prints it with at most two decimals, so "3.10" becomes "3.1".
 */
package com.ixvovia.utils;

import java.text.DecimalFormat;

public class DecimalFormatUtils {
    public static String decimal(String number){

        double dd = new Double(number);

        DecimalFormat df = new DecimalFormat("0.##");
        return df.format(dd)+"";
    }
}
