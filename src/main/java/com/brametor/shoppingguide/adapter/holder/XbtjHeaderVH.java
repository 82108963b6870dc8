/*
 * Holds a list header with a ConvenientBanner and fills it from a list of image URLs. bindImages
 * chooses looping and the page indicator from the list size. It then hands the URLs to the banner
 * together with a creator that builds XbtjBannerHolder pages.
 */
package com.brametor.shoppingguide.adapter.holder;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.dataoke.shoppingguide.app443125.R;

import java.util.List;

public class XbtjHeaderVH extends RecyclerView.ViewHolder {

    private Activity activity;
    private Context context;
    private List<String> images;
    public ConvenientBanner banner;

    public XbtjHeaderVH(View itemView, Activity activity) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        // The banner is found by id rather than through ButterKnife, and it is public so callers
        // can configure it further.
        banner = (ConvenientBanner) itemView.findViewById(R.id.banner_header_xbtj);
        this.activity = activity;
        this.context = this.activity.getApplicationContext();
    }

    public void bindImages(List<String> images) {
        this.images = images;

        // An empty list leaves the banner untouched, so it keeps whatever pages it showed before.
        // With one URL, looping is turned off and no indicator is set. With three URLs, for
        // example, the banner loops and shows centred dots drawn with the normal and selected
        // shapes.
        if (this.images.size() > 0) {
            // 多于一张图时循环播放并显示指示器
            if (this.images.size() > 1) {
                banner.setCanLoop(true);
                banner.setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL)
                        .setPageIndicator(new int[]{R.drawable.shape_oval_radius_ad_normal, R.drawable.shape_oval_radius_ad_selected});
            } else {
                banner.setCanLoop(false);
            }

            // Each call to createHolder() creates a new XbtjBannerHolder.
            banner.setPages(new com.bigkoo.convenientbanner.holder.CBViewHolderCreator() {
                @Override
                public XbtjBannerHolder createHolder() {
                    XbtjBannerHolder holder = new XbtjBannerHolder();
                    // Each page holder gets a listener before it is returned, so the click handler
                    // that XbtjBannerHolder.UpdateUI installs has a listener to call.
                    holder.setOnItemClickListener(new XbtjBannerHolder.OnItemClickListener() {
                        @Override
                        public void onItemClick(View view, int position) {
                        }
                    });
                    return holder;
                }
            }, images);
        }
    }


}
