// Stand-in for FlycoTabLayout's CustomTabEntity (com.flyco.tablayout.listener), a library no
// registry serves.
package com.flyco.tablayout.listener;

/**
 * One tab: its title and its icons when selected and not.
 */
public interface CustomTabEntity {

    String getTabTitle();

    int getTabSelectedIcon();

    int getTabUnselectedIcon();
}
