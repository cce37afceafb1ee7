package com.ixvovia.base.mvp;

/**
 * 显示View View层功能
 */
public interface IBaseView {
    //错误
    void onShowError(int errorCode, String msg);

    //错误/空View
    void onShowErrorEmptyView(int errorCode, String msg);

    //显示错误页面
    void onShowErrorPage(int errorCode, String msg, int page);

    //显示Toast
    void onShowToast(String msg);

    //显示loading
    void onShowLoading();

    //显示loading带内容 gifImageView
    void onShowLoadingContent();

    //退出loading带内容
    void onHideLoadingContent();

    //显示empty
    void onShowEmpty();

    //显示无网络
    void onShowNoNetwork();

    //显示主视图
    void onShowMain();

}
