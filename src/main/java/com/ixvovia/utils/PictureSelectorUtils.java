/*
 * Opens the PictureSelector image or video picker from an Activity or support Fragment with a
 * mostly fixed set of options. Only the picker kind, selection count, camera button, cropping,
 * crop shape, 1:1 ratio and preselected media come from the caller. The picked media returns to
 * the caller's onActivityResult.
 */
package com.ixvovia.utils;

import android.app.Activity;
import android.support.v4.app.Fragment;

import com.luck.picture.lib.PictureSelectionModel;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.ixvovia.R;

import java.util.List;

public class PictureSelectorUtils {

    /**
     * @param context          Activity 或 Fragment
     * @param SelectNum        最多可选多少图片
     * @param isCamera         是否使用相机按钮
     * @param enableCrop       是否开启裁剪功能
     * @param isWithAspectRatio 是否设置1:1裁剪比例
     * @param circleDimmedLayer 是否圆形裁剪
     */

    public static void openPictureSelector(Object context, List<LocalMedia> selectList, boolean isOpenCamera, boolean isOpenGallery, boolean isOpenVideo,int SelectNum, boolean isCamera, boolean enableCrop, boolean circleDimmedLayer , boolean isWithAspectRatio){
        // Stays null when context is neither an Activity nor a support Fragment, and the open
        // calls below need it.
        PictureSelector pictureSelector = null;
        if (context instanceof Activity){
            pictureSelector = PictureSelector.create((Activity) context);
        }else if (context instanceof Fragment){
            pictureSelector = PictureSelector.create((Fragment) context);
        }
        PictureSelectionModel pictureSelectionModel = null;
        // The three flags are checked in order, and a later true one replaces the earlier model,
        // so with both gallery and video set the video gallery opens. At least one flag must be
        // true, since the chain below uses the model.
        if (isOpenCamera){  // 开启相机：true
            pictureSelectionModel = pictureSelector.openCamera(PictureMimeType.ofImage());
        }
        if (isOpenGallery){ // 开启相册：true
            pictureSelectionModel = pictureSelector.openGallery(PictureMimeType.ofImage());
        }
        if (isOpenVideo){   // 开启视频：true
            pictureSelectionModel = pictureSelector.openGallery(PictureMimeType.ofVideo());
        }
        // Only SelectNum, isCamera and enableCrop vary in this chain; every other option here is
        // the same for all calls.
        pictureSelectionModel.theme(R.style.picture_default_style)
                .maxSelectNum(SelectNum) // 最多选择图片多少张
                .minSelectNum(1)    //最少选择照片数量
                .imageSpanCount(4)
                .selectionMode(2)
                .previewImage(true)
                .isCamera(isCamera)
                .imageFormat(".png")
                .isZoomAnim(true)
                .enableCrop(enableCrop)// 是否裁剪
                .compress(true)
                .synOrAsy(true) //同步true或异步false 压缩
                .minimumCompressSize(200)   // 小于200kb的图片不压缩
                .glideOverride(160,160)
                .previewVideo(false)    //是否可预览视频
                .recordVideoSecond(15)  //录制视频秒数
                .videoMaxSecond(15)     //显示多少秒以内的视频
                .videoQuality(1);    //视频录制质量 0 or 1
        // The 1:1 ratio is applied only on request; otherwise no ratio is set here.
        if (isWithAspectRatio) {
            pictureSelectionModel.withAspectRatio(1, 1);    //裁剪比例 1:1
        }
        pictureSelectionModel.isGif(false)
                .freeStyleCropEnabled(true) //裁剪框是否可拖拽
                .circleDimmedLayer(circleDimmedLayer)   //圆形裁剪
                .showCropFrame(true)    //是否显示裁剪边框
                .previewEggs(false)    //预览图片时 是否增强左右滑动图片体验（图片滑动一半即可看到上一张是否选中）
                .showCropGrid(false)
                .selectionMedia(selectList) // 是否传入已选图片
                .forResult(188);//结果回调onActivityResult code
    }

}
