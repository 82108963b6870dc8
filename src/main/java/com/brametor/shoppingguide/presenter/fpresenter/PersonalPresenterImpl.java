package com.brametor.shoppingguide.presenter.fpresenter;

import com.brametor.shoppingguide.presenter.fpresenter.contract.IndexPersonalPresenter;
import com.brametor.shoppingguide.ui.fragment.contract.IndexPersonalView;

/**
 * 我的页面
 */
public class PersonalPresenterImpl implements IndexPersonalPresenter {
    private IndexPersonalView indexPersonalView;

    public PersonalPresenterImpl(IndexPersonalView indexPersonalView) {
        this.indexPersonalView = indexPersonalView;
    }

    @Override
    public void loadData() {
    }

    @Override
    public void openPersonalPage(int pageCode) {
    }

    @Override
    public void openOrderPage(int pageCode) {
    }

    @Override
    public void clearCache() {
    }

    @Override
    public void share() {
    }

    @Override
    public void checkUpdateOld() {
    }

    @Override
    public void checkUpdatePro() {
    }
}
