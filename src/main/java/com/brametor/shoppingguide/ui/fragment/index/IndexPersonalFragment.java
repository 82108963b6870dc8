/*
 * Drives the personal tab. It inflates fragment_index_personal, binds its rows through
 * ButterKnife, and routes each row's click to a call on an IndexPersonalPresenter. The presenter
 * is built in initPresenter with this fragment as its view, and it reads and updates the screen
 * through the getters at the bottom, which hand out the bound views. Loading is deferred: lazyLoad
 * asks the presenter for data only when the view is prepared and the fragment is visible.
 * Visibility changes also start and end page statistics and reset the scroll position.
 */
package com.brametor.shoppingguide.ui.fragment.index;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.baidu.mobstat.StatService;
import com.dataoke.shoppingguide.app443125.R;
import com.brametor.shoppingguide.presenter.fpresenter.PersonalPresenterImpl;
import com.brametor.shoppingguide.presenter.fpresenter.contract.IndexPersonalPresenter;
import com.brametor.shoppingguide.ui.fragment.base.BaseFragment;
import com.brametor.shoppingguide.ui.fragment.contract.IndexPersonalView;
import com.brametor.shoppingguide.ui.widget.pullzoomview.PullToZoomScrollViewEx;
import com.brametor.shoppingguide.util.common.DensityUtil;
import com.brametor.shoppingguide.util.page.FragmentUtil;

/**
 * @desc describe:   我的 主页面
 */

