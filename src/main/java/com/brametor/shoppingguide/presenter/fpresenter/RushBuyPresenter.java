package com.brametor.shoppingguide.presenter.fpresenter;

import com.brametor.shoppingguide.presenter.fpresenter.contract.RushBuyContract;
import com.brametor.shoppingguide.ui.fragment.iview.RushBuyView;

/**
 * 抢购场次
 */
public class RushBuyPresenter implements RushBuyContract {
    private RushBuyView rushBuyView;

    public RushBuyPresenter(RushBuyView rushBuyView) {
        this.rushBuyView = rushBuyView;
    }

    @Override
    public void requestRounds() {
    }

    @Override
    public void onTabSelected(int position, String value) {
    }
}
