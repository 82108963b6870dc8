/*
 * Shows the today tab of the index screen: a tab strip and a view pager of classify pages, a
 * pop-up grid for picking a page, a draggable float view, error-reload views and a transparent
 * effects WebView. The loading and filling are done by a TodayNewsPresenter. Views come from two
 * sources: Butter Knife binds the instance fields into the root view, while inflateViews stores
 * further views in static fields that the static helpers read. These helpers include
 * handlePushNavigation, handleKeyDown and the float-button getters. initPresenter must run before
 * initViews and the static reload methods, since all of them call the shared static presenter. The
 * pop-up's open or closed state is kept in popState, which toggleDeployPop changes and initViews
 * resets.
 */
package com.brametor.shoppingguide.ui.fragment.index;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app443125.R;
import com.brametor.shoppingguide.cache.prefs.TodayPushPrefs;
import com.brametor.shoppingguide.model.db.Today_Classify;
import com.brametor.shoppingguide.presenter.fpresenter.TodayNewsPresenter;
import com.brametor.shoppingguide.ui.activity.IndexActivity;
import com.brametor.shoppingguide.ui.fragment.view.TodayFragmentView;
import com.brametor.shoppingguide.ui.fragment.base.BaseFragment;
import com.brametor.shoppingguide.ui.widget.DragFloatView;
import com.brametor.shoppingguide.ui.widget.HackyViewPager;
import com.brametor.shoppingguide.ui.widget.XWebView;
import com.brametor.shoppingguide.ui.widget.tablayout.CustomTabLayout;
import com.brametor.shoppingguide.util.log.Logger;
import com.xckj.stat.sdk.b.g;

import java.util.List;

public class IndexTodayNewsFragment extends BaseFragment implements TodayFragmentView, View.OnClickListener {
    /**
     * Receives true from onVisible and false from onInvisible, and is called only while the
     * visibilityListener field is non-null.
     */
    public interface VisibilityListener {
        void onVisibilityChanged(boolean isVisible);
    }

    @Bind(R.id.image_title_today_logo)
    ImageView imageTitleTodayLogo;
    @Bind(R.id.linear_title_search_rec)
    LinearLayout linearTitleTodayRec;
    @Bind(R.id.linear_index_title_logo)
    LinearLayout linearIndexTitleLogo;
    @Bind(R.id.tv_title_today_hot_search_desc)
    TextView tvTitleTodayHotSearchDesc;
    @Bind(R.id.linear_today_deploy)
    LinearLayout linearTodayDeploy;
    @Bind(R.id.linear_tab)
    LinearLayout linearTab;
    @Bind(R.id.tab)
    FrameLayout tab;
    @Bind(R.id.image_error_reminder)
    ImageView imageErrorReminder;
    @Bind(R.id.tv_error_reminder)
    TextView tvErrorReminder;
    @Bind(R.id.btn_error_reload)
    Button btnErrorReload;
    @Bind(R.id.linear_error_reload)
    LinearLayout linearErrorReload;
    @Bind(R.id.drag_float_view_index_ad)
    DragFloatView dragFloatViewBase;
    @Bind(R.id.linear_float_close)
    LinearLayout linearFloatClose;
    @Bind(R.id.image_float_index_ad)
    ImageView imageFloatContent;
    @Bind(R.id.view_cut_line_indicator)
    View viewCutLineIndicator;
    @Bind(R.id.web_wg_index_effects)
    XWebView web_wg_index_effects;
    @Bind(R.id.relative_web_effects_bac)
    RelativeLayout relative_web_effects_bac;

    /**
     * These static fields are set in inflateViews and hold the views of the most recently inflated
     * instance. They are null until some instance has inflated its layout.
     */
    private static RelativeLayout floatBtnLayout;
    private static View cutLineView;
    private static TextView currentNumText, totalNumText;
    private static LinearLayout floatBtnNumLayout, floatBtnToTopLayout;

    public static HackyViewPager viewPager;
    private static LinearLayout todayPopLayout;
    private static ImageView deployImage;
    private static GridView deployGrid;
    private static TextView chooseTypeText;
    private static View popCloseView;
    private static Animation popAnimation, rotateAnimation, dismissAnimation;
    // 0表示弹窗收起,1表示弹窗展开,初始状态为收起状态
    private static int popState;
    private static LinearLayout titleTodayNewLayout;
    private CustomTabLayout tabLayout;

