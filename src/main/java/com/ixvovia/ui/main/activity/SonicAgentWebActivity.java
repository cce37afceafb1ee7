/*
 * initView reads the title and link extras from the launching intent, sets up the web view and
 * loads the link. The back icon finishes the activity, and onDestroy releases the web view.
 */
package com.ixvovia.ui.main.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.ixvovia.R;
import com.ixvovia.base.mvp.BaseMvpActivity;
import com.ixvovia.contract.IContract;
import com.ixvovia.presenter.main.WebPresenter;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * In-app web page: shows the "link" extra with the "title" extra in the title bar. Links inside
 * the page open in the same view.
 */
public class SonicAgentWebActivity extends BaseMvpActivity<WebPresenter> implements IContract.IWeb.View {

    @BindView(R.id.top_view)
    View topView;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.web_view)
    WebView webView;

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected boolean isImmersionBarEnabled() {
        return true;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // topView goes to ImmersionBar's statusBarView before the white status bar style is
        // applied.
        mImmersionBar.statusBarView(topView);
        initWhiteStatusBar();
    }

    @Override
    public boolean isEventBusEnable() {
        return true;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_sonic_agent_web;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        tvTitle.setText(getIntent().getStringExtra("title"));
        // The settings come before loadUrl, so scripts already run on the first page.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getIntent().getStringExtra("link"));
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked(View view) {
        finish();
    }

    @Override
    protected void onDestroy() {
        // The web view is destroyed before super.onDestroy, so it is released ahead of the base
        // class's own teardown.
        webView.destroy();
        super.onDestroy();
    }
}
