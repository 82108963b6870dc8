/*
 * Hosts the home-page 9.9 free-shipping tab: a tab strip over a ViewPager holding two
 * NineNineListFragment pages, one per name in a string array. onCreateView binds the annotated
 * views with ButterKnife, initViews builds the pages and tab entities and links the tab strip to
 * the pager, and onDestroyView unbinds them. inflateViews builds the root view and publishes its
 * float-button views through static fields, while onVisible and onInvisible toggle the static
 * visibility flag.
 */
package com.brametor.shoppingguide.ui.fragment.index;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app443125.R;
import com.brametor.shoppingguide.adapter.BaseChildFragmentAdapter;
import com.brametor.shoppingguide.ui.fragment.NineNineListFragment;
import com.brametor.shoppingguide.ui.fragment.base.BaseChildFragment;
import com.brametor.shoppingguide.ui.fragment.base.BaseFragment;
import com.brametor.shoppingguide.ui.widget.tablayout.CustomTabLayout;
import com.brametor.shoppingguide.ui.widget.tablayout.TabEntity;
import com.brametor.shoppingguide.util.log.Logger;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 首页 9.9包邮
 */

public class IndexNineNineFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Static, so all instances share it: it is set true in onVisible and set false in onInvisible
     * when the page was started.
     */
    public static boolean isFragmentVisible = false;
    @Bind(R.id.tab)
    FrameLayout tab;
    @Bind(R.id.view_cut_line)
    View viewCutLine;
    @Bind(R.id.linear_tab)
    LinearLayout linearTab;
    @Bind(R.id.viewpager)
    ViewPager viewpager;
    /**
     * These float-button views are static and reassigned on every inflateViews. The getters
     * return views from the latest inflation, or null before the first one.
     */
    private static TextView floatNumCurrent;
    private static TextView floatNumTotal;

    public static RelativeLayout getFloatBtnLayout() {
        return floatBtnLayout;
    }

    public static TextView getFloatNumCurrent() {
        return floatNumCurrent;
    }

    public static TextView getFloatNumTotal() {
        return floatNumTotal;
    }

    public static LinearLayout getFloatToTopLayout() {
        return floatToTopLayout;
    }

    private static LinearLayout floatBtnNumLayout;

    private static LinearLayout floatToTopLayout;

    private static RelativeLayout floatBtnLayout;

    private CustomTabLayout tabLayout;
    private BaseChildFragmentAdapter adapter;
    private String[] tabNames;
    /**
     * Tab-strip titles, one entry per name in tabNames, added in initViews.
     */
    private List<TabEntity> tabEntities = new ArrayList<>();
    /**
     * Child pages shown by the ViewPager, in the same order as the tab names.
     */
    private List<BaseChildFragment> fragments = new ArrayList<>();

    public static LinearLayout getFloatBtnNumLayout() {
        return floatBtnNumLayout;
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
        // isPageStarted comes from the base class. The static flag is cleared only while it is set.
        if (isPageStarted) {
            Logger.log("IndexNineNineFragment_onInvisible---END->tab_nine");
            isFragmentVisible = false;
        }
    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    protected void initViews() {
        // The indicator layout is inflated with tab as parent only for its layout params, then
        // attached by addView; tabLayout is found inside it, so this step must come first.
        tab.addView(LayoutInflater.from(activity).inflate(R.layout.layout_indicator_tab_nine, tab, false));
        tabLayout = (CustomTabLayout) tab.findViewById(R.id.custom_smart_text_tab);
        // The array needs at least two names, since entries 0 and 1 are read directly; each name
        // is both a page's argument and its tab title.
        tabNames = getResources().getStringArray(R.array.nine_nine_tab_name);
        fragments.add(NineNineListFragment.newInstance(tabNames[0]));
        fragments.add(NineNineListFragment.newInstance(tabNames[1]));
        adapter = new BaseChildFragmentAdapter(getChildFragmentManager(), activity);
        // One list feeds both the adapter and the tab entities, so page titles and tab titles line
        // up by index.
        List<String> names = Arrays.asList(tabNames);
        adapter.setData(names, fragments);
        viewpager.setAdapter(adapter);
        for (String s : names) {
            TabEntity tabEntity = new TabEntity();
            tabEntity.setTitle(s);
            tabEntities.add(tabEntity);
        }
        // Links the tab strip to the pager, with one TabEntity per page title.
        tabLayout.setViewPager(viewpager, tabEntities);

        // With two pages, a limit of 2 keeps both pages alive, so neither is torn down when the
        // user swipes between them.
        viewpager.setOffscreenPageLimit(2);
    }

    public void onLoadComplete() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        View view = super.onCreateView(inflater, container, bundle);
        // Fills the Bind fields from the returned view; initViews reads tab and viewpager, so they
        // must be bound before it runs.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        // Set on every call, unlike the clear in onInvisible, which depends on isPageStarted.
        isFragmentVisible = true;
        Logger.log("IndexNineNineFragment_onVisible--START-->tab_nine");
        Logger.log("STAT_LOG_TAG-->");
        NineNineListFragment.doNothing();
    }

    @Override
    protected void inflateViews(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        // rootView is the base-class field that the float-button lookups below search; container
        // supplies only layout params and the view is not attached to it here.
        rootView = inflater.inflate(R.layout.fragment_index_nine_nine, container, false);

        floatNumCurrent = (TextView) rootView.findViewById(R.id.tv_float_btn_num_current);
        floatNumTotal = (TextView) rootView.findViewById(R.id.tv_float_btn_num_total);
        floatBtnNumLayout = (LinearLayout) rootView.findViewById(R.id.linear_float_btn_num);
        floatToTopLayout = (LinearLayout) rootView.findViewById(R.id.linear_float_btn_to_top);
        floatBtnLayout = (RelativeLayout) rootView.findViewById(R.id.relative_float_btn);
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public void onStart() {
        super.onStart();
        Logger.log("IndexNineNineFragment_onStart---->tab_nine");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs after super.onDestroyView and nulls the four bound fields through the generated
        // binder; the static float-button views are not cleared here.
        ButterKnife.unbind(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        Logger.log("IndexNineNineFragment_onResume---->tab_nine");

    }

    @Override
    public void onPause() {
        super.onPause();
        Logger.log("IndexNineNineFragment_onPause---->tab_nine");
    }
}
