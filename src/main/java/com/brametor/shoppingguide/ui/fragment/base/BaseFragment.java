/*
 * Gives every page a fixed set-up order and a visibility state that follows pagers, hiding and
 * parent pages. onCreate calls initPresenter once. onCreateView needs inflateViews to assign
 * rootView before views are bound to it. onViewCreated runs initViews and only then lets the page
 * become visible. Each visibility change is passed down to child fragments, so hiding a parent
 * makes its children invisible too.
 */
package com.brametor.shoppingguide.ui.fragment.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

/**
 * Fragment基类：presenter 只创建一次，inflateViews 生成根布局并绑定视图，视图创建后调用 initViews。
 * A page is visible while its pager page is shown to the user (setUserVisibleHint), it is not
 * hidden (onHiddenChanged) and its parent page is visible; becoming visible marks the page started, calls onVisible and lets
 * lazyLoad run; becoming invisible calls onInvisible, which ends a started page.
 */
public abstract class BaseFragment extends Fragment {

    /**
     * The host activity, static so the static helpers of the pages can reach it.
     */
    protected static Activity activity;
    /**
     * Must be set by inflateViews; onCreateView binds views to it and returns it.
     */
    protected View rootView;
    /**
     * Current visibility. Children read it from their parent, and changeVisibility acts only when
     * it flips.
     */
    protected boolean isVisible;
    protected boolean isPrepared;
    protected boolean isPageStarted;
    /**
     * Keeps a page invisible before onViewCreated and after onDestroyView, whatever its hints say.
     */
    private boolean isViewCreated;

    protected abstract void inflateViews(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    protected abstract void initViews();

    public void initPresenter() {
    }

    protected void lazyLoad() {
    }

    protected void onVisible() {
    }

    protected void onInvisible() {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Each attach overwrites the shared activity, so it holds the host of the most recently
        // attached page.
        activity = (Activity) context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initPresenter();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        inflateViews(inflater, container, savedInstanceState);
        // rootView must be non-null here, which is why inflateViews runs first.
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Visibility is checked only after the views are set up, so onVisible and lazyLoad always
        // find them.
        initViews();
        isViewCreated = true;
        updateVisibility();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        updateVisibility();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        updateVisibility();
    }

    @Override
    public void onDestroyView() {
        // A visible page is ended before its view goes away, so onInvisible runs while the views
        // still exist.
        changeVisibility(false);
        isViewCreated = false;
        isPrepared = false;
        super.onDestroyView();
    }

    /**
     * Visible: the view exists, the page is shown in its pager and not hidden, and its parent
     * page (if any) is visible.
     */
    private void updateVisibility() {
        Fragment parent = getParentFragment();
        // A parent that is not a BaseFragment, or no parent at all, does not block visibility. A
        // shown, unhidden pager page under a hidden BaseFragment parent stays invisible.
        changeVisibility(isViewCreated && getUserVisibleHint() && !isHidden()
                && (!(parent instanceof BaseFragment) || ((BaseFragment) parent).isVisible));
    }

    private void changeVisibility(boolean visible) {
        // Calls with an unchanged state do nothing, so lazyLoad runs once per change to visible
        // rather than once per callback.
        if (visible == isVisible) {
            return;
        }
        isVisible = visible;
        if (visible) {
            isPageStarted = true;
            onVisible();
            lazyLoad();
        } else {
            onInvisible();
            isPageStarted = false;
        }
        // Children re-check after the flag is set, so they read the parent's new state; a parent
        // turning invisible turns its visible children invisible too.
        for (Fragment child : getChildFragmentManager().getFragments()) {
            if (child instanceof BaseFragment) {
                ((BaseFragment) child).updateVisibility();
            }
        }
    }
}
