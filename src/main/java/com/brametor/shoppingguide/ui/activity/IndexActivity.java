/*
 * Hosts the six bottom tabs of the main screen and switches between their fragments inside one
 * content frame. Each tab's fragment is created on its first showing and afterwards only hidden
 * and shown, so its state survives switching. initData records a pushed category id in
 * TodayPushPrefs and sets the static fromPush flag, which the today presenter checks after loading
 * its categories. The back key is offered first to the current tab's fragment through static
 * helpers; if no fragment consumes it, back finishes the activity.
 */
package com.brametor.shoppingguide.ui.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brametor.shoppingguide.cache.prefs.TodayPushPrefs;
import com.brametor.shoppingguide.network.ApiClient;
import com.brametor.shoppingguide.ui.activity.base.BaseIndexActivity;
import com.brametor.shoppingguide.ui.fragment.every.EveryRushFragment;
import com.brametor.shoppingguide.ui.fragment.index.IndexDdqFragment;
import com.brametor.shoppingguide.ui.fragment.index.IndexEditorSayFragment;
import com.brametor.shoppingguide.ui.fragment.index.IndexNineNineFragment;
import com.brametor.shoppingguide.ui.fragment.index.IndexPersonalFragment;
import com.brametor.shoppingguide.ui.fragment.index.IndexTodayNewsFragment;
import com.dataoke.shoppingguide.app443125.R;

/**
 * 首页：底部六个标签，点击显示对应页面并隐藏其它页面。
 * Started with a pushed category id (extra "push_cid"), it remembers the id for the today tab.
 */
public class IndexActivity extends BaseIndexActivity {
    /**
     * Intent extra holding the pushed category id; without it the start is an ordinary one.
     */
    public static final String EXTRA_PUSH_CID = "push_cid";

    /**
     * True while a push-opened start waits for the today tab to move to the pushed category.
     */
    public static boolean fromPush = false;

    private LinearLayout linearIndexHeader;
    private TextView tvIndexHeaderTitle;

    /**
     * Tab view ids in tab order. An index into this array is the tab index used by fragments,
     * createTab and onKeyDown.
     */
    private static final int[] TAB_IDS = {R.id.tv_index_tab_today, R.id.tv_index_tab_nine, R.id.tv_index_tab_ddq,
            R.id.tv_index_tab_every, R.id.tv_index_tab_editor, R.id.tv_index_tab_personal};
    /**
     * One slot per tab, null until that tab is first shown.
     */
    private final Fragment[] fragments = new Fragment[TAB_IDS.length];
    /**
     * Starts at -1 so the first showTab(0) is never skipped as a repeat.
     */
    private int currentTab = -1;

    @Override
    public int getLayoutId() {
        return R.layout.activity_index;
    }

    @Override
    public void initView() {
        linearIndexHeader = (LinearLayout) findViewById(R.id.linear_index_header);
        tvIndexHeaderTitle = (TextView) findViewById(R.id.tv_index_header_title);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Only a present extra sets fromPush. Because the flag is static, a start without the
        // extra leaves it as it was.
        String pushCid = intent.getStringExtra(EXTRA_PUSH_CID);
        if (pushCid != null) {
            fromPush = true;
            TodayPushPrefs.setPushCid(getApplicationContext(), pushCid);
        }
    }

    @Override
    public void initListener() {
        for (int id : TAB_IDS) {
            findViewById(id).setOnClickListener(this);
        }
    }

    @Override
    protected void afterInit() {
        // The today tab is shown first once set-up is done.
        showTab(0);
    }

    @Override
    public void onClick(View view) {
        for (int i = 0; i < TAB_IDS.length; i++) {
            // Maps the clicked view to its tab by id; clicks from views not in TAB_IDS do nothing.
            if (TAB_IDS[i] == view.getId()) {
                showTab(i);
            }
        }
    }

    /**
     * Shows the tab's screen, made on its first showing, and hides the others.
     */
    public void showTab(int index) {
        // Reselecting the shown tab does nothing, so its fragment is neither re-added nor
        // re-shown.
        if (index == currentTab) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // Every other created fragment is hidden in the same transaction, so exactly one tab
        // fragment is visible after the commit.
        for (int i = 0; i < fragments.length; i++) {
            if (i != index && fragments[i] != null) {
                transaction.hide(fragments[i]);
            }
        }
        if (fragments[index] == null) {
            fragments[index] = createTab(index);
            transaction.add(R.id.frame_index_content, fragments[index]);
        } else {
            transaction.show(fragments[index]);
        }
        // Committed at once, allowing state loss, so the fragment change is done before the tab
        // states and header are updated below.
        transaction.commitNowAllowingStateLoss();
        for (int i = 0; i < TAB_IDS.length; i++) {
            findViewById(TAB_IDS[i]).setSelected(i == index);
        }
        // The header bar shows only for tab 4, whose fragment is handed the header views to set
        // its title.
        linearIndexHeader.setVisibility(index == 4 ? View.VISIBLE : View.GONE);
        // Updated last; onKeyDown reads it to pick which fragment gets the key.
        currentTab = index;
    }

    private Fragment createTab(int index) {
        // Index 5, and any value not listed, falls to default and gives the personal page.
        switch (index) {
            case 0:
                return IndexTodayNewsFragment.newInstance("today");
            case 1:
                return new IndexNineNineFragment();
            case 2:
                return IndexDdqFragment.newInstance("ddq");
            case 3:
                return EveryRushFragment.newInstance("every",
                        ApiClient.host("https://mapi.guide.example/") + "img/every_rush_banner.png");
            case 4:
                // The editor fragment receives the header views, which showTab shows only while
                // this tab is current.
                return IndexEditorSayFragment.newInstance("editor", linearIndexHeader, tvIndexHeaderTitle);
            default:
                return IndexPersonalFragment.newInstance("personal");
        }
    }

    /**
     * The back key goes to the shown screen first; the app is left only when that screen lets
     * the key through.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean handled;
        // Tabs 1 and 3 have no key handler, so on those tabs back always finishes the activity.
        switch (currentTab) {
            case 0:
                handled = IndexTodayNewsFragment.handleKeyDown(keyCode, event);
                break;
            case 2:
                handled = IndexDdqFragment.isNotBackKey(keyCode, event);
                break;
            case 4:
                handled = IndexEditorSayFragment.handleKeyDown(keyCode, event);
                break;
            case 5:
                handled = IndexPersonalFragment.isNotBackKey(keyCode, event);
                break;
            default:
                handled = false;
        }
        if (handled) {
            return true;
        }
        // An unhandled back closes the activity directly instead of using the default handling;
        // other keys go to the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