    private VisibilityListener visibilityListener;
    /**
     * Shared by instance and static methods. Each initPresenter call replaces it, so the static
     * methods act on the newest fragment's presenter.
     */
    private static TodayNewsPresenter presenter;

    /**
     * Public and static; handlePushNavigation sets it and onDestroyView clears it.
     */
    public static boolean pendingPush = false;

    @Override
    protected void onInvisible() {
        super.onInvisible();
        if (visibilityListener != null) {
            visibilityListener.onVisibilityChanged(false);
        }
        // The debug line is logged only once isPrepared is true.
        if (isPrepared) {
            Logger.debug("IndexTodayNewsFragment_onInvisible--END-->tab_today");
        }
    }

    @Override
    protected void lazyLoad() {
    }

    @Override
    protected void initViews() {
        // Inflates the custom tab layout with attachToRoot false and then adds it to the bound tab
        // frame. tabLayout is looked up inside that frame, so it is null if the inflated layout
        // has no custom_smart_text_tab.
        tab.addView(LayoutInflater.from(getActivity()).inflate(R.layout.layout_indicator_custom_tab_new, tab, false));
        tabLayout = (CustomTabLayout) tab.findViewById(R.id.custom_smart_text_tab);
        // Requires presenter to have been set by initPresenter, or these calls throw a
        // NullPointerException.
        presenter.initTitleBar();
        presenter.loadClassifyData();
        presenter.initHotSearchText();
        presenter.loadFloatAd();
        linearTitleTodayRec.setOnClickListener(this);
        // Each new view starts with the pop-up treated as closed, which matches the
        // TodayNewsOnClick branch that opens on 0.
        popState = 0;

        // popCloseView is a static field set in inflateViews, so inflateViews must have run before
        // this line.
        popCloseView.setOnClickListener(new TodayNewsOnClick());
        linearTodayDeploy.setOnClickListener(new TodayNewsOnClick());
        //WebView 透明
        web_wg_index_effects.setBackgroundColor(Color.TRANSPARENT);
        web_wg_index_effects.setWebChromeClient(new TodayWebChromeClient(this));
    }

