// Stand-in for the Banner library's BannerConfig (com.youth.banner), a library no registry serves;
// only the constants this app names.
package com.youth.banner;

/**
 * Values for {@link Banner#setBannerStyle(int)} and {@link Banner#setIndicatorGravity(int)}.
 */
public class BannerConfig {

    /** Banner style: a row of dots, one per page. */
    public static final int CIRCLE_INDICATOR = 1;

    /** Indicator gravity: centred at the bottom. */
    public static final int CENTER = 6;
}
