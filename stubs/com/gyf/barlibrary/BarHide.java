// Stand-in for ImmersionBar's BarHide (com.gyf.barlibrary), a library no registry serves; only the
// value this app uses.
package com.gyf.barlibrary;

/**
 * Which system bars {@link ImmersionBar#hideBar(BarHide)} hides.
 */
public enum BarHide {
    /** Both the status bar and the navigation bar. */
    FLAG_HIDE_BAR
}
