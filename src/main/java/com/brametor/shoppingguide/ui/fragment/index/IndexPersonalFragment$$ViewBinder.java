/*
 * Copies the personal fragment's views out of an inflated layout into its package-visible fields,
 * and clears them again. ButterKnife.bind locates this generated binder by its class name. bind
 * then looks up each view by resource id in source through the Finder, casts it to the field's
 * declared type and stores it on target. unbind sets the same twenty-five fields back to null. The
 * fragment binds when its view is created and unbinds in onDestroyView, so the fields are usable
 * only between those two calls.
 */
package com.brametor.shoppingguide.ui.fragment.index;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app443125.R;
import com.brametor.shoppingguide.ui.widget.pullzoomview.PullToZoomScrollViewEx;

/**
 * The type parameter lets the binder serve IndexPersonalFragment or any subclass of it. The fields
 * are assigned directly, so they must stay non-private and reachable from this package.
 */
public class IndexPersonalFragment$$ViewBinder<T extends IndexPersonalFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails with an error naming the field when the id is absent from source.
   * castView fails when the found view is not of the cast type. A layout change that drops or
   * retypes any of these views therefore stops the whole screen from binding, rather than leaving
   * one field null.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // view is reused as scratch for every lookup. Each pair of lines below looks up one id, then
    // casts the view and stores it on target.
    View view;
    // The description string only feeds the error message raised when the lookup or cast fails; it
    // has no effect on a successful bind.
    view = finder.findRequiredView(source, R.id.zoom_scroll_view_personal, "field 'zoomScrollViewPersonal'");
    target.zoomScrollViewPersonal = (PullToZoomScrollViewEx) finder.castView(view, R.id.zoom_scroll_view_personal, "field 'zoomScrollViewPersonal'");
    view = finder.findRequiredView(source, R.id.image_personal_top_logo, "field 'imagePersonalTopLogo'");
    target.imagePersonalTopLogo = (ImageView) finder.castView(view, R.id.image_personal_top_logo, "field 'imagePersonalTopLogo'");
    view = finder.findRequiredView(source, R.id.linear_to_myorder, "field 'linearToMyOrder'");
    target.linearToMyOrder = (LinearLayout) finder.castView(view, R.id.linear_to_myorder, "field 'linearToMyOrder'");
    view = finder.findRequiredView(source, R.id.linear_to_mycar, "field 'linearToMycar'");
    target.linearToMycar = (LinearLayout) finder.castView(view, R.id.linear_to_mycar, "field 'linearToMycar'");
    view = finder.findRequiredView(source, R.id.linear_to_logistics, "field 'linearToLogistics'");
    target.linearToLogistics = (LinearLayout) finder.castView(view, R.id.linear_to_logistics, "field 'linearToLogistics'");
    view = finder.findRequiredView(source, R.id.linear_to_after_sale, "field 'linearToAfterSale'");
    target.linearToAfterSale = (LinearLayout) finder.castView(view, R.id.linear_to_after_sale, "field 'linearToAfterSale'");
    view = finder.findRequiredView(source, R.id.linear_personal_foot, "field 'linearPersonalFoot'");
    target.linearPersonalFoot = (LinearLayout) finder.castView(view, R.id.linear_personal_foot, "field 'linearPersonalFoot'");
    view = finder.findRequiredView(source, R.id.linear_personal_suggestion, "field 'linearPersonalSuggestion'");
    target.linearPersonalSuggestion = (LinearLayout) finder.castView(view, R.id.linear_personal_suggestion, "field 'linearPersonalSuggestion'");
    view = finder.findRequiredView(source, R.id.linear_personal_service, "field 'linearPersonalService'");
    target.linearPersonalService = (LinearLayout) finder.castView(view, R.id.linear_personal_service, "field 'linearPersonalService'");
    view = finder.findRequiredView(source, R.id.linear_personal_about_us, "field 'linearPersonalAboutUs'");
    target.linearPersonalAboutUs = (LinearLayout) finder.castView(view, R.id.linear_personal_about_us, "field 'linearPersonalAboutUs'");
    view = finder.findRequiredView(source, R.id.linear_personal_clear_cache, "field 'linearPersonalClearCache'");
    target.linearPersonalClearCache = (LinearLayout) finder.castView(view, R.id.linear_personal_clear_cache, "field 'linearPersonalClearCache'");
    // This is the only text view among the general rows; the presenter writes the cache size into
    // it through getCacheSizeView.
    view = finder.findRequiredView(source, R.id.tv_personal_cache_size, "field 'tvPersonalCacheSize'");
    target.tvPersonalCacheSize = (TextView) finder.castView(view, R.id.tv_personal_cache_size, "field 'tvPersonalCacheSize'");
    view = finder.findRequiredView(source, R.id.linear_personal_share, "field 'linearPersonalShare'");
    target.linearPersonalShare = (LinearLayout) finder.castView(view, R.id.linear_personal_share, "field 'linearPersonalShare'");
    // The Old group of five views ends here with the notification text. The Pro group that follows
    // mirrors it with the same five kinds of view.
    view = finder.findRequiredView(source, R.id.linear_personal_update_old, "field 'linearPersonalUpdateOld'");
    target.linearPersonalUpdateOld = (LinearLayout) finder.castView(view, R.id.linear_personal_update_old, "field 'linearPersonalUpdateOld'");
    view = finder.findRequiredView(source, R.id.linear_version_name_old, "field 'linearVersionNameOld'");
    target.linearVersionNameOld = (LinearLayout) finder.castView(view, R.id.linear_version_name_old, "field 'linearVersionNameOld'");
    view = finder.findRequiredView(source, R.id.tv_personal_version_name_remind_old, "field 'tvPersonalVersionNameRemindOld'");
    target.tvPersonalVersionNameRemindOld = (TextView) finder.castView(view, R.id.tv_personal_version_name_remind_old, "field 'tvPersonalVersionNameRemindOld'");
    view = finder.findRequiredView(source, R.id.tv_personal_version_name_old, "field 'tvPersonalVersionNameOld'");
    target.tvPersonalVersionNameOld = (TextView) finder.castView(view, R.id.tv_personal_version_name_old, "field 'tvPersonalVersionNameOld'");
    view = finder.findRequiredView(source, R.id.tv_personal_version_name_notification_old, "field 'tvPersonalVersionNameNotificationOld'");
    target.tvPersonalVersionNameNotificationOld = (TextView) finder.castView(view, R.id.tv_personal_version_name_notification_old, "field 'tvPersonalVersionNameNotificationOld'");
    view = finder.findRequiredView(source, R.id.linear_personal_update_pro, "field 'linearPersonalUpdatePro'");
    target.linearPersonalUpdatePro = (LinearLayout) finder.castView(view, R.id.linear_personal_update_pro, "field 'linearPersonalUpdatePro'");
    view = finder.findRequiredView(source, R.id.linear_version_name_pro, "field 'linearVersionNamePro'");
    target.linearVersionNamePro = (LinearLayout) finder.castView(view, R.id.linear_version_name_pro, "field 'linearVersionNamePro'");
    view = finder.findRequiredView(source, R.id.tv_personal_version_name_remind_pro, "field 'tvPersonalVersionNameRemindPro'");
    target.tvPersonalVersionNameRemindPro = (TextView) finder.castView(view, R.id.tv_personal_version_name_remind_pro, "field 'tvPersonalVersionNameRemindPro'");
    view = finder.findRequiredView(source, R.id.tv_personal_version_name_pro, "field 'tvPersonalVersionNamePro'");
    target.tvPersonalVersionNamePro = (TextView) finder.castView(view, R.id.tv_personal_version_name_pro, "field 'tvPersonalVersionNamePro'");
    view = finder.findRequiredView(source, R.id.tv_personal_version_name_notification_pro, "field 'tvPersonalVersionNameNotificationPro'");
    target.tvPersonalVersionNameNotificationPro = (TextView) finder.castView(view, R.id.tv_personal_version_name_notification_pro, "field 'tvPersonalVersionNameNotificationPro'");
    // Here the id linear_download_status is stored into the field named linearDownloadStatusPro,
    // so the id and the field name differ. A renamed field needs both this line and unbind
    // changed.
    view = finder.findRequiredView(source, R.id.linear_download_status, "field 'linearDownloadStatusPro'");
    target.linearDownloadStatusPro = (LinearLayout) finder.castView(view, R.id.linear_download_status, "field 'linearDownloadStatusPro'");
    // The last binding uses the same underscore name for the id and for the field.
    view = finder.findRequiredView(source, R.id.tv_personal_app_update_download_status, "field 'tv_personal_app_update_download_status'");
    target.tv_personal_app_update_download_status = (TextView) finder.castView(view, R.id.tv_personal_app_update_download_status, "field 'tv_personal_app_update_download_status'");
  }

  /**
   * Nulls every field that bind set, so the fragment holds no reference to the views of a
   * destroyed layout. Until bind runs again, the fragment's getters return null.
   */
  @Override
  public void unbind(T target) {
    target.zoomScrollViewPersonal = null;
    target.imagePersonalTopLogo = null;
    target.linearToMyOrder = null;
    target.linearToMycar = null;
    target.linearToLogistics = null;
    target.linearToAfterSale = null;
    target.linearPersonalFoot = null;
    target.linearPersonalSuggestion = null;
    target.linearPersonalService = null;
    target.linearPersonalAboutUs = null;
    target.linearPersonalClearCache = null;
    target.tvPersonalCacheSize = null;
    target.linearPersonalShare = null;
    target.linearPersonalUpdateOld = null;
    target.linearVersionNameOld = null;
    target.tvPersonalVersionNameRemindOld = null;
    target.tvPersonalVersionNameOld = null;
    target.tvPersonalVersionNameNotificationOld = null;
    target.linearPersonalUpdatePro = null;
    target.linearVersionNamePro = null;
    target.tvPersonalVersionNameRemindPro = null;
    target.tvPersonalVersionNamePro = null;
    target.tvPersonalVersionNameNotificationPro = null;
    target.linearDownloadStatusPro = null;
    // The list here must match bind field for field. A field added to bind but left out here would
    // keep its view after the layout is gone.
    target.tv_personal_app_update_download_status = null;
  }
}
