/*
 * Base activity for MVP screens. beforeInitView runs the subclass's initInject, then looks up the
 * shared status views, attaches the injected presenter and reads the stored login token into
 * loginBean; getActivityComponent supplies a Dagger component for this activity for that
 * injection. The IBaseView callbacks a presenter triggers are routed to EmptyView states, the two
 * loading overlays, ResultConstants error handling or one reused Toast. onDestroy detaches the
 * presenter before the superclass teardown. VersionUpgrade drives the AllenVersionChecker library
 * with custom prompt, progress and failure dialogs for the release held in versionUpgradeBean,
 * which must be set before it is called.
 */
package com.ixvovia.base.mvp;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.allenliu.versionchecklib.callback.OnCancelListener;
import com.allenliu.versionchecklib.core.http.HttpParams;
import com.allenliu.versionchecklib.v2.AllenVersionChecker;
import com.allenliu.versionchecklib.v2.builder.DownloadBuilder;
import com.allenliu.versionchecklib.v2.builder.NotificationBuilder;
import com.allenliu.versionchecklib.v2.builder.UIData;
import com.allenliu.versionchecklib.v2.callback.CustomDownloadFailedListener;
import com.allenliu.versionchecklib.v2.callback.CustomDownloadingDialogListener;
import com.allenliu.versionchecklib.v2.callback.CustomVersionDialogListener;
import com.allenliu.versionchecklib.v2.callback.ForceUpdateListener;
import com.allenliu.versionchecklib.v2.ui.UIActivity;
import com.ixvovia.R;
import com.ixvovia.base.BaseActivity;
import com.ixvovia.bean.LoginBean;
import com.ixvovia.bean.VersionUpgradeBean;
import com.ixvovia.dagger.DataManager;
import com.ixvovia.dagger.di.component.ActivityComponent;
import com.ixvovia.dagger.di.component.DaggerActivityComponent;
import com.ixvovia.dagger.di.module.ActivityModule;
import com.ixvovia.ui.dialog.VersionUpgradeDialog;
import com.ixvovia.ui.main.activity.LoginActivity;
import com.ixvovia.utils.ActivityUtils;
import com.ixvovia.utils.AppUtils;
import com.ixvovia.utils.LogUtils;
import com.ixvovia.utils.SPUtils;
import com.ixvovia.utils.StringUtils;
import com.ixvovia.utils.Utils;
import com.ixvovia.utils.constant.ResultConstants;
import com.ixvovia.widget.emptyview.EmptyView;

import javax.inject.Inject;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

/**
 * @Description: base MVPActivity基类
 */
public abstract class BaseMvpActivity<T extends IPresenter> extends BaseActivity implements IBaseView{

    /**
     * Set by Dagger only when initInject injects this activity; if it does not, the field stays
     * null, which is why each presenter call below checks for null first.
     */
    @Inject
    public T mPresenter;
    /**
     * Injected in the same pass as mPresenter so subclasses can reach the data layer.
     */
    @Inject
    protected DataManager mDataManager;

    /**
     * Looked up by id in beforeInitView and null when the layout has no such view, so each status
     * callback checks for null and then does nothing.
     */
    protected EmptyView emptyView;
    protected LinearLayout gifImageViewLl;//gif加载
    protected LinearLayout loadingViewImagLl;//非gif加载
    /**
     * Snapshot of the login state built from the saved token; it is rebuilt only in beforeInitView
     * and on the updata_loginbean event, not whenever the saved token changes.
     */
    protected LoginBean loginBean;

    protected abstract void initInject();

    /**
     * Builds a new component on each call, joining the app-wide component from Utils with an
     * ActivityModule for this activity.
     */
    protected ActivityComponent getActivityComponent() {
        return DaggerActivityComponent.builder()
                .appComponent(Utils.getAppComponent())
                .activityModule(getActivityModule())
                .build();
    }

    /**
     * Overridable so a subclass can give getActivityComponent a different module.
     */
    protected ActivityModule getActivityModule() {
        return new ActivityModule(this);
    }

    /**
     * Order matters: initInject must run before the mPresenter null check, or attachView would be
     * skipped. findViewById returns null until the content view is set, so the layout must already
     * be in place here.
     */
    @Override
    public void beforeInitView() {
        super.beforeInitView();
        initInject();

        emptyView = findViewById(R.id.empty_view);
        gifImageViewLl = findViewById(R.id.gifImageView_ll);
        loadingViewImagLl = findViewById(R.id.loading_view_imag_ll);
        if (mPresenter != null ) {
            mPresenter.attachView(this);
        }

        getLoginBean();

    }

