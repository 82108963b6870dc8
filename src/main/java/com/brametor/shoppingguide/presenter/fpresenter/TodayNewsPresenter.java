/*
 * Drives the today screen: its title bar, the pager of category pages with their tabs, the hot
 * search word, the floating ad and the category pop-up grid. Each loader builds request parameters
 * with params, sends the request on an IO thread and handles the answer on the main thread; status
 * 0 with data counts as success. loadClassifyData feeds showPages, which stores the categories,
 * builds the pages and records the titles that loadDeployGrid and reloadPages later read.
 * searchUrl, set by initHotSearchText, is what toSearch opens. Calling loadDeployGrid or
 * reloadPages before a successful category load gives an empty grid or does nothing.
 */
package com.brametor.shoppingguide.presenter.fpresenter;

import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.brametor.shoppingguide.adapter.TodayPageAdapter;
import com.brametor.shoppingguide.model.db.Today_Classify;
import com.brametor.shoppingguide.model.response.ResponseFloatAd;
import com.brametor.shoppingguide.model.response.ResponseHotSearch;
import com.brametor.shoppingguide.model.response.ResponseTodayClassify;
import com.brametor.shoppingguide.network.ApiClient;
import com.brametor.shoppingguide.network.ParamUtil;
import com.brametor.shoppingguide.ui.activity.IndexActivity;
import com.brametor.shoppingguide.ui.fragment.IndexTodayCategoryFragment;
import com.brametor.shoppingguide.ui.fragment.IndexTodayNewsArrivalFragment;
import com.brametor.shoppingguide.ui.fragment.base.BaseFragment;
import com.brametor.shoppingguide.ui.fragment.index.IndexTodayNewsFragment;
import com.brametor.shoppingguide.ui.fragment.view.TodayFragmentView;
import com.brametor.shoppingguide.ui.widget.tablayout.TabEntity;
import com.brametor.shoppingguide.util.intent.IntentUtil;
import com.brametor.shoppingguide.util.log.Logger;
import com.brametor.shoppingguide.util.picload.ImageLoader;
import com.dataoke.shoppingguide.app443125.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * 今日栏目：标题栏、分类页面、热搜词、浮动广告与分类弹窗。
 * The first page is today's new goods, then one page per category (page index = list index + 1).
 */
public class TodayNewsPresenter {
    private static final String HOST = "https://mapi.guide.example/";
    private static final String FIRST_PAGE_TITLE = "New today";
    /**
     * Categories of the last successful load, public and static so they are readable without this
     * presenter; each successful load replaces the list wholesale.
     */
    public static List<Today_Classify> todayClassifyList = new ArrayList<>();
    private TodayFragmentView view;
    /**
     * Adapter of the pages now shown; null until showPages first builds pages, which reloadPages
     * checks.
     */
    private TodayPageAdapter pageAdapter;
    /**
     * Titles in page order, with the first page's title first. The category pop-up lists exactly
     * these, so a picked position is a page index.
     */
    private List<String> pageTitles = new ArrayList<>();
    /**
     * Comma-joined cids of the categories now in the pager, e.g. "3,7,12,". showPages compares
     * each new load against it to decide whether to rebuild.
     */
    private String shownCids;
    /**
     * Link of the hot search word. It is null until initHotSearchText succeeds, and toSearch does
     * nothing while it is null.
     */
    private String searchUrl;

    public TodayNewsPresenter(TodayFragmentView view) {
        this.view = view;
    }

    public void initTitleBar() {
        view.getTitleLogoLayout().setVisibility(View.VISIBLE);
        view.getTitleLogoImage().setImageResource(R.drawable.icon_title_today_logo);
    }

