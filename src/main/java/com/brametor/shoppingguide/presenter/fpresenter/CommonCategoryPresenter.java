package com.brametor.shoppingguide.presenter.fpresenter;

import com.brametor.shoppingguide.presenter.fpresenter.contract.GoodsListPresenter;
import com.brametor.shoppingguide.ui.fragment.contract.GoodsListView;

/**
 * 分类商品列表
 */
public class CommonCategoryPresenter implements GoodsListPresenter {
    private GoodsListView goodsListView;

    public CommonCategoryPresenter(GoodsListView goodsListView) {
        this.goodsListView = goodsListView;
    }

    @Override
    public void initList() {
    }

    @Override
    public void loadData(int type) {
    }

    @Override
    public void updatePosition(int position) {
    }
}
