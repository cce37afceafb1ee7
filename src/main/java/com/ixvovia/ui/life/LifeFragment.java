/*
 * After the web view is set up, initView asks LifePresenter for the page link, passing the stored
 * token. The presenter answers through jfshouClassify, which loads the link.
 */
package com.ixvovia.ui.life;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.ixvovia.R;
import com.ixvovia.base.mvp.BaseMvpFragment;
import com.ixvovia.contract.IContract;
import com.ixvovia.presenter.life.LifePresenter;
import com.ixvovia.utils.SPUtils;
import com.ixvovia.utils.StringUtils;

import butterknife.BindView;

/**
 * Older life-services page: asks for the life-services link and shows it in its web view.
 */
public class LifeFragment extends BaseMvpFragment<LifePresenter> implements IContract.ILife.View {

    @BindView(R.id.web_view)
    WebView webView;

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    protected boolean isImmersionBarEnabled() {
        return true;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        initWhiteStatusBar();
    }

    @Override
    public boolean isEventBusEnable() {
        return true;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_life;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // JavaScript and a plain WebViewClient are set before any load. The first page therefore
        // already runs scripts, and its links open in this view instead of an outside browser.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        mPresenter.jfshouClassify(SPUtils.get("tokenHead", "") + SPUtils.get("token", ""));
    }

    @Override
    public void jfshouClassify(String data) {
        // An empty answer is skipped, leaving the view as it was.
        if (!StringUtils.isEmpty(data)) {
            webView.loadUrl(data);
        }
    }
}
