/*
 * Fixes the creation order of its subclasses' hooks, keeps each instance in ActivityCollector from
 * onCreate until onDestroy, and passes a page name to g.a on resume and calls g.c on pause.
 * onCreate runs initBeforeView before any layout exists, then sets the layout and binds
 * ButterKnife fields, then calls initView, initData and afterInit in that order.
 */
package com.brametor.shoppingguide.ui.activity.base;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import butterknife.ButterKnife;

import com.brametor.shoppingguide.util.log.Logger;
import com.xckj.stat.sdk.b.g;

/**
 * Description : Activity基类
 */

public abstract class BaseActivity extends AppCompatActivity implements View.OnClickListener {


    /**
     * Used only in the resume debug log; if left null it prints as "null".
     */
    protected String pageTag = null;

    public abstract void initView();

    public abstract int getLayoutId();

    protected abstract void initBeforeView();

    public abstract void initData(Bundle savedInstanceState);

    protected abstract void afterInit();

    /**
     * Holds the Intent read in onCreate; onResume reads its extra, and nothing in this class
     * replaces it later.
     */
    protected Intent intent;
    protected rx.subscriptions.CompositeSubscription helper;


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        intent = getIntent();

        helper = new rx.subscriptions.CompositeSubscription();

        initBeforeView();

        setContentView(getLayoutId());

        // ButterKnife.bind needs the layout set just above, so bound fields are null inside
        // initBeforeView and usable from initView on.
        ButterKnife.bind(this);

        initView();

        initData(savedInstanceState);

        ActivityCollector.addActivity(this);

        afterInit();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        ActivityCollector.removeActivity(this);
    }

    @Override
    protected void onPause() {
        super.onPause();

        Logger.debug("BaseActivity_onPause--className-->" + getClass().getSimpleName());
        g.c();
    }

    @Override
    protected void onResume() {
        super.onResume();
        Logger.debug("BaseActivity_onResume--className-->" + getClass().getSimpleName() + pageTag);
        String tag;
        // Only a non-null extra other than the literal text "null" adds a suffix: class
        // DetailActivity with intent_tag "sale" gives "DetailActivity-sale", otherwise just
        // "DetailActivity".
        if (intent.getStringExtra("intent_tag") != null && !intent.getStringExtra("intent_tag").equals("null")) {
            tag = "-" + intent.getStringExtra("intent_tag");
        } else {
            tag = "";
        }
        g.a(getClass().getSimpleName() + tag);
    }
}
