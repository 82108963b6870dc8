/*
 * Calls a category recommendation list presenter offers: position update and loading.
 */
package com.brametor.shoppingguide.presenter.fpresenter.contract;

/**
 * 分类推荐列表（CategoryView）
 */
public interface CategoryPresenter {

    void updatePosition(int position);

    void loadData();
}
