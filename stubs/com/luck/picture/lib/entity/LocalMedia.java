// Stand-in for PictureSelector's com.luck.picture.lib.entity.LocalMedia (no registry serves
// PictureSelector): one picked picture or video. The app only keeps lists of them and hands them
// back to PictureSelectionModel.selectionMedia; it reads no member of them.
package com.luck.picture.lib.entity;

public class LocalMedia {
}
