/*
 * Accepts a string and does nothing with it.
 */
package com.fn.adsdk.util;

public class NoOp {
    public static final void noop(String text) {
    }
}