public class IndexPersonalFragment extends BaseFragment implements View.OnClickListener,
        IndexPersonalView {

    // 视图
    @Bind(R.id.zoom_scroll_view_personal)
    PullToZoomScrollViewEx zoomScrollViewPersonal;
    @Bind(R.id.image_personal_top_logo)
    ImageView imagePersonalTopLogo;

    @Bind(R.id.linear_to_myorder)
    LinearLayout linearToMyOrder;
    @Bind(R.id.linear_to_mycar)
    LinearLayout linearToMycar;
    @Bind(R.id.linear_to_logistics)
    LinearLayout linearToLogistics;
    @Bind(R.id.linear_to_after_sale)
    LinearLayout linearToAfterSale;

    @Bind(R.id.linear_personal_foot)
    LinearLayout linearPersonalFoot;
    @Bind(R.id.linear_personal_suggestion)
    LinearLayout linearPersonalSuggestion;
    @Bind(R.id.linear_personal_service)
    LinearLayout linearPersonalService;
    @Bind(R.id.linear_personal_about_us)
    LinearLayout linearPersonalAboutUs;
    @Bind(R.id.linear_personal_clear_cache)
    LinearLayout linearPersonalClearCache;
    @Bind(R.id.tv_personal_cache_size)
    TextView tvPersonalCacheSize;
    @Bind(R.id.linear_personal_share)
    LinearLayout linearPersonalShare;

    @Bind(R.id.linear_personal_update_old)
    LinearLayout linearPersonalUpdateOld;
    @Bind(R.id.linear_version_name_old)
    LinearLayout linearVersionNameOld;
    @Bind(R.id.tv_personal_version_name_remind_old)
    TextView tvPersonalVersionNameRemindOld;
    @Bind(R.id.tv_personal_version_name_old)
    TextView tvPersonalVersionNameOld;
    @Bind(R.id.tv_personal_version_name_notification_old)
    TextView tvPersonalVersionNameNotificationOld;

    @Bind(R.id.linear_personal_update_pro)
    LinearLayout linearPersonalUpdatePro;
    @Bind(R.id.linear_version_name_pro)
    LinearLayout linearVersionNamePro;
    @Bind(R.id.tv_personal_version_name_remind_pro)
    TextView tvPersonalVersionNameRemindPro;
    @Bind(R.id.tv_personal_version_name_pro)
    TextView tvPersonalVersionNamePro;
    @Bind(R.id.tv_personal_version_name_notification_pro)
    TextView tvPersonalVersionNameNotificationPro;
    @Bind(R.id.linear_download_status)
    LinearLayout linearDownloadStatusPro;
    @Bind(R.id.tv_personal_app_update_download_status)
    TextView tv_personal_app_update_download_status;

    // Presenter
    private IndexPersonalPresenter presenter;

    /**
     * 创建实例
     * tag 存入参数
     */
    public static IndexPersonalFragment newInstance(String tag) {
        // The tag is stored in the arguments Bundle under the key "tag", so it is kept when the
        // system recreates the fragment from its arguments.
        Bundle args = new Bundle();
        IndexPersonalFragment fragment = new IndexPersonalFragment();
        args.putString("tag", tag);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * 是否不是后退键
     */
    public static boolean isNotBackKey(int keyCode, KeyEvent event) {
        // Returns true for every key code other than KEYCODE_BACK, and false only for the back
        // key.
        if (keyCode != KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return false;
    }

    /**
     * 设置 对应的 layout
     * 通过 LayoutInflater
     */
    @Override
    protected void inflateViews(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false, so the layout takes container's layout params but is not added to
        // it; the fragment framework attaches the returned view itself.
        rootView = inflater.inflate(R.layout.fragment_index_personal, container, false);
    }

    /**
     * View 创建时 绑定视图
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        //视图初始化
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Fills every @Bind field from view through the generated binder. These fields are null
        // before this call and again after onDestroyView.
        ButterKnife.bind(this, view);
        return view;
    }

    /**
     * 初始化各种View 视图
     */
    @Override
    protected void initViews() {
        // 图片高度
        ViewGroup.LayoutParams logo_params = imagePersonalTopLogo.getLayoutParams();
        // The logo image's own LayoutParams object is edited in place and then passed as the
        // header params. The result is a header as wide as its parent and 150 dp tall, converted
        // to pixels by DensityUtil.
        logo_params.width = LinearLayout.LayoutParams.MATCH_PARENT;
        logo_params.height = DensityUtil.dp2px(getActivity(), 150.0);
        zoomScrollViewPersonal.setHeaderLayoutParams(logo_params);

        // Listener
        linearToMyOrder.setOnClickListener(this);

        // Each of the twelve rows registered here has a matching case in onClick. A view that is
        // never registered cannot reach onClick, and an id with no case falls to default and does
        // nothing.
        linearToMycar.setOnClickListener(this);
        linearToLogistics.setOnClickListener(this);
        linearToAfterSale.setOnClickListener(this);

        linearPersonalFoot.setOnClickListener(this);
        linearPersonalSuggestion.setOnClickListener(this);
        linearPersonalService.setOnClickListener(this);
        linearPersonalAboutUs.setOnClickListener(this);
        linearPersonalClearCache.setOnClickListener(this);
        linearPersonalShare.setOnClickListener(this);

        linearPersonalUpdateOld.setOnClickListener(this);
        // These two update rows are also returned by getUpdateOldView and getUpdateProView, so the
        // presenter works on the same views that trigger the checks.
        linearPersonalUpdatePro.setOnClickListener(this);

        // 页面状态 - 视图已创建
        isPrepared = true;

        // 懒加载
        lazyLoad();
    }

    /**
     * 懒加载 - 加载数据
     */
    @Override
    protected void lazyLoad() {
        // Both flags must be true. initViews sets isPrepared just before calling this, so data
        // loads at that point if the fragment is already visible; otherwise this call loads
        // nothing. FragmentUtil.prepare runs with the activity before the presenter starts
        // loading.
        if (isVisible && isPrepared) {
            FragmentUtil.prepare(activity);
            presenter.loadData();
        }
    }

    /**
     * 点击事件
     */
    @Override
    public void onClick(View v) {
        // Dispatches on the clicked view's id. The footprint, suggestion, service and about rows
        // pass codes 20005 to 20008 to openPersonalPage, and the four order rows pass codes 30001
        // to 30004 to openOrderPage. The presenter receives the code.
        switch (v.getId()) {
            // 足迹
            case R.id.linear_personal_foot:
                presenter.openPersonalPage(20005);
                break;
            // 意见反馈
            case R.id.linear_personal_suggestion:
                presenter.openPersonalPage(20006);
                break;
            // 服务
            case R.id.linear_personal_service:
                presenter.openPersonalPage(20007);
                break;
            // 清除缓存
            case R.id.linear_personal_clear_cache:
                // Clearing the cache, sharing and the two update checks each have their own
                // presenter method instead of a page code.
                presenter.clearCache();
                break;
            // 分享
            case R.id.linear_personal_share:
                presenter.share();
                break;
            // 检查更新 - 普通版
            case R.id.linear_personal_update_old:
                presenter.checkUpdateOld();
                break;
            // 检查更新 - 专业版
            case R.id.linear_personal_update_pro:
                presenter.checkUpdatePro();
                break;
            // 关于我们
            case R.id.linear_personal_about_us:
                presenter.openPersonalPage(20008);
                break;
            // 我的订单
            case R.id.linear_to_myorder:
                presenter.openOrderPage(30002);
                break;
            // 我的购物车
            case R.id.linear_to_mycar:
                presenter.openOrderPage(30001);
                break;
            // 物流信息
            case R.id.linear_to_logistics:
                presenter.openOrderPage(30003);
                break;
            // 售后服务
            case R.id.linear_to_after_sale:
                presenter.openOrderPage(30004);
                break;
            // Any other id is ignored, which covers views that share this listener without a case.
            default:
                break;
        }
    }

    @Override
    protected void onVisible() {
        // The page name passed to onPageStart is the same string passed to onPageEnd in
        // onInvisible; StatService pairs the start and end calls by that name.
        super.onVisible();
        // 百度统计
        StatService.onPageStart(getActivity().getApplicationContext(), "我的页面");
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
        // 百度统计, 并回到顶部
        if (isPageStarted) {
            StatService.onPageEnd(getActivity().getApplicationContext(), "我的页面");
            zoomScrollViewPersonal.scrollTo(0, 0);
            zoomScrollViewPersonal.scrollBy(0, 0);
        }
    }

    /**
     * The presenter receives this fragment as its IndexPersonalView and reaches the screen and the
     * host activity only through the getters below. lazyLoad and onClick both dereference
     * presenter, so it must be created before either of them runs.
     */
    @Override
    public void initPresenter() {
        // 初始化 Presenter
        presenter = new PersonalPresenterImpl(this);
    }

    @Override
    public void onDestroyView() {
        // The base class tears down first, then unbind nulls the view fields. From here until the
        // view is bound again, the getters below return null.
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    /**
     * These getters expose the bound views to the presenter. Each returns a field filled by
     * ButterKnife.bind, so each is valid only while the fragment's view exists.
     */
    @Override
    public ImageView getTopLogoView() {
        return imagePersonalTopLogo;
    }

    /**
     * getActivity returns null while the fragment is not attached, so callers receive null in that
     * state.
     */
    @Override
    public Activity getHostActivity() {
        return getActivity();
    }

    @Override
    public TextView getCacheSizeView() {
        return tvPersonalCacheSize;
    }

    @Override
    public LinearLayout getUpdateOldView() {
        return linearPersonalUpdateOld;
    }

    @Override
    public LinearLayout getVersionNameProLayout() {
        return linearVersionNamePro;
    }

    @Override
    public TextView getVersionNameRemindOldView() {
        return tvPersonalVersionNameRemindOld;
    }

    @Override
    public TextView getVersionNameRemindProView() {
        return tvPersonalVersionNameRemindPro;
    }

    @Override
    public TextView getVersionNameOldView() {
        return tvPersonalVersionNameOld;
    }

    @Override
    public TextView getVersionNameProView() {
        return tvPersonalVersionNamePro;
    }


    @Override
    public TextView getVersionNameNotificationOldView() {
        return tvPersonalVersionNameNotificationOld;
    }

    @Override
    public TextView getVersionNameNotificationProView() {
        return tvPersonalVersionNameNotificationPro;
    }

    @Override
    public LinearLayout getUpdateProView() {
        return linearPersonalUpdatePro;
    }

    @Override
    public LinearLayout getShareView() {
        return linearPersonalShare;
    }

    /**
     * Returns the row bound to R.id.linear_download_status, even though the field name carries a
     * Pro suffix.
     */
    @Override
    public LinearLayout getDownloadStatusView() {
        return linearDownloadStatusPro;
    }

    /**
     * Pairs with getDownloadStatusView: that one returns the row, and this one returns the text
     * view the presenter writes the download status into.
     */
    @Override
    public TextView getDownloadStatusTextView() {
        return tv_personal_app_update_download_status;
    }
}
