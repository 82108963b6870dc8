/*
 * Binds the single ImageView with id image_category_list_header1 to the toCategoryDesc field of
 * TodayCategoryListHeader1VH, failing if the layout lacks that id, and nulls the field on unbind.
 */
package com.brametor.shoppingguide.adapter.holder;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app443125.R;

public class TodayCategoryListHeader1VH$$ViewBinder<T extends TodayCategoryListHeader1VH> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        // The field name differs from the id, so the error text quotes the field, not the id.
        view = finder.findRequiredView(source, R.id.image_category_list_header1, "field 'toCategoryDesc'");
        target.toCategoryDesc = finder.castView(view, R.id.image_category_list_header1, "field 'toCategoryDesc'");
    }

    @Override
    public void unbind(T target) {
        target.toCategoryDesc = null;
    }
}
