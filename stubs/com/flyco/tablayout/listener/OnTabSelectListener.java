// Stand-in for FlycoTabLayout's OnTabSelectListener (com.flyco.tablayout.listener), a library no
// registry serves.
package com.flyco.tablayout.listener;

/**
 * Hears a tab being selected, or selected again.
 */
public interface OnTabSelectListener {

    void onTabSelect(int position);

    void onTabReselect(int position);
}