    /**
     * Any non-empty saved token counts as logged in; a missing token falls back to the empty
     * default and counts as logged out. The token is read from SPUtils a second time to store it.
     */
    private void getLoginBean() {
        loginBean = new LoginBean();
        if (StringUtils.isEmpty(SPUtils.get("token", ""))) {
            loginBean.setLogin(false);
        } else {
            loginBean.setLogin(true);
        }
        loginBean.setToken(SPUtils.get("token", ""));
    }

    /**
     * Runs on the main thread for every event posted with tag updata_loginbean; the String payload
     * is ignored and the saved token is simply read again.
     */
    @Subscriber(tag = "updata_loginbean", mode = ThreadMode.MAIN)
    public void updataLoginBean(String string) {
        LogUtils.d(TAG+"——更新——");
        getLoginBean();
    }

    /**
     * 获取登录状态
     */
    public boolean setLogin() {
        // Despite its name this only checks state: it returns true when a token exists and isLogin
        // is set, otherwise it opens LoginActivity with a fade and returns false. Because
        // getLoginBean derives isLogin from the same token, the second branch differs only if
        // loginBean was altered after it was built.
        if (StringUtils.isEmpty(loginBean.getToken())) {
            ActivityUtils.startActivityFade(this, LoginActivity.class);
            return false;
        }

        if (loginBean.isLogin()) {
            return true;
        } else {
            ActivityUtils.startActivityFade(this, LoginActivity.class);
            return false;
        }
    }

    @Override
    protected void onDestroy() {
        // Undoes the attachView from beforeInitView before the superclass teardown runs.
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        super.onDestroy();
        if (toast!=null){
            toast = null;
        }
    }

    @Override
    public void onShowError(int errorCode, String msg) {
        // Every error code and message goes to the shared ResultConstants handler, with this
        // activity as the context.
        ResultConstants.getInstance().disposeResult(this, errorCode, msg);
    }

    @Override
    public void onShowErrorEmptyView(int errorCode, String msg) {
        if (emptyView != null) {
            ResultConstants.getInstance().disposeResultAndView(this, errorCode, msg, emptyView);
        }
    }

    @Override
    public void onShowLoading() {
        if (emptyView != null) {
            emptyView.showLoading();
        }
    }

