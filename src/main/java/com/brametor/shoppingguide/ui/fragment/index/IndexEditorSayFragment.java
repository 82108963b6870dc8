/*
 * Page showing editor content in an AdvancedWebView inside a pull-to-refresh layout, with an
 * EditorSayContract presenter doing the loading. initViews sets the title, registers this fragment
 * for pull-to-refresh, then asks the presenter to init and load; a pull calls presenter.refresh.
 * The presenter reaches the swipe layout, web view, progress bar, error views and the header
 * layout and title through the getters. onVisible and onInvisible resume and pause the web view
 * and report the page to StatService. handleKeyDown hands key events to the static presenter.
 */
package com.brametor.shoppingguide.ui.fragment.index;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.baidu.mobstat.StatService;
import com.dataoke.shoppingguide.app443125.R;
import com.brametor.shoppingguide.presenter.fpresenter.EditorSayPresenter;
import com.brametor.shoppingguide.presenter.fpresenter.contract.EditorSayContract;
import com.brametor.shoppingguide.ui.fragment.base.BaseFragment;
import com.brametor.shoppingguide.ui.fragment.iview.EditorSayView;

import im.delight.android.webview.AdvancedWebView;

public class IndexEditorSayFragment extends BaseFragment implements View.OnClickListener, com.aspsine.swipetoloadlayout.OnRefreshListener, EditorSayView {
    @Bind(R.id.index_editor_tv_title)
    TextView tvWebTitle;
    @Bind(R.id.progress_webview_editor_say)
    ProgressBar progressBarWeb;
    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout;
    @Bind(R.id.image_error_reminder)
    ImageView imageErrorReminder;
    @Bind(R.id.tv_error_reminder)
    TextView tvErrorReminder;
    @Bind(R.id.btn_error_reload)
    Button btnErrorReload;
    @Bind(R.id.linear_error_reload)
    LinearLayout linearErrorReload;
    /**
     * headerTitle and headerLayout are static and set in newInstance, so every instance returns
     * the values from the most recent newInstance call.
     */
    private static TextView headerTitle;
    static AdvancedWebView webView;
    private static LinearLayout headerLayout;

    /**
     * Static so handleKeyDown can reach it without an instance; initPresenter sets it and
     * onDestroy clears it.
     */
    private static EditorSayContract presenter;

    /**
     * The title is stored in the arguments bundle under the key "tag"; the header views go into
     * static fields rather than the bundle.
     */
    public static IndexEditorSayFragment newInstance(String title, LinearLayout headerLayout, TextView headerTitle) {
        Bundle args = new Bundle();
        args.putString("tag", title);
        IndexEditorSayFragment fragment = new IndexEditorSayFragment();
        fragment.setArguments(args);
        IndexEditorSayFragment.headerLayout = headerLayout;
        IndexEditorSayFragment.headerTitle = headerTitle;
        return fragment;
    }

    /**
     * 按键事件交给 presenter 处理
     *
     * @return presenter 的处理结果
     */
    public static boolean handleKeyDown(int keyCode, KeyEvent event) {
        // Requires initPresenter to have run, since presenter is static, set there and cleared in
        // onDestroy.
        return presenter.onKeyDown(keyCode, event);
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
        // onPageEnd is sent only when isPageStarted is set; onVisible sends onPageStart under the
        // same name with no such check.
        if (isPageStarted) {
            StatService.onPageEnd(getActivity().getApplicationContext(), "小编说");
        }
        // The web view is paused only when it exists, which is between inflateViews and
        // onDestroyView.
        if (webView != null) {
            webView.onPause();
        }
    }

    @Override
    protected void lazyLoad() {
        if (isVisible && !isPrepared) {
        }
    }

    @Override
    protected void initViews() {
        // The title shown comes from this literal, not from the "tag" argument.
        tvWebTitle.setText("小编说");
        // Registering this fragment routes each pull to onRefresh and so to presenter.refresh.
        mSwipeToLoadLayout.setOnRefreshListener(this);
        // init runs before loadData, and both need initPresenter to have set presenter.
        presenter.init();
        presenter.loadData();
    }

    @Override
    public void initPresenter() {
        presenter = new EditorSayPresenter(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        StatService.onPageStart(getActivity().getApplicationContext(), "小编说");
        // Resumed only when the web view exists, matching the pause in onInvisible.
        if (webView != null) {
            webView.onResume();
        }
    }

    @Override
    public Activity getHostActivity() {
        return activity;
    }

    @Override
    protected void inflateViews(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_index_editor_say, container, false);
        // The web view is the layout's swipe_target view, the content that SwipeToLoadLayout
        // pulls.
        webView = (AdvancedWebView) rootView.findViewById(R.id.swipe_target);
        // isPrepared is set before lazyLoad runs, so its check sees the page as ready.
        isPrepared = true;
        lazyLoad();
    }

    @Override
    public void onClick(View view) {
    }

    @Override
    public void onRefresh() {
        presenter.refresh();
    }

    @Override
    public SwipeToLoadLayout getSwipeLayout() {
        return mSwipeToLoadLayout;
    }

    @Override
    public AdvancedWebView getWebView() {
        return webView;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        // webView must still be set here, since destroy() is called on it without a null check; it
        // is nulled right after so that onVisible and onInvisible skip it.
        webView.destroy();
        webView = null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // After this, handleKeyDown has no presenter to call.
        presenter = null;
    }

    @Override
    public ProgressBar getProgressBar() {
        return progressBarWeb;
    }

    @Override
    public LinearLayout getErrorReloadLayout() {
        return linearErrorReload;
    }

    @Override
    public LinearLayout getHeaderLayout() {
        return headerLayout;
    }

    @Override
    public Button getErrorReloadButton() {
        return btnErrorReload;
    }

    @Override
    public TextView getHeaderTitle() {
        return headerTitle;
    }
}
