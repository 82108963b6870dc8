/*
 * Presents two kinds of category goods pages, each built through a shared GoodsListHelper. With a
 * CategoryView, loadData() builds the list once, with a header banner and a footer, and then
 * refreshes the recommend goods. With a CategoryView2, init() must run first to build the banner,
 * picture and sort-bar headers. initExtra() then links the header's sort bar to the fragment's
 * floating one, and loadData(int) fetches the category's goods in the chosen sort order.
 */
package com.brametor.shoppingguide.presenter.fpresenter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.brametor.shoppingguide.adapter.GoodsListAdapter;
import com.brametor.shoppingguide.adapter.holder.AdPopularizeBannerHolder;
import com.brametor.shoppingguide.adapter.holder.TodayCategoryListHeader1VH;
import com.brametor.shoppingguide.adapter.holder.TodayCategoryListHeader2VH;
import com.brametor.shoppingguide.adapter.holder.XbtjFooterVH;
import com.brametor.shoppingguide.adapter.holder.XbtjHeaderVH;
import com.brametor.shoppingguide.model.db.Ad_Popularize_Data;
import com.brametor.shoppingguide.model.response.ResponseGoodsList;
import com.brametor.shoppingguide.presenter.apresenter.YesterdayPresenter;
import com.brametor.shoppingguide.presenter.fpresenter.contract.CategoryPresenter;
import com.brametor.shoppingguide.presenter.fpresenter.contract.CategoryPresenter2;
import com.brametor.shoppingguide.ui.fragment.contract.CategoryView2;
import com.brametor.shoppingguide.ui.fragment.view.CategoryView;
import com.brametor.shoppingguide.ui.widget.GoodsListOrderByView;
import com.dataoke.shoppingguide.app443125.R;

/**
 * 分类商品列表：分类推荐（CategoryView: XbtjHeaderVH banner, goods, XbtjFooterVH "load yesterday"）与
 * 今日栏目分类（CategoryView2: AdPopularizeBannerHolder banner, the category's picture, the sort bar,
 * goods; the fragment's floating sort bar shows while the header's one is scrolled away）
 */
public class CategoryPresenterImpl implements CategoryPresenter, CategoryPresenter2 {
    /**
     * Only one of these two view fields is set, by whichever constructor was used. The
     * CategoryPresenter methods read categoryView and the CategoryPresenter2 methods read
     * categoryView2, so calling a method of the other contract dereferences null.
     */
    private CategoryView categoryView;
    private CategoryView2 categoryView2;
    /**
     * Built by loadData() or by init(). It stays null until then, which updatePosition and
     * loadData(int) check for.
     */
    private GoodsListHelper list;
    /**
     * These holders are kept so each answer can refill them. They rely on the order in which they
     * are added to the adapter.
     */
    private GoodsListAdapter.BannerVH banner;
    private TodayCategoryListHeader1VH header1;
    private TodayCategoryListHeader2VH header2;
    private XbtjHeaderVH xbtjHeader;
    private XbtjFooterVH xbtjFooter;
    /**
     * The sort key from the last sort-bar choice. It is empty until the user picks one and is sent
     * as the sort parameter.
     */
    private String order = "";

    public CategoryPresenterImpl(CategoryView categoryView) {
        this.categoryView = categoryView;
    }

    public CategoryPresenterImpl(CategoryView2 categoryView2) {
        this.categoryView2 = categoryView2;
    }

    @Override
    public void updatePosition(int position) {
        // Scroll events can arrive before the list exists; they are ignored until then.
        if (list != null) {
            list.updatePosition(position);
        }
    }

