/*
 * Lets a parent reload a child page: onRefresh and loadInitialData both end in lazyLoad.
 */
package com.brametor.shoppingguide.ui.fragment.base;

/**
 * A page inside a parent fragment's pager: the parent asks it to load its data again
 * (loadInitialData) and hands it a pull refresh (onRefresh).
 */
public abstract class BaseChildFragment extends BaseFragment {

    public void loadInitialData() {
        lazyLoad();
    }

    public void onRefresh() {
        loadInitialData();
    }
}
