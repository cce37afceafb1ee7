// Stand-in for PictureSelector's com.luck.picture.lib.config.PictureMimeType (no registry serves
// PictureSelector): the kinds of media the selector opens the camera or gallery for.
package com.luck.picture.lib.config;

public final class PictureMimeType {

    private static final int TYPE_IMAGE = 1;
    private static final int TYPE_VIDEO = 2;

    private PictureMimeType() {
    }

    public static int ofImage() {
        return TYPE_IMAGE;
    }

    public static int ofVideo() {
        return TYPE_VIDEO;
    }
}
