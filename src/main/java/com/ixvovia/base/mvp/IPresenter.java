package com.ixvovia.base.mvp;

/**
 * @Description: MVP 顶层Presenter 功能
 */
public interface IPresenter<T extends IBaseView> {

    /**
     * 绑定view
     *
     * @param view T
     */
    void attachView(T view);

    /**
     * 解绑定View
     */
    void detachView();

}
