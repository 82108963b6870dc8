/*
 * Calls for the editor web page presenter: set-up, loading, refresh, and key events with a boolean
 * result.
 */
package com.brametor.shoppingguide.presenter.fpresenter.contract;

import android.view.KeyEvent;

/**
 * 小编说网页（EditorSayView）
 */
public interface EditorSayContract {

    void init();

    void loadData();

    void refresh();

    boolean onKeyDown(int keyCode, KeyEvent event);
}
