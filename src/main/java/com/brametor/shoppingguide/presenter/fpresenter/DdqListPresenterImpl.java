package com.brametor.shoppingguide.presenter.fpresenter;

import com.brametor.shoppingguide.presenter.fpresenter.contract.DdqListPresenter;
import com.brametor.shoppingguide.ui.fragment.contract.DdqListView;

/**
 * 抢购场次商品列表
 */
public class DdqListPresenterImpl implements DdqListPresenter {
    private DdqListView ddqListView;

    public DdqListPresenterImpl(DdqListView ddqListView) {
        this.ddqListView = ddqListView;
    }

    @Override
    public void init() {
    }

    @Override
    public void loadData(int type) {
    }

    @Override
    public void updatePosition(int position) {
    }
}
