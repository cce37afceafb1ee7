/*
 * Checks that DecimalFormatUtils.decimal rounds to two decimals, drops trailing zeros ("5.00"
 * gives "5"), and throws NumberFormatException for text that is not a number.
 */
package com.ixvovia.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class DecimalFormatUtilsTest {

    @Test
    public void keepsTwoDecimalsAndDropsTrailingZeros() {
        assertEquals("3.1", DecimalFormatUtils.decimal("3.10"));
        assertEquals("5", DecimalFormatUtils.decimal("5.00"));
        // The third decimal rounds the second up: 2.346 gives 2.35.
        assertEquals("2.35", DecimalFormatUtils.decimal("2.346"));
    }

    @Test(expected = NumberFormatException.class)
    public void refusesText() {
        DecimalFormatUtils.decimal("abc");
    }
}
