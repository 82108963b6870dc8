/*
 * Calls for the today category list presenter: position update, set-up steps and typed loading.
 */
package com.brametor.shoppingguide.presenter.fpresenter.contract;

/**
 * 今日栏目分类列表（CategoryView2）
 */
public interface CategoryPresenter2 {

    void updatePosition(int position);

    void init();

    void initExtra();

    void loadData(int type);
}
