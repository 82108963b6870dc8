/*
 * Calls for the personal page presenter: loading, opening personal and order pages by code,
 * clearing cache, sharing and two update checks.
 */
package com.brametor.shoppingguide.presenter.fpresenter.contract;

/**
 * 我的页面（IndexPersonalView）
 */
public interface IndexPersonalPresenter {

    void loadData();

    void openPersonalPage(int pageCode);

    void openOrderPage(int pageCode);

    void clearCache();

    void share();

    void checkUpdateOld();

    void checkUpdatePro();
}
