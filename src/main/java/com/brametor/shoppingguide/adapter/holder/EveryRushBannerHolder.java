/*
 * Renders one EveryRushBannerBean as a banner page. createView builds the page and remembers its
 * ImageView, and UpdateUI loads the bean's URL into it. Clicks go to the OnItemClickListener
 * registered with setOnItemClickListener, along with the position of the page.
 */
package com.brametor.shoppingguide.adapter.holder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.dataoke.shoppingguide.app443125.R;
import com.brametor.shoppingguide.model.EveryRushBannerBean;
import com.brametor.shoppingguide.util.picload.ImageLoader;

public class EveryRushBannerHolder implements com.bigkoo.convenientbanner.holder.Holder<EveryRushBannerBean> {

    private View itemView;
    private ImageView imageView;
    private OnItemClickListener listener;

    @Override
    public View createView(Context context) {
        itemView = LayoutInflater.from(context).inflate(R.layout.item_banner_every_rush,null);
        // UpdateUI works on this stored ImageView, which makes createView a required first step
        // for every holder instance.
        imageView = (ImageView) itemView.findViewById(R.id.img_every_rush_banner);
        return itemView;
    }

    @Override
    public void UpdateUI(Context context, final int position, EveryRushBannerBean bean) {
        // A new listener replaces the old one on every bind and captures that bind's position, so
        // recycled pages report the right index; a listener must be registered before the image is
        // tapped.
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemClick(v,position);
            }
        });
        ImageLoader.load(context,bean.getUrl(),imageView);

    }

    public void setOnItemClickListener(OnItemClickListener listener){
        this.listener = listener;
    }

    public interface OnItemClickListener{

        void onItemClick(View v, int position);
    }
}