    /**
     * Asks for the categories; a failure shows the error layout, whose button asks again.
     */
    public void loadClassifyData() {
        final LinearLayout errorLayout = view.getErrorReloadLayout();
        // The reload listener is set again on every call; it hides the error layout before asking
        // again.
        errorLayout.findViewById(R.id.btn_error_reload).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                errorLayout.setVisibility(View.GONE);
                loadClassifyData();
            }
        });
        ApiClient.create(HOST)
                .getTodayClassify(params("index/classify"))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResponseTodayClassify>() {
                    @Override
                    public void call(ResponseTodayClassify response) {
                        // A non-zero status or missing data is treated like a network failure and
                        // shows the error layout.
                        if (response.getStatus() == 0 && response.getData() != null) {
                            showPages(response.getData());
                        } else {
                            errorLayout.setVisibility(View.VISIBLE);
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        Logger.log("TodayNewsPresenter_loadClassifyData-->" + throwable);
                        errorLayout.setVisibility(View.VISIBLE);
                    }
                });
    }

    /**
     * Fills the pager and the tabs; the same categories on a pager that has them keep its pages.
     */
    private void showPages(List<Today_Classify> classifies) {
        // Answers that arrive after the fragment is detached are dropped: no pages are built and
        // todayClassifyList keeps its old value.
        if (!view.getFragment().isAdded()) {
            return;
        }
        todayClassifyList = classifies;
        // Builds the key compared with shownCids: categories with cids 3 and 7 give "3,7,", and an
        // empty list gives "".
        String cids = "";
        for (Today_Classify classify : classifies) {
            cids += classify.getCid() + ",";
        }
        // Pages are rebuilt on the first load or when the set or order of cids changes. An
        // identical list keeps the existing adapter, so open pages are not recreated.
        if (view.getViewPager().getAdapter() == null || !cids.equals(shownCids)) {
            shownCids = cids;
            List<String> titles = new ArrayList<>();
            List<BaseFragment> pages = new ArrayList<>();
            List<TabEntity> tabs = new ArrayList<>();
            // The new-goods page is always index 0, so category i sits at page i + 1, matching the
            // title order.
            titles.add(FIRST_PAGE_TITLE);
            pages.add(IndexTodayNewsArrivalFragment.newInstance("today_new", view.getFragment()));
            for (Today_Classify classify : classifies) {
                titles.add(classify.getName());
                pages.add(IndexTodayCategoryFragment.newInstance(classify.getName(), classify.getCid()));
            }
            for (String title : titles) {
                // Tabs carry only titles, one per page in page order; their values are left unset.
                TabEntity tab = new TabEntity();
                tab.setTitle(title);
                tabs.add(tab);
            }
            // pageTitles is swapped only when pages are rebuilt, which keeps titles and pages in
            // step.
            pageTitles = titles;
            pageAdapter = new TodayPageAdapter(view.getFragment().getChildFragmentManager(), titles, pages);
            view.getViewPager().setAdapter(pageAdapter);
            view.getTabLayout().setViewPager(view.getViewPager(), tabs);
        }
        // While fromPush is set, the push hand-off runs on every successful load, whether or not
        // pages were rebuilt.
        if (IndexActivity.fromPush) {
            IndexTodayNewsFragment.handlePushNavigation();
        }
    }

    public void initHotSearchText() {
        ApiClient.create(HOST)
                .getHotSearch(params("index/hot_word"))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResponseHotSearch>() {
                    @Override
                    public void call(ResponseHotSearch response) {
                        // Only a successful answer changes the title text and searchUrl. A failure
                        // is just logged and leaves both as they were.
                        if (response.getStatus() == 0 && response.getData() != null) {
                            view.getTitleDescText().setText(response.getData().getWord());
                            searchUrl = response.getData().getUrl();
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        Logger.log("TodayNewsPresenter_initHotSearchText-->" + throwable);
                    }
                });
    }

    /**
     * Shows the float ad when the server has one; its close button hides it.
     */
    public void loadFloatAd() {
        // The close button only hides the float view; nothing here loads the ad again.
        view.getFloatCloseLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                view.getDragFloatView().setVisibility(View.GONE);
            }
        });
        ApiClient.create(HOST)
                .getFloatAd(params("index/float_ad"))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResponseFloatAd>() {
                    @Override
                    public void call(ResponseFloatAd response) {
                        // The ad is shown only when the answer holds an image; otherwise the float
                        // view's visibility is left untouched.
                        if (response.getStatus() == 0 && response.getData() != null
                                && response.getData().getImage() != null) {
                            ImageLoader.load(view.getHostActivity(), response.getData().getImage(), view.getFloatImage());
                            view.getDragFloatView().setVisibility(View.VISIBLE);
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        Logger.log("TodayNewsPresenter_loadFloatAd-->" + throwable);
                    }
                });
    }

    /**
     * The category pop lists the page titles; a pick's position is the page index.
     */
    public void loadDeployGrid() {
        // The adapter keeps the list it is given. Because showPages swaps in a new list on a
        // rebuild, the grid shows new titles only after another call here.
        view.getDeployGrid().setAdapter(new ArrayAdapter<>(view.getHostActivity(),
                android.R.layout.simple_list_item_1, pageTitles));
    }

    /**
     * Each category page that has its views asks for its data again, as a pull on it would; the
     * first page (new goods) is the one whose retry calls this, and it reloads itself.
     */
    public void reloadPages() {
        // There is nothing to reload before the first pages are built.
        if (pageAdapter == null) {
            return;
        }
        // Starts at 1 to skip the new-goods page. A page without a view has not been created or
        // was torn down, and is left alone.
        for (int i = 1; i < pageAdapter.getCount(); i++) {
            Fragment page = pageAdapter.getItem(i);
            if (page.getView() != null) {
                ((OnRefreshListener) page).onRefresh();
            }
        }
    }

    public void toSearch() {
        // Does nothing until a hot search answer has supplied a link.
        if (searchUrl != null) {
            IntentUtil.openUrl(view.getHostActivity(), searchUrl, 30000);
        }
    }

    private Map<String, String> params(String route) {
        // The route is encoded by ParamUtil and stored under key r; buildParams then turns the map
        // into the request's parameters, using the host activity.
        Map<String, Object> map = new HashMap<>();
        map.put("r", ParamUtil.encode(route));
        return ParamUtil.buildParams(map, view.getHostActivity());
    }
}