    @Override
    public void loadData() {
        final CategoryView view = categoryView;
        Activity activity = view.getHostActivity();
        // GoodsListHelper's constructor sets its adapter on the RecyclerView, so a present adapter
        // means this page's list is already built. Building only once keeps the header and footer
        // from being added again on every refresh.
        if (view.getRecyclerView().getAdapter() == null) {
            list = new GoodsListHelper(view.getRecyclerView(), view.getLayoutManager(), view.getSwipeLayout(),
                    null, view.getErrorReloadLayout(), null, new Runnable() {
                        @Override
                        public void run() {
                            // The error button's reload. Because the adapter now exists, this call
                            // skips the building step and only sends the request again.
                            loadData();
                        }
                    });
            list.counter(view.getRootLayout(), view.getHeaderTitle(), view.getHeaderSubtitle(), view.getFooterLayout());
            // Added first, so the header's banner comes before the goods.
            xbtjHeader = list.adapter.addHeader(new XbtjHeaderVH(list.adapter.inflate(R.layout.item_xbtj_header), activity));
            xbtjFooter = list.adapter.addFooter(new XbtjFooterVH(list.adapter.inflate(R.layout.item_xbtj_footer), activity));
            xbtjFooter.bindLoadClick();
            ((ConvenientBanner) xbtjHeader.itemView).setOnItemClickListener((OnItemClickListener) view);
            // Lets the footer's yesterday row load into this page's list and tag.
            // YesterdayPresenter keeps only the latest registration.
            YesterdayPresenter.setList(list.adapter, view.getCategoryTag());
        }
        // This page has no loading layout: every load ends like a refresh.
        list.load(70001, GoodsListHelper.api().getRecommendGoods(GoodsListHelper.params(activity,
                "r", "goods/recommend", "tag", view.getCategoryTag())), new rx.functions.Action1<ResponseGoodsList<String>>() {
                    @Override
                    public void call(ResponseGoodsList<String> response) {
                        // Runs only for an answer whose data is not null, after GoodsListHelper
                        // has already replaced the goods.
                        xbtjHeader.bindImages(response.getBanner());
                        // A new answer replaces yesterday's goods: the row offers them again.
                        xbtjFooter.itemView.findViewById(R.id.item_xbtj_linear_yesterday).setVisibility(View.VISIBLE);
                    }
                });
    }

    @Override
    public void init() {
        final CategoryView2 view = categoryView2;
        list = new GoodsListHelper(view.getRecyclerView(), view.getLayoutManager(), view.getSwipeLayout(),
                view.getLoadingLayout(), view.getErrorReloadLayout(), null, new Runnable() {
                    @Override
                    public void run() {
                        // Type 70002 is not the refresh type, so a retry shows the loading layout
                        // again.
                        loadData(70002);
                    }
                });
        list.counter(view.getHeaderLayout(), view.getTitleView(), view.getSubtitleView(), view.getFooterLayout());
        banner = list.adapter.addBanner();
        header1 = list.adapter.addHeader(new TodayCategoryListHeader1VH(
                list.adapter.inflate(R.layout.item_today_category_list_header1), view.getHostActivity()));
        header2 = list.adapter.addHeader(new TodayCategoryListHeader2VH(
                list.adapter.inflate(R.layout.item_today_category_list_header2), view.getHostActivity()));
    }

    @Override
    public void initExtra() {
        final GoodsListOrderByView floating = categoryView2.getOrderView();
        header2.showOrderView();
        // One listener is shared by both sort bars. A choice in either bar selects the same index
        // in both, stores the sort key, and reloads with the loading layout.
        GoodsListOrderByView.OnOrderChangeListener listener = new GoodsListOrderByView.OnOrderChangeListener() {
            @Override
            public void onOrderChange(int index, String chosen) {
                header2.orderView.select(index);
                floating.select(index);
                order = chosen;
                loadData(70002);
            }
        };
        header2.orderView.setOnOrderChangeListener(listener);
        floating.setOnOrderChangeListener(listener);
        categoryView2.getRecyclerView().addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // The header's sort bar is the third row (after the banner and the picture).
                boolean away = categoryView2.getLayoutManager().findFirstVisibleItemPosition() > 2;
                // Example: when the first visible position is 3, the header's bar has scrolled off
                // and the floating bar shows; at position 2 or lower it is hidden.
                floating.setVisibility(away ? View.VISIBLE : View.GONE);
            }
        });
    }

    @Override
    public void loadData(int type) {
        if (list == null) {
            return; // the page was never shown: init() builds its list and loads it then
        }
        final CategoryView2 view = categoryView2;
        // Sends the category id and the current sort key, which is empty before any choice.
        list.load(type, GoodsListHelper.api().getCategoryGoods(GoodsListHelper.params(view.getHostActivity(),
                "r", "goods/category", "cid", view.getCid(), "sort", order)),
                new rx.functions.Action1<ResponseGoodsList<Ad_Popularize_Data>>() {
                    @Override
                    public void call(ResponseGoodsList<Ad_Popularize_Data> response) {
                        // The banner pages are rebuilt from each answer. A tap on a page is passed
                        // on to the host view's onItemClick with the page position.
                        banner.show(new com.bigkoo.convenientbanner.holder.CBViewHolderCreator() {
                            @Override
                            public Object createHolder() {
                                AdPopularizeBannerHolder holder = new AdPopularizeBannerHolder();
                                holder.setOnItemClickListener(new AdPopularizeBannerHolder.OnItemClickListener() {
                                    @Override
                                    public void onItemClick(View v, int position) {
                                        ((OnItemClickListener) view).onItemClick(position);
                                    }
                                });
                                return holder;
                            }
                        }, response.getBanner(), (OnItemClickListener) view);
                        // The category's picture goes into the second header row.
                        header1.loadImage(response.getPicture());
                    }
                });
    }
}
