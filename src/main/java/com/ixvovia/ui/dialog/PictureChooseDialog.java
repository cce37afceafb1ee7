/*
 * Offers a bottom-sheet choice between camera and photo album, then hands off to
 * PictureSelectorUtils.openPictureSelector and closes. The selector call uses the options given to
 * the full constructor. Only that constructor fills activity, selectList, SelectNum and the three
 * boolean options; the shorter constructors leave them null, 0 and false.
 */
package com.ixvovia.ui.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.luck.picture.lib.entity.LocalMedia;
import com.ixvovia.R;
import com.ixvovia.base.dialog.IBaseDialog;
import com.ixvovia.utils.PictureSelectorUtils;

import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;

public class PictureChooseDialog extends IBaseDialog {

    protected Context mContext;


    @BindView(R.id.camera_tv)
    TextView cameraTv;

    @BindView(R.id.photo_tv)
    TextView photoTv;

    @BindView(R.id.cancel_tv)
    TextView cancelTv;
    List<LocalMedia> selectList;
    Object activity;
    private int SelectNum;
    private boolean enableCrop;
    private boolean circleDimmedLayer;
    private boolean isWithAspectRatio;


    public PictureChooseDialog(Context context) {
        super(context);
    }

    public PictureChooseDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    /**
     * activity is kept as Object and passed straight through to the picture selector.
     */
    public PictureChooseDialog(Context context, int themeResId, Object activity, List<LocalMedia> selectList, int SelectNum, boolean enableCrop, boolean circleDimmedLayer, boolean isWithAspectRatio) {
        super(context, themeResId);
        mContext = context;
        this.selectList = selectList;
        this.SelectNum = SelectNum;
        this.enableCrop = enableCrop;
        this.circleDimmedLayer = circleDimmedLayer;
        this.isWithAspectRatio = isWithAspectRatio;
        this.activity = activity;
    }


    @Override
    public int getLayoutResId() {
        return R.layout.dialog_picture_choose;
    }

    @Override
    public void initView() {
        gravityResid = Gravity.BOTTOM;
        // Sets inherited options: bottom gravity, plus the animation flag and its style resource.
        animationsResidABoolean = true;
        animationsResid = R.style.Custom_Dialog_Animation;
        Cancelable = true;
        CanceledOutside = true;

    }


    @OnClick({R.id.cancel_tv, R.id.camera_tv, R.id.photo_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cancel_tv:
                dismiss();
                break;
            case R.id.camera_tv:
                // The camera and album calls differ only in the third and fourth arguments, which
                // are swapped; every other argument is the same stored option.
                PictureSelectorUtils.openPictureSelector(activity, selectList, true, false, false, SelectNum, false, enableCrop, circleDimmedLayer, isWithAspectRatio);
                // The dialog closes right after the selector is opened; no result is handled in
                // this class.
                dismiss();
                break;
            case R.id.photo_tv:
                PictureSelectorUtils.openPictureSelector(activity, selectList, false, true, false, SelectNum, false, enableCrop, circleDimmedLayer, isWithAspectRatio);
                dismiss();
                break;
            default:
                break;
        }
    }
}