    @Override
    public void initPresenter() {
        presenter = new TodayNewsPresenter(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the annotated fields into the root view returned by super.onCreateView.
        ButterKnife.bind(this, rootView);

        Logger.debug("IndexTodayNewsFragment_onCreateView---->");
        return rootView;
    }

    /**
     * 浮动按钮区域
     */
    public static RelativeLayout getFloatBtnLayout() {
        return floatBtnLayout;
    }

    @Override
    public LinearLayout getTitleLogoLayout() {
        return linearIndexTitleLogo;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        Logger.debug("IndexTodayNewsFragment_onVisible--START-->tab_today");
        if (visibilityListener != null) {
            visibilityListener.onVisibilityChanged(true);
        }
    }

    @Override
    public TextView getTitleDescText() {
        return tvTitleTodayHotSearchDesc;
    }

    @Override
    protected void inflateViews(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates the layout without attaching it to container and fills the static view
        // references, including viewPager, from it. These are plain lookups, so ButterKnife.unbind
        // leaves them set.
        rootView = inflater.inflate(R.layout.fragment_index_today, container, false);

        viewPager = (HackyViewPager) rootView.findViewById(R.id.viewpager);

        todayPopLayout = (LinearLayout) rootView.findViewById(R.id.layout_today_pop);
        deployImage = (ImageView) rootView.findViewById(R.id.img_today_deploy);
        deployGrid = (GridView) rootView.findViewById(R.id.grid_today_deploy_pop);
        chooseTypeText = (TextView) rootView.findViewById(R.id.tv_today_chose_type);
        popCloseView = rootView.findViewById(R.id.view_pop_close);
        currentNumText = (TextView) rootView.findViewById(R.id.tv_float_btn_num_current);
        totalNumText = (TextView) rootView.findViewById(R.id.tv_float_btn_num_total);
        floatBtnNumLayout = (LinearLayout) rootView.findViewById(R.id.linear_float_btn_num);
        floatBtnToTopLayout = (LinearLayout) rootView.findViewById(R.id.linear_float_btn_to_top);
        floatBtnLayout = (RelativeLayout) rootView.findViewById(R.id.relative_float_btn);
        cutLineView = rootView.findViewById(R.id.view_cut_line);
        titleTodayNewLayout = (LinearLayout) rootView.findViewById(R.id.linear_title_today_new);
    }

    @Override
    public ImageView getTitleLogoImage() {
        return imageTitleTodayLogo;
    }

    @Override
    public Activity getHostActivity() {
        return activity;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        // Stores "-1" as the pushed cid, which matches no classify cid in handlePushNavigation
        // unless one has that value. It also clears pendingPush. activity must still be non-null
        // here.
        TodayPushPrefs.setPushCid(activity.getApplicationContext(), "-1");
        pendingPush = false;

        Logger.debug("IndexTodayNewsFragment_onDestroyView---->");
    }


    @Override
    public BaseFragment getFragment() {
        return this;
    }

    public static LinearLayout getFloatBtnNumLayout() {
        return floatBtnNumLayout;
    }

    @Override
    public GridView getDeployGrid() {
        return deployGrid;
    }

    /**
     * Reloads only the classify data, using the static presenter. It throws if no fragment has
     * called initPresenter.
     */
    public static void refreshPresenter() {
        presenter.loadClassifyData();
    }

    /**
     * Re-runs the title bar and classify loading from initViews and then reloads the pages, all
     * through the static presenter.
     */
    public static void reloadData() {
        presenter.initTitleBar();
        presenter.loadClassifyData();
        presenter.reloadPages();
    }

    public static void handlePushNavigation() {
        // Acts only when the pop-up layout has been inflated and IndexActivity has flagged a push
        // launch. The result is kept in pendingPush.
        pendingPush = todayPopLayout != null && IndexActivity.fromPush;
        if (pendingPush) {
            // Closes the pop-up first; toggleDeployPop(false) does nothing when the pop-up is not
            // shown.
            toggleDeployPop(false);
            List<Today_Classify> todayClassifyList = TodayNewsPresenter.todayClassifyList;
            Logger.debug("push-todayClassifyList-->" + todayClassifyList.size());
            // Page 0 is the fallback when the list is empty or no cid matches.
            int currentPage = 0;

            if (todayClassifyList != null && todayClassifyList.size() > 0) {
                String todayId = TodayPushPrefs.getPushCid(activity.getApplicationContext());

                // Compares each cid as a string, and pages are offset by one from list positions.
                // With cids 5, 9, 12 and a stored "9", x is 1 and the pager moves to page 2. The
                // loop has no break, so if a cid appears twice the later position wins.
                for (int x = 0; x < todayClassifyList.size(); x++) {
                    if (("" + todayClassifyList.get(x).getCid()).equals(todayId)) {
                        currentPage = x + 1;
                    }
                }
            }
            Logger.debug("push-currentPage-->" + currentPage);
            // Clears the activity flag before moving the pager, so a later call skips the jump
            // until the flag is set again.
            IndexActivity.fromPush = false;
            viewPager.setCurrentItem(currentPage, true);
        }
    }

    /**
     * Returns whether the key was handled. Back with the pop-up shown closes it and returns true,
     * back with it hidden returns false, and any other key returns true. todayPopLayout must be
     * non-null, so this needs an inflated view.
     */
    public static boolean handleKeyDown(int keyCode, KeyEvent event) {
        boolean clickEventSuccess = true;
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (todayPopLayout.isShown()) {
                toggleDeployPop(false);
            } else {
                clickEventSuccess = false;
            }
        }
        return clickEventSuccess;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.linear_title_search_rec:
                onSearchClick();
                break;
            default:
                break;
        }
    }

    public static TextView getCurrentNumText() {
        return currentNumText;
    }

    public static TextView getTotalNumText() {
        return totalNumText;
    }

    public static View getCutLineView() {
        return cutLineView;
    }

    public static LinearLayout getFloatBtnToTopLayout() {
        return floatBtnToTopLayout;
    }

    @Override
    public void onResume() {
        super.onResume();
        Logger.debug("IndexTodayNewsFragment_onResume---->");
    }

    @Override
    public HackyViewPager getViewPager() {
        return viewPager;
    }

    @Override
    public CustomTabLayout getTabLayout() {
        return tabLayout;
    }

    @Override
    public LinearLayout getErrorReloadLayout() {
        return linearErrorReload;
    }

    @Override
    public DragFloatView getDragFloatView() {
        return dragFloatViewBase;
    }

    @Override
    public LinearLayout getFloatCloseLayout() {
        return linearFloatClose;
    }

    @Override
    public ImageView getFloatImage() {
        return imageFloatContent;
    }

    @Override
    public View getCutLineIndicator() {
        return viewCutLineIndicator;
    }

    /**
     * Stores params in the arguments under the key "tag" and creates the fragment through its
     * no-argument constructor.
     */
    public static IndexTodayNewsFragment newInstance(String params) {
        Bundle bundle = new Bundle();
        bundle.putString("tag", params);
        IndexTodayNewsFragment indexTodayNewsFragment = new IndexTodayNewsFragment();
        indexTodayNewsFragment.setArguments(bundle);
        return indexTodayNewsFragment;
    }

    /**
     * Handles the pop-up's close view and the deploy toggle. On the toggle, popState decides
     * whether the click opens or closes the pop-up.
     */
    class TodayNewsOnClick implements View.OnClickListener {

        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.view_pop_close:
                    toggleDeployPop(false);
                    break;
                case R.id.linear_today_deploy:
                    // Loads rotateAnimation before toggleDeployPop, which calls reset on it, so
                    // the first open does not hit a null field.
                    rotateAnimation = AnimationUtils.loadAnimation(activity, R.anim.anim_rorate_deploy_0_180);
                    deployImage.setAnimation(rotateAnimation);
                    if (popState == 0) {
                        setupDeployList();
                        toggleDeployPop(true);
                    } else if (popState == 1) {
                        toggleDeployPop(false);
                        viewPager.setFocusable(false);
                    }
                    break;
            }
        }
    }

    /**
     * Closes the pop-up and scrolls the pager to position with animation; the grid position is
     * used directly as the page index.
     */
    private void selectPage(int position) {
        toggleDeployPop(false);
        viewPager.setCurrentItem(position, true);
    }

    /**
     * Has the presenter fill the grid, then sets a listener that jumps to the tapped position and
     * hides floatBtnLayout.
     */
    private void setupDeployList() {
        presenter.loadDeployGrid();
        deployGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                selectPage(position);
                floatBtnLayout.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Closes the pop-up, if it is shown, before handing the search to presenter.toSearch.
     */
    private void onSearchClick() {
        g.a(activity, "linear_click_index_to_search", "index_to_search");
        toggleDeployPop(false);
        presenter.toSearch();
    }

    /**
     * Opening always runs the 0 to 180 rotation, shows the pop-up with its grid animation and sets
     * popState to 1. Closing acts only when the pop-up is shown. Both paths call reset on
     * rotateAnimation, so it must be loaded before the first open.
     */
    private static void toggleDeployPop(boolean isShow) {
        if (isShow) {
            rotateAnimation.reset();
            rotateAnimation = AnimationUtils.loadAnimation(activity, R.anim.anim_rorate_deploy_0_180);
            deployImage.startAnimation(rotateAnimation);
            todayPopLayout.setVisibility(View.VISIBLE);
            popAnimation = AnimationUtils.loadAnimation(activity, R.anim.anim_pop_rdgp_show);
            deployGrid.startAnimation(popAnimation);
            chooseTypeText.setVisibility(View.VISIBLE);
            popState = 1;
        } else {
            if (todayPopLayout.isShown()) {
                rotateAnimation.reset();
                rotateAnimation = AnimationUtils.loadAnimation(activity, R.anim.anim_rorate_deploy_180_360);
                deployImage.startAnimation(rotateAnimation);
                popAnimation = AnimationUtils.loadAnimation(activity, R.anim.anim_pop_rdgp_dismiss);
                deployGrid.startAnimation(popAnimation);
                dismissAnimation = AnimationUtils.loadAnimation(activity, R.anim.anim_pop_layout_dismiss);
                // The layout is hidden and popCloseView made clickable only when the grid's
                // dismiss animation ends. popState becomes 0 at once, so while that animation
                // runs, the state reads closed even though the layout is still visible.
                popAnimation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                        chooseTypeText.setVisibility(View.GONE);
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        popCloseView.setClickable(true);
                        todayPopLayout.setVisibility(View.GONE);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {
                    }
                });
                popState = 0;
            }
        }
    }
}
