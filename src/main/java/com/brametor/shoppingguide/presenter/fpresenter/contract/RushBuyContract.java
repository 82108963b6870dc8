/*
 * Calls implemented by RushBuyPresenter: loading the rounds and styling a selected tab.
 */
package com.brametor.shoppingguide.presenter.fpresenter.contract;

/**
 * 抢购场次（RushBuyView）
 */
public interface RushBuyContract {

    void requestRounds();

    void onTabSelected(int position, String value);
}
