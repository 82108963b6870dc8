/*
 * Holds a list footer whose button triggers YesterdayPresenter.loadData. The constructor forces
 * full-width layout params and looks up the footer's layout and button, and bindLoadClick then
 * wires the button's click.
 */
package com.brametor.shoppingguide.adapter.holder;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app443125.R;
import com.brametor.shoppingguide.presenter.apresenter.YesterdayPresenter;

public class XbtjFooterVH extends RecyclerView.ViewHolder {

    private Activity activity;
    private Context context;
    /**
     * Both views are static, so every instance shares them and they always refer to the views of
     * the most recently constructed footer; other code can reach them without a holder reference.
     */
    public static LinearLayout yesterdayLayout;
    public static Button loadYesterdayButton;

    public XbtjFooterVH(View itemView, Activity activity) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.activity = activity;
        this.context = this.activity.getApplicationContext();
        //Item宽度MATCH_PARENT，高度WRAP_CONTENT
        itemView.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
        yesterdayLayout = (LinearLayout) itemView.findViewById(R.id.item_xbtj_linear_yesterday);
        loadYesterdayButton = (Button) itemView.findViewById(R.id.item_xbtj_btn_load_yesterday);
    }

    /**
     * 给控件绑定点击事件：点击获取昨日推荐数据
     */
    public void bindLoadClick() {
        // bindLoadClick must come after the constructor, since it uses the static button assigned
        // there; calling it again replaces the previous listener.
        loadYesterdayButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                YesterdayPresenter.loadData();
            }
        });
    }

}
