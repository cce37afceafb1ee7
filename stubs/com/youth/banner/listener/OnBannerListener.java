// Stand-in for the Banner library's OnBannerListener (com.youth.banner.listener), a library no
// registry serves.
package com.youth.banner.listener;

/**
 * Hears a tap on a banner page; position is the index of its image in the list given to the banner.
 */
public interface OnBannerListener {

    void OnBannerClick(int position);
}
