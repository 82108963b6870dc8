package com.brametor.shoppingguide.presenter.apresenter;

/**
 * 昨日推荐：加入当前分类推荐列表
 */
public class YesterdayPresenter {

    public static void loadData() {
    }
}
