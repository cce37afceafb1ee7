// Stand-in for the Banner library's ImageLoaderInterface (com.youth.banner.loader), a library no
// registry serves.
package com.youth.banner.loader;

import android.content.Context;
import android.view.View;

/**
 * Makes the view of one banner page and shows an image (whatever the banner was given for it) in it.
 */
public interface ImageLoaderInterface<T extends View> {

    void displayImage(Context context, Object path, T imageView);

    T createImageView(Context context);
}
