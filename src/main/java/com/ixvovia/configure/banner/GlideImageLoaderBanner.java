/*
 * Lets the banner library draw each page with Glide: displayImage loads path, whatever its type,
 * into the given ImageView under that context.
 */
package com.ixvovia.configure.banner;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.youth.banner.loader.ImageLoader;

/**
 * Loads a banner's images (URLs) with Glide.
 */
public class GlideImageLoaderBanner extends ImageLoader {

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        Glide.with(context).load(path).into(imageView);
    }
}
