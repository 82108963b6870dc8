/*
 * Calls for the new-arrivals list presenter: list set-up, loading and position update.
 */
package com.brametor.shoppingguide.presenter.fpresenter.contract;

/**
 * 今日上新列表（NewsArrivalView）
 */
public interface NewsArrivalPresenter {

    void initList();

    void loadData();

    void updatePosition(int position);
}
