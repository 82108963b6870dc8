package com.brametor.shoppingguide.presenter.fpresenter;

import com.brametor.shoppingguide.model.db.Today_Classify;
import com.brametor.shoppingguide.ui.fragment.view.TodayFragmentView;

import java.util.ArrayList;
import java.util.List;

/**
 * 今日栏目：标题栏、分类页面、热搜词、浮动广告与分类弹窗
 */
public class TodayNewsPresenter {
    public static List<Today_Classify> todayClassifyList = new ArrayList<>();
    private TodayFragmentView view;

    public TodayNewsPresenter(TodayFragmentView view) {
        this.view = view;
    }

    public void initTitleBar() {
    }

    public void loadClassifyData() {
    }

    public void initHotSearchText() {
    }

    public void loadFloatAd() {
    }

    public void loadDeployGrid() {
    }

    public void reloadPages() {
    }

    public void toSearch() {
    }
}