    @Override
    public void onShowLoadingContent() {
        if (gifImageViewLl != null) {
            gifImageViewLl.setVisibility(View.VISIBLE);
        }
        if (loadingViewImagLl != null) {
            loadingViewImagLl.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onHideLoadingContent() {
        if (gifImageViewLl != null) {
            gifImageViewLl.setVisibility(View.GONE);
        }
        if (loadingViewImagLl != null) {
            loadingViewImagLl.setVisibility(View.GONE);
        }
    }

    @Override
    public void onShowEmpty() {
        if (emptyView != null) {
            emptyView.showEmpty();
        }
    }

    @Override
    public void onShowNoNetwork() {
        if (emptyView != null) {
            emptyView.showNetwork();
        }
    }

    @Override
    public void onShowMain() {
        if (emptyView != null) {
            emptyView.showContent();
        }
    }

    @Override
    public void onShowErrorPage(int errorCode, String msg, int page) {
        // The page argument is ignored, so an error on a paged list is handled like any other
        // error.
        onShowError(errorCode, msg);
    }

    /**
     * Kept across calls so a new message replaces the text of the one toast rather than queuing
     * another; it is created lazily with empty text and a short duration.
     */
    protected Toast toast;
    @Override
    public void onShowToast(String msg) {
        if (toast==null){
            toast = Toast.makeText(mContext,"",Toast.LENGTH_SHORT);
        }
        toast.setText(msg);
        toast.show();
    }

    /**
     * 版本升级
     */
    protected VersionUpgradeBean versionUpgradeBean;
    protected DownloadBuilder builder;
    /**
     * versionUpgradeBean must be set first: it supplies the download URL, the version added to the
     * title, the description and upType. With upType 0 the download is silent, 1 adds no extra
     * option, and 2 registers a listener that calls forceUpdate.
     */
    protected void VersionUpgrade() {
        HttpParams httpParams  = new HttpParams();
        httpParams.put("appCode","zaisubao_app");
        httpParams.put("appOs","1");
        httpParams.put("verNo", AppUtils.getAppVersionName());
        // downloadOnly skips the library's own version request and goes straight to the prompt
        // built from this UIData.
        builder = AllenVersionChecker
                .getInstance()
                .downloadOnly(
                        UIData.create().setDownloadUrl(versionUpgradeBean.getUpUrl()).setTitle("ZaiSuBao V"+versionUpgradeBean.getVerUpnew()).setContent(versionUpgradeBean.getUpDesc())
                );

        builder.setCustomVersionDialogListener(createCustomDialogTwo());
        builder.setCustomDownloadingDialogListener(createCustomDownloadingDialog());
        builder.setCustomDownloadFailedListener(createCustomDownloadFailedDialog());
        // Downloads again even if a file already exists, and turns on the notification, the
        // progress dialog and the failure dialog, each built by the factories below.
        builder.setForceRedownload(true);
        builder.setShowNotification(true);
        builder.setShowDownloadingDialog(true);
        builder.setShowDownloadFailDialog(true);
        builder.setNotificationBuilder(createCustomNotification());
        if (versionUpgradeBean.getUpType()==0){
            builder.setSilentDownload(true);
        }else if (versionUpgradeBean.getUpType()==1){
        }else if (versionUpgradeBean.getUpType()==2){
            builder.setForceUpdateListener(new ForceUpdateListener() {
                @Override
                public void onShouldForceUpdate() {
                    forceUpdate();
                }
            });

        }
        builder.setOnCancelListener(new OnCancelListener() {
            @Override
            public void onCancel() {
                LogUtils.d(TAG+"——取消监听——");
            }
        });
        // Starts the prompt-and-download flow with this activity as the context.
        builder.executeMission(this);
    }

    private UIData crateUIData() {
        UIData uiData = UIData.create();
        uiData.setTitle("版本更新");
        uiData.setDownloadUrl("http://downloads.example/1_1.apk");
        uiData.setContent("");
        return uiData;
    }

    /**
     * Builds the update prompt from the library's UIData. With upType 1 the cancel button is shown
     * and back or an outside touch dismisses the dialog; with upType 2 the button is hidden and
     * both are blocked. Any other type keeps the layout's defaults.
     */
    private CustomVersionDialogListener createCustomDialogTwo() {
        return (context, versionBundle) -> {
            VersionUpgradeDialog baseDialog = new VersionUpgradeDialog(context, R.style.Custom_Dialog, R.layout.dialog_version_check);
            TextView textView = baseDialog.findViewById(R.id.tv_msg);
            textView.setText(versionBundle.getContent());
            TextView tvTitle = baseDialog.findViewById(R.id.tv_title);
            tvTitle.setText(versionBundle.getTitle());
            Button btn = baseDialog.findViewById(R.id.versionchecklib_version_dialog_cancel);
            if(versionUpgradeBean.getUpType()==1){
                btn.setVisibility(View.VISIBLE);
                baseDialog.setCanceledOnTouchOutside(true);
                baseDialog.setCancelable(true);
            }else if (versionUpgradeBean.getUpType()==2){
                btn.setVisibility(View.GONE);
                baseDialog.setCanceledOnTouchOutside(false);
                baseDialog.setCancelable(false);
            }

            return baseDialog;
        };

    }

    /**
     * The library asks getCustomDownloadingDialog for a dialog that back and outside touches
     * cannot close, then calls updateUI with each progress value. updateUI sets the bar to that
     * value and formats the label through the versionchecklib_progress string.
     */
    private CustomDownloadingDialogListener createCustomDownloadingDialog() {
        return new CustomDownloadingDialogListener() {
            @Override
            public Dialog getCustomDownloadingDialog(Context context, int progress, UIData versionBundle) {
                VersionUpgradeDialog baseDialog = new VersionUpgradeDialog(context, R.style.Custom_Dialog, R.layout.dialog_version_download);
                baseDialog.setCanceledOnTouchOutside(false);
                baseDialog.setCancelable(false);

                return baseDialog;
            }

            @Override
            public void updateUI(Dialog dialog, int progress, UIData versionBundle) {
                TextView tvProgress = dialog.findViewById(R.id.tv_progress);
                ProgressBar pb = dialog.findViewById(R.id.pb);
                pb.setProgress(progress);
                tvProgress.setText(getString(R.string.versionchecklib_progress, progress));
            }
        };
    }

    /**
     * Failure dialog that cannot be closed by back or an outside touch.
     */
    private CustomDownloadFailedListener createCustomDownloadFailedDialog() {
        return (context, versionBundle) -> {
            VersionUpgradeDialog baseDialog = new VersionUpgradeDialog(context, R.style.Custom_Dialog, R.layout.dialog_version_download_failed);
            baseDialog.setCanceledOnTouchOutside(false);
            baseDialog.setCancelable(false);
            return baseDialog;
        };

    }

    /**
     * Download notification with a ringtone, the launcher icon, a fixed ticker and title, and its
     * text from the custom_content_text resource.
     */
    private NotificationBuilder createCustomNotification() {
        return NotificationBuilder.create()
                .setRingtone(true)
                .setIcon(R.mipmap.ic_launcher)
                .setTicker("Is in the download...")
                .setContentTitle("ZaiSuBao")
                .setContentText(getString(R.string.custom_content_text));
    }

    /**
     * Called for a forced update: it closes the library's UIActivity first, then exits the app
     * through Utils.exit. Subclasses can override it to respond differently.
     */
    protected void forceUpdate() {
        Utils.finishActivity(UIActivity.class);
        Utils.exit();
    }
}
