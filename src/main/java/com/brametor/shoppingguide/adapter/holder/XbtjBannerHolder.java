/*
 * Shows one image URL as a banner page. The data item is the URL string itself, which UpdateUI
 * loads into the ImageView kept by createView. Taps are reported, with their page position, to the
 * listener set via setOnItemClickListener.
 */
package com.brametor.shoppingguide.adapter.holder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.dataoke.shoppingguide.app443125.R;
import com.brametor.shoppingguide.util.picload.ImageLoader;

public class XbtjBannerHolder implements com.bigkoo.convenientbanner.holder.Holder<String> {

    private View itemView;
    private ImageView imageView;
    private OnItemClickListener listener;

    @Override
    public View createView(Context context) {
        itemView = LayoutInflater.from(context).inflate(R.layout.item_banner_xbtj,null);
        // createView has to run before UpdateUI, because imageView is only assigned here.
        imageView = (ImageView) itemView.findViewById(R.id.img_banner_xbtj);
        return itemView;
    }

    @Override
    public void UpdateUI(Context context, final int position, String url) {
        // Each bind swaps in a new listener that captures the current position, so reused pages
        // report the right index; a listener must already be set when a tap happens.
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemClick(v,position);
            }
        });
        ImageLoader.load(context,url,imageView);
    }

    public void setOnItemClickListener(OnItemClickListener listener){
        this.listener = listener;
    }

    public interface OnItemClickListener{

        void onItemClick(View v, int position);
    }
}
