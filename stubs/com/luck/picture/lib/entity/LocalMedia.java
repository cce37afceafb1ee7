// Stand-in for PictureSelector's com.luck.picture.lib.entity.LocalMedia (no registry serves
// PictureSelector): one picked picture or video, named by the content address the camera or
// gallery handed back (getPath; ContentResolver.openInputStream reads it).
package com.luck.picture.lib.entity;

public class LocalMedia {

    private final String path;

    public LocalMedia(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }
}
