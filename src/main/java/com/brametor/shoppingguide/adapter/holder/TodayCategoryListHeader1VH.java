/*
 * Holds a list header that shows one optional image. The constructor binds the ImageView and keeps
 * the activity's application context. loadImage either loads a URL into the view or hides the
 * view.
 */
package com.brametor.shoppingguide.adapter.holder;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app443125.R;
import com.brametor.shoppingguide.util.picload.ImageLoader;

public class TodayCategoryListHeader1VH extends RecyclerView.ViewHolder {

    private Activity activity;
    private Context context;
    private String imageUrl;
    @Bind(R.id.image_category_list_header1)
    ImageView toCategoryDesc;

    public TodayCategoryListHeader1VH(View itemView, Activity activity) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.activity = activity;
        // The application context, not the activity itself, is the one later handed to
        // ImageLoader.
        this.context = this.activity.getApplicationContext();
    }

    public void loadImage(String url){
        imageUrl = url;
        // Both null and "" hide the view with GONE, so the header takes no space. Any non-empty
        // string makes the view visible again and loads it, even after an earlier call hid it.
        if (url != null && !url.equals("")) {
            toCategoryDesc.setVisibility(View.VISIBLE);
            ImageLoader.load(context, imageUrl, toCategoryDesc);
        }else {
            toCategoryDesc.setVisibility(View.GONE);
        }
    }
}
