package com.brametor.shoppingguide.presenter.fpresenter;

import android.view.KeyEvent;
import com.brametor.shoppingguide.presenter.fpresenter.contract.EditorSayContract;
import com.brametor.shoppingguide.ui.fragment.iview.EditorSayView;

/**
 * 小编说网页
 */
public class EditorSayPresenter implements EditorSayContract {
    private EditorSayView editorSayView;

    public EditorSayPresenter(EditorSayView editorSayView) {
        this.editorSayView = editorSayView;
    }

    @Override
    public void init() {
    }

    @Override
    public void loadData() {
    }

    @Override
    public void refresh() {
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return false;
    }
}
