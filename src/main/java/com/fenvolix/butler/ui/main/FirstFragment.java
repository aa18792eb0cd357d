/*
 * Builds a home screen from four server lists: a banner carousel, three recommended classes in a
 * horizontal row, six dishes in a three-column grid and a paged activity list. init wires the
 * views and sends all four requests, and each answer is passed to its section through a
 * BaseObserver tied to lifeSubject. A pull-to-refresh is allowed only while the app bar is fully
 * open. It empties the three adapter lists, rewinds the activity offset and sends every request
 * again. The activity list loads further entries by moving page forward by limit before each
 * request.
 */
package com.fenvolix.butler.ui.main;

import android.support.design.widget.AppBarLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fenvolix.butler.R;
import com.fenvolix.butler.adapter.ActivityCenterAdapter;
import com.fenvolix.butler.adapter.BannerImageLoader;
import com.fenvolix.butler.adapter.BannerListener;
import com.fenvolix.butler.adapter.DishAdapter;
import com.fenvolix.butler.adapter.FirstClassAdapter;
import com.fenvolix.butler.base.BaseFragment;
import com.fenvolix.butler.base.BaseObserver;
import com.fenvolix.butler.bean.ActivityCenterBean;
import com.fenvolix.butler.bean.BannerBean;
import com.fenvolix.butler.bean.DishBean;
import com.fenvolix.butler.bean.FirstClassBean;
import com.fenvolix.butler.ui.first.FamilyServiceActivity;
import com.fenvolix.butler.ui.first.FoodServiceActivity;
import com.fenvolix.butler.ui.first.GoodsServiceActivity;
import com.fenvolix.butler.ui.first.MsgActivity;
import com.fenvolix.butler.ui.first.PickUpActivity;
import com.fenvolix.butler.ui.first.TeachServiceActivity;
import com.fenvolix.butler.ui.first.TuiJianClassActivity;
import com.fenvolix.butler.util.RxUtil;
import com.fenvolix.butler.util.SpUtil;
import com.fenvolix.butler.widget.Banner;
import com.fenvolix.butler.widget.MySwipeRefreshLayout;
import com.fenvolix.butler.widget.SwipeRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class FirstFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.banner)
    Banner banner;
    /**
     * Kept as one object for the fragment's life: init hands it to BannerListener, and
     * getBannetData refills it in place.
     */
    private List<BannerBean> dataBanner;
    @BindView(R.id.rv)
    RecyclerView rvClass;
    private List<FirstClassBean> dataClass;
    private FirstClassAdapter classAdapter;

    @BindView(R.id.rv_dish)
    RecyclerView rvDish;
    private List<DishBean> dataDish;
    private DishAdapter dishAdapter;


    @BindView(R.id.rv_activity)
    SwipeRecyclerView rvActivity;
    private List<ActivityCenterBean> dataActivity;
    private ActivityCenterAdapter activityAdapter;

    @BindView(R.id.tv_community)
    TextView tvCommunity;

    @BindView(R.id.srl)
    MySwipeRefreshLayout refreshLayout;

    @BindView(R.id.abl)
    AppBarLayout appBarLayout;

    /**
     * Page size for the activity list, and also the step by which page moves.
     */
    private int limit = 10;
    /**
     * Offset of the next activity request, not a page number. It goes 0, 10, 20 as more loads
     * happen, because onLoadMore adds limit each time. It starts at 0, and onRefresh sets it back
     * to 0.
     */
    private int page;

    @Override
    protected int getViewId() {
        return R.layout.fragment_first_layout;
    }

    @Override
    protected void init(View view) {
        tvCommunity.setText(SpUtil.getCommunityName());
        // Must exist before the listener below is built, since that listener receives this same
        // list.
        dataBanner = new ArrayList<>();
        banner.setImageLoader(new BannerImageLoader());
        banner.setOnBannerItemClickListener(new BannerListener(context, dataBanner));

        refreshLayout.setColorSchemeResources(R.color.colorPrimary);
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // The offset is 0 when the bar is fully expanded and negative as it collapses,
                // e.g. -120 after scrolling up. Refresh is enabled only at 0, so a pull while the
                // bar is partly collapsed does not start a refresh.
                if (verticalOffset >= 0) {
                    refreshLayout.setEnabled(true);
                } else {
                    refreshLayout.setEnabled(false);
                }
            }
        });
        refreshLayout.setOnRefreshListener(this);

        // The four loads are independent requests that do not wait on each other, so the sections
        // fill in whatever order the answers arrive.
        getBannetData();
        initClass();
        initDish();
        initActivity();
    }

    private void initDish() {
        dataDish = new ArrayList<>();
        dishAdapter = new DishAdapter(context, dataDish, R.layout.item_dish_layout);
        // Three columns, so the six dishes that getDish asks for fill two rows.
        rvDish.setLayoutManager(new GridLayoutManager(context, 3));
        rvDish.setAdapter(dishAdapter);

        getDish();
    }

    private void getDish() {
        // Fixed arguments: offset 0, count 6 and flag "1", so a refresh asks for the same range
        // again.
        api.ifShouYeShow(0, 6, "1").compose(RxUtil.io_main(lifeSubject))
                .subscribe(new BaseObserver<List<DishBean>>(context) {
                    @Override
                    public void receiveResult(List<DishBean> dishBeans) {
                        dishAdapter.notifyDataSetChanged(dishBeans);
                    }
                });
    }


    private void initActivity() {
        dataActivity = new ArrayList<>();
        activityAdapter = new ActivityCenterAdapter(context, dataActivity, R.layout.item_activity_center_layout);
        rvActivity.setAdapter(activityAdapter);
        rvActivity.getRecyclerView().setLayoutManager(new LinearLayoutManager(context));
        // Only load-more is used on this list. Pull-to-refresh for the whole screen belongs to the
        // outer refresh layout, which is why onRefresh below is empty.
        rvActivity.setRefreshEnable(false);
        rvActivity.setOnLoadListener(new SwipeRecyclerView.OnLoadListener() {
            @Override
            public void onRefresh() {

            }

            @Override
            public void onLoadMore() {
                // Advances before the request so it asks for the next slice, e.g. from 10 to 20.
                // onError in getActivityData takes this step back.
                page = page + limit;
                getActivityData();
            }
        });
        // First load, at page 0.
        getActivityData();
    }

    private void getActivityData() {
        api.newActivity(page, limit).compose(RxUtil.io_main(lifeSubject))
                .subscribe(new BaseObserver<List<ActivityCenterBean>>(context) {
                    @Override
                    public void receiveResult(List<ActivityCenterBean> activityCenterBeans) {
                        // An empty answer marks the end with a footer text. Any other answer only
                        // ends the loading state, so even a reply shorter than limit lets one more
                        // load be tried on the next scroll.
                        if (activityCenterBeans.size() == 0) {
                            rvActivity.onNoMore("--- 到底了---");
                        } else {
                            rvActivity.stopLoadingMore();
                        }
                        // Runs for empty answers too, so the adapter is updated either way.
                        activityAdapter.notifyDataSetChanged(activityCenterBeans);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // The offset that onLoadMore moved on goes back, so the next load asks for
                        // the page that failed again.
                        page = page - limit;
                        rvActivity.stopLoadingMore();
                    }
                });
    }

    private void initClass() {
        dataClass = new ArrayList<>();
        classAdapter = new FirstClassAdapter(context, dataClass, R.layout.item_first_class_layout);
        LinearLayoutManager manager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        rvClass.setLayoutManager(manager);
        rvClass.setAdapter(classAdapter);

        getClazz();
    }

    private void getClazz() {
        // Always asks for the first three recommendations, from offset 0.
        api.recommended(0, 3).compose(RxUtil.io_main(lifeSubject))
                .subscribe(new BaseObserver<List<FirstClassBean>>(context) {
                    @Override
                    public void receiveResult(List<FirstClassBean> firstClassBeans) {
                        // Only this answer and the banner answer stop the refresh spinner, so it
                        // stops at whichever of the two arrives first; the dish and activity
                        // answers never touch it.
                        refreshLayout.setRefreshing(false);
                        classAdapter.notifyDataSetChanged(firstClassBeans);
                    }
                });
    }

    private void getBannetData() {
        api.showAppcarousel().compose(RxUtil.io_main(lifeSubject))
                .subscribe(new BaseObserver<List<BannerBean>>(context) {
                    @Override
                    public void receiveResult(List<BannerBean> bannerBeans) {
                        refreshLayout.setRefreshing(false);
                        // Cleared and refilled rather than replaced, so the field keeps the same
                        // list object that init handed to BannerListener.
                        dataBanner.clear();
                        dataBanner.addAll(bannerBeans);
                        // Image addresses are collected in the same order as dataBanner, so banner
                        // position n matches item n of that list.
                        List<String> imageUrls = new ArrayList<>();
                        for (BannerBean bannerBean : bannerBeans) {
                            imageUrls.add(bannerBean.getImg());
                        }
                        // An empty answer leaves the banner showing its previous images, while
                        // dataBanner is already empty.
                        if (bannerBeans.size() != 0) {
                            banner.setViewUrls(imageUrls);
                        }
                    }
                });
    }

    /**
     * One handler serves nine views, and the switch maps them onto seven screens.
     */
    @OnClick({R.id.tv_sevice_1, R.id.tv_sevice_2, R.id.tv_sevice_3, R.id.tv_sevice_4, R.id.tv_sevice_5, R.id.iv_msg, R.id.iv_more_class, R.id.ll_family_service, R.id.iv_week_dish})
    public void clickEvent(View view) {
        switch (view.getId()) {
            case R.id.tv_sevice_1:
                PickUpActivity.startMe(context);
                break;
            case R.id.tv_sevice_2:
                TeachServiceActivity.startMe(context);
                break;
            // This tile and the family service block open the same screen. The weekly dish image
            // and the fifth tile below are paired the same way.
            case R.id.tv_sevice_3:
            case R.id.ll_family_service:
                FamilyServiceActivity.startMe(context);
                break;
            case R.id.tv_sevice_4:
                GoodsServiceActivity.startMe(context);
                break;
            case R.id.iv_week_dish:
            case R.id.tv_sevice_5:
                FoodServiceActivity.startMe(context);
                break;
            case R.id.iv_msg:
                MsgActivity.startMe(context);
                break;
            case R.id.iv_more_class:
                TuiJianClassActivity.startMe(context);
                break;
        }
    }

    @Override
    public void onRefresh() {
        // The banner list is not cleared here; it is replaced only once the new answer arrives.
        getBannetData();
        dataDish.clear();
        dataActivity.clear();
        dataClass.clear();
        // The lists are told at once, so a layout or scroll before the answers binds no old row.
        dishAdapter.notifyDataSetChanged();
        activityAdapter.notifyDataSetChanged();
        classAdapter.notifyDataSetChanged();
        // Must be reset before getActivityData below. Otherwise the refreshed list would start at
        // the last load-more offset, e.g. 30 instead of 0.
        page = 0;
        getDish();
        getClazz();
        getActivityData();
    }
}
