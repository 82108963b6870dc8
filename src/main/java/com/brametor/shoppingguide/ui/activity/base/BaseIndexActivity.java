/*
 * Same creation skeleton as BaseActivity, but without initBeforeView and without page reporting:
 * it sets the layout from getLayoutId, binds ButterKnife fields, then calls initView, initData,
 * initListener and afterInit, and keeps the instance in ActivityCollector from onCreate until
 * onDestroy.
 */
package com.brametor.shoppingguide.ui.activity.base;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import butterknife.ButterKnife;

/**
 * Description : Activity基类
 */

public abstract class BaseIndexActivity extends AppCompatActivity implements View.OnClickListener {


    public abstract void initView();

    public abstract int getLayoutId();

    public abstract void initData(Bundle savedInstanceState);

    public abstract void initListener();

    protected abstract void afterInit();

    protected Intent intent;
    protected rx.subscriptions.CompositeSubscription helper;


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        intent = getIntent();

        helper = new rx.subscriptions.CompositeSubscription();

        setContentView(getLayoutId());

        ButterKnife.bind(this);

        initView();

        initData(savedInstanceState);

        // initListener runs after initView and initData, so it can rely on both.
        initListener();

        ActivityCollector.addActivity(this);

        afterInit();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        ActivityCollector.removeActivity(this);
    }

    /**
     * onPause and onResume only call super; unlike BaseActivity, nothing is logged or reported.
     */
    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
