package com.brametor.shoppingguide.presenter.fpresenter;

import com.brametor.shoppingguide.presenter.fpresenter.contract.CategoryPresenter;
import com.brametor.shoppingguide.presenter.fpresenter.contract.CategoryPresenter2;
import com.brametor.shoppingguide.ui.fragment.contract.CategoryView2;
import com.brametor.shoppingguide.ui.fragment.view.CategoryView;

/**
 * 分类商品列表：分类推荐（CategoryView）与今日栏目分类（CategoryView2）
 */
public class CategoryPresenterImpl implements CategoryPresenter, CategoryPresenter2 {
    private CategoryView categoryView;
    private CategoryView2 categoryView2;

    public CategoryPresenterImpl(CategoryView categoryView) {
        this.categoryView = categoryView;
    }

    public CategoryPresenterImpl(CategoryView2 categoryView2) {
        this.categoryView2 = categoryView2;
    }

    @Override
    public void updatePosition(int position) {
    }

    @Override
    public void loadData() {
    }

    @Override
    public void init() {
    }

    @Override
    public void initExtra() {
    }

    @Override
    public void loadData(int type) {
    }
}
