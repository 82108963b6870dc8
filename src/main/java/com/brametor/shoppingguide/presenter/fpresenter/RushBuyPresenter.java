/*
 * Loads the rush-buy rounds, turns them into tabs and pages, and styles the tab strip for the
 * chosen round. requestRounds shows the loading layout and asks the server through
 * GoodsListHelper. On success it builds one TabEntity per round, hands rounds and tabs to
 * IndexDdqFragment, moves its pager to the running round and calls onTabSelected for it. On
 * failure it shows the error layout, whose button runs requestRounds again. runningRound, set
 * during that pass, is what onTabSelected compares against, so the strip can only turn red after a
 * successful load.
 */
package com.brametor.shoppingguide.presenter.fpresenter;

import android.view.View;
import android.widget.TextView;

import com.brametor.shoppingguide.model.RushBuyRoundBean;
import com.brametor.shoppingguide.model.response.ResponseRushRounds;
import com.brametor.shoppingguide.presenter.fpresenter.contract.RushBuyContract;
import com.brametor.shoppingguide.ui.fragment.index.IndexDdqFragment;
import com.brametor.shoppingguide.ui.fragment.iview.RushBuyView;
import com.brametor.shoppingguide.ui.widget.tablayout.CustomTabLayout;
import com.brametor.shoppingguide.ui.widget.tablayout.TabEntity;
import com.dataoke.shoppingguide.app443125.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 抢购场次：one tab (title the round's time, value its key) and one page per round, the pager on
 * the round that is on now
 */
public class RushBuyPresenter implements RushBuyContract {
    /**
     * Supplies every layout this presenter touches; fixed at construction.
     */
    private RushBuyView rushBuyView;
    /**
     * Key of the round whose status is 1, set while the response is read. It is null until a load
     * succeeds. If several rounds have status 1, the last one read wins.
     */
    private String runningRound;

    public RushBuyPresenter(RushBuyView rushBuyView) {
        this.rushBuyView = rushBuyView;
    }

    @Override
    public void requestRounds() {
        final RushBuyView view = rushBuyView;
        view.getLoadingLayout().setVisibility(View.VISIBLE);
        view.getErrorReloadLayout().setVisibility(View.GONE);
        // The retry listener is set before the request, so a failed load always leaves a working
        // reload button. Each retry sets it again, replacing the old one.
        view.getErrorReloadButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestRounds();
            }
        });
        GoodsListHelper.call(GoodsListHelper.api().getRushRounds(GoodsListHelper.params(view.getHostActivity(),
                "r", "ddq/round")), new rx.functions.Action1<ResponseRushRounds>() {
                    @Override
                    public void call(ResponseRushRounds response) {
                        view.getLoadingLayout().setVisibility(View.GONE);
                        List<TabEntity> tabs = new ArrayList<>();
                        // Index of the running round's tab. It stays 0 when no round has status 1,
                        // so the pager then opens on the first round.
                        int running = 0;
                        for (RushBuyRoundBean round : response.getData()) {
                            // start_time is "yyyy-MM-dd HH:mm:ss": the tab shows HH:mm.
                            round.setRound_show(round.getStart_time().substring(11, 16));
                            TabEntity tab = new TabEntity();
                            tab.setTitle(round.getRound_show());
                            tab.setValue(round.getRound());
                            if (round.getStatus() == 1) {
                                // tabs.size() before the add is this round's index, e.g. the third
                                // round read gives 2.
                                running = tabs.size();
                                runningRound = round.getRound();
                            }
                            tabs.add(tab);
                        }
                        // The pager is moved only after updateRounds has the new rounds and tabs,
                        // and setCurrentItem is called without animation.
                        IndexDdqFragment.updateRounds(response.getData(), tabs);
                        IndexDdqFragment.getViewPager().setCurrentItem(running, false);
                        // Styles the tabs for the running round right after a load, passing its
                        // key so the strip behind the tabs turns red.
                        onTabSelected(running, runningRound);
                    }
                }, new rx.functions.Action1<Throwable>() {
                    @Override
                    public void call(Throwable error) {
                        // On failure the loading layout is hidden and the error layout shown; the
                        // tabs are left as they were.
                        view.getLoadingLayout().setVisibility(View.GONE);
                        view.getErrorReloadLayout().setVisibility(View.VISIBLE);
                    }
                });
    }

    @Override
    public void onTabSelected(int position, String value) {
        // The tab layout is looked up inside the view's tab container on every call.
        CustomTabLayout tabLayout = (CustomTabLayout) rushBuyView.getTabContainer().findViewById(R.id.custom_smart_text_tab_rush_hour);
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            TextView tab = tabLayout.getTab(i);
            // Only the tab at position gets the selected shape and colour; every other tab is
            // reset, so an earlier selection never lingers.
            tab.setBackgroundResource(i == position
                    ? R.drawable.shape_radius_top_right_left_selected : R.drawable.shape_radius_top_right_left_normal);
            tab.setTextColor(tab.getResources().getColor(i == position
                    ? R.color.color_tab_every_top_selected : R.color.color_tab_every_top_normal));
        }
        // The strip behind the tabs is red while the running round is chosen.
        rushBuyView.getTabBackground().setBackgroundResource(value != null && value.equals(runningRound)
                ? R.color.color_red : R.color.color_line);
    }
}
