/*
 * Calls for the category goods list presenter: list set-up, typed loading and position update.
 */
package com.brametor.shoppingguide.presenter.fpresenter.contract;

/**
 * 分类商品列表（GoodsListView）
 */
public interface GoodsListPresenter {

    void initList();

    void loadData(int type);

    void updatePosition(int position);
}
