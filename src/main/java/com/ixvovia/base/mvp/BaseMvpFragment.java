/*
 * Fragment version of the same MVP base. beforeInitView runs initInject, finds the shared status
 * views inside rootView, attaches the presenter and loads the saved login token into loginBean.
 * The IBaseView callbacks drive EmptyView, the loading overlays, ResultConstants and a single
 * reused Toast, and onDestroy detaches the presenter. It uses mContext for errors and toasts,
 * getActivity() to open the login screen, and a long toast duration.
 */
package com.ixvovia.base.mvp;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.ixvovia.R;
import com.ixvovia.base.BaseFragment;
import com.ixvovia.bean.LoginBean;
import com.ixvovia.dagger.DataManager;
import com.ixvovia.dagger.di.component.DaggerFragmentComponent;
import com.ixvovia.dagger.di.component.FragmentComponent;
import com.ixvovia.dagger.di.module.FragmentModule;
import com.ixvovia.ui.main.activity.LoginActivity;
import com.ixvovia.utils.ActivityUtils;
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
 * @Description: fragment基类
 */
public abstract class BaseMvpFragment<T extends IPresenter> extends BaseFragment implements IBaseView {

    /**
     * Set only when initInject injects this fragment; otherwise it stays null, hence the null
     * checks before attach and detach.
     */
    @Inject
    protected T mPresenter;

    protected EmptyView emptyView;
    protected LinearLayout gifImageViewLl;//gif加载
    protected LinearLayout loadingViewImagLl;//非gif加载
    protected LoginBean loginBean;

    @Inject
    protected DataManager mDataManager;

    protected abstract void initInject();

    protected FragmentComponent getFragmentComponent() {
        return DaggerFragmentComponent.builder()
                .appComponent(Utils.getAppComponent())
                .fragmentModule(getFragmentModule())
                .build();
    }

    protected FragmentModule getFragmentModule() {
        return new FragmentModule(this);
    }

    @Override
    public void beforeInitView() {
        super.beforeInitView();
        initInject();
        // Lookups go through rootView, so the fragment's view must be inflated before this runs;
        // an id missing from the layout leaves its field null and the matching callbacks do
        // nothing.
        emptyView = rootView.findViewById(R.id.empty_view);
        gifImageViewLl = rootView.findViewById(R.id.gifImageView_ll);
        loadingViewImagLl = rootView.findViewById(R.id.loading_view_imag_ll);
        if (mPresenter != null) {
            mPresenter.attachView(this);
        }
        getLoginBean();
    }

    /**
     * Any non-empty saved token marks the user as logged in. This runs at setup and again on each
     * updata_loginbean event, whose String payload is ignored.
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

    @Subscriber(tag = "updata_loginbean",mode = ThreadMode.MAIN)
    public void updataLoginBean(String string) {
        LogUtils.d(TAG+"——更新——");
        getLoginBean();
    }

    /**
     * 获取登录状态
     */
    public boolean setLogin() {
        // Returns true only when a token exists and isLogin is set; otherwise it starts
        // LoginActivity from the host activity and returns false.
        if (StringUtils.isEmpty(loginBean.getToken())) {
            ActivityUtils.startActivityFade(getActivity(), LoginActivity.class);
            return false;
        }

        if (loginBean.isLogin()) {
            return true;
        } else {
            ActivityUtils.startActivityFade(getActivity(), LoginActivity.class);
            return false;
        }
    }

    @Override
    public void onDestroy() {
        // Undoes the attachView from beforeInitView before the superclass teardown.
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
        ResultConstants.getInstance().disposeResult(mContext, errorCode, msg);
    }

    @Override
    public void onShowErrorEmptyView(int errorCode, String msg) {
        if (emptyView != null) {
            ResultConstants.getInstance().disposeResultAndView(mContext, errorCode, msg, emptyView);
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
        // The page argument is ignored and the error takes the plain error path.
        onShowError(errorCode, msg);
    }

    /**
     * One toast is reused so a new message replaces the current text; it is created on first use
     * with LENGTH_LONG.
     */
    protected Toast toast;
    @Override
    public void onShowToast(String msg) {
        if (toast==null){
            toast = Toast.makeText(mContext,"",Toast.LENGTH_LONG);
        }
        toast.setText(msg);
        toast.show();
    }


}
