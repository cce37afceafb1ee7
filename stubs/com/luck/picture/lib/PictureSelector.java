// Stand-in for PictureSelector's com.luck.picture.lib.PictureSelector (no registry serves it):
// opens the system camera or gallery for the Activity or support Fragment it was created for, and
// reads what they handed back as LocalMedia.
package com.luck.picture.lib;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.Fragment;

import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

public final class PictureSelector {

    /** Where the camera was last asked to write its picture (the system camera hands back no address). */
    static Uri cameraOutput;

    private final Activity activity;
    private final Fragment fragment;

    private PictureSelector(Activity activity, Fragment fragment) {
        this.activity = activity;
        this.fragment = fragment;
    }

    /**
     * The result comes back to activity.onActivityResult.
     */
    public static PictureSelector create(Activity activity) {
        return new PictureSelector(activity, null);
    }

    /**
     * The result comes back to fragment.onActivityResult.
     */
    public static PictureSelector create(Fragment fragment) {
        return new PictureSelector(null, fragment);
    }

    /**
     * Takes a picture or records a video (mimeType from PictureMimeType) with the system camera.
     */
    public PictureSelectionModel openCamera(int mimeType) {
        return new PictureSelectionModel(this, mimeType, true);
    }

    /**
     * Picks pictures or videos (mimeType from PictureMimeType) with the system gallery.
     */
    public PictureSelectionModel openGallery(int mimeType) {
        return new PictureSelectionModel(this, mimeType, false);
    }

    /**
     * What the camera or gallery handed back to onActivityResult, one LocalMedia a picture or
     * video: the gallery's picks, else the picture the camera wrote.
     */
    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        List<LocalMedia> result = new ArrayList<LocalMedia>();
        ClipData clip = data == null ? null : data.getClipData();
        for (int i = 0; clip != null && i < clip.getItemCount(); i++) {
            result.add(new LocalMedia(clip.getItemAt(i).getUri().toString()));
        }
        // With null data this still yields the camera's entry, and clears it, so a second call
        // gives an empty list; PictureSelector reads its list from the intent every time.
        Uri single = data != null && data.getData() != null ? data.getData() : cameraOutput;
        cameraOutput = null;
        if (result.isEmpty() && single != null) {
            result.add(new LocalMedia(single.toString()));
        }
        return result;
    }

    Context context() {
        return fragment != null ? fragment.getActivity() : activity;
    }

    void startActivityForResult(Intent intent, int requestCode) {
        if (fragment != null) {
            fragment.startActivityForResult(intent, requestCode);
        } else {
            activity.startActivityForResult(intent, requestCode);
        }
    }
}
