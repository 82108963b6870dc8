package com.brametor.shoppingguide.presenter.fpresenter;

import com.brametor.shoppingguide.presenter.fpresenter.contract.NewsArrivalPresenter;
import com.brametor.shoppingguide.ui.fragment.contract.NewsArrivalView;

/**
 * 今日上新列表
 */
public class NewsArrivalPresenterImpl implements NewsArrivalPresenter {
    private NewsArrivalView newsArrivalView;

    public NewsArrivalPresenterImpl(NewsArrivalView newsArrivalView) {
        this.newsArrivalView = newsArrivalView;
    }

    @Override
    public void initList() {
    }

    @Override
    public void loadData() {
    }

    @Override
    public void updatePosition(int position) {
    }
}
