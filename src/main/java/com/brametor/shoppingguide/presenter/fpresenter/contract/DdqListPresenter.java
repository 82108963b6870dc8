/*
 * Calls for the rush-round goods list presenter: set-up, typed loading and position update.
 */
package com.brametor.shoppingguide.presenter.fpresenter.contract;

/**
 * 抢购场次商品列表（DdqListView）
 */
public interface DdqListPresenter {

    void init();

    void loadData(int type);

    void updatePosition(int position);
}
