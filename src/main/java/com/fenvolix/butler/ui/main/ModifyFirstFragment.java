/*
 * Builds a home screen around a housekeeper: a banner carousel, the housekeeper's card, a
 * horizontal row of housekeepers and a flipper of activities. init sends four independent
 * requests. The housekeeper answer is kept in phoneBean, which the contact, detail and company
 * clicks read. Until that answer arrives, every click routed through callPhone does nothing.
 */
package com.fenvolix.butler.ui.main;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fenvolix.butler.R;
import com.fenvolix.butler.adapter.BannerImageLoader;
import com.fenvolix.butler.adapter.BannerListener;
import com.fenvolix.butler.adapter.ButlerAdapter;
import com.fenvolix.butler.base.BaseFragment;
import com.fenvolix.butler.base.BaseObserver;
import com.fenvolix.butler.bean.ActivityCenterBean;
import com.fenvolix.butler.bean.BannerBean;
import com.fenvolix.butler.bean.ButlerBean;
import com.fenvolix.butler.bean.PhoneBean;
import com.fenvolix.butler.ui.first.FamilyServiceActivity;
import com.fenvolix.butler.ui.first.FoodServiceActivity;
import com.fenvolix.butler.ui.first.GoodsServiceActivity;
import com.fenvolix.butler.ui.first.MoreButlerActivity;
import com.fenvolix.butler.ui.first.MsgActivity;
import com.fenvolix.butler.ui.first.PickUpActivity;
import com.fenvolix.butler.ui.first.SuggestionActivity;
import com.fenvolix.butler.ui.first.TeachServiceActivity;
import com.fenvolix.butler.ui.three.ButlerDetailActivity;
import com.fenvolix.butler.util.GlideUtil;
import com.fenvolix.butler.util.RxUtil;
import com.fenvolix.butler.util.SpUtil;
import com.fenvolix.butler.widget.Banner;
import com.fenvolix.butler.widget.CallPhoneDialog;
import com.fenvolix.butler.widget.MyViewFlipper;

import java.util.ArrayList;
import java.util.List;

public class ModifyFirstFragment extends BaseFragment {
    @BindView(R.id.banner)
    Banner banner;
    /**
     * Refilled in place by getBannetData, so it stays the object handed to BannerListener.
     */
    private List<BannerBean> dataBanner;

    @BindView(R.id.tv_community)
    TextView tvCommunity;

    @BindView(R.id.filpper)
    MyViewFlipper flipper;

    @BindView(R.id.iv_face)
    ImageView ivFace;
    @BindView(R.id.iv_header)
    ImageView ivHeader;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_introduce)
    TextView tvIntroduce;
    @BindView(R.id.tv_company_introduce)
    TextView tvCompanyIntroduce;

    @BindView(R.id.rv)
    RecyclerView recyclerView;

    @Override
    protected int getViewId() {
        return R.layout.fragment_modify_first_layout;
    }

    @Override
    protected void init(View view) {
        tvCommunity.setText(SpUtil.getCommunityName());
        dataBanner = new ArrayList<>();
        banner.setImageLoader(new BannerImageLoader());
        banner.setOnBannerItemClickListener(new BannerListener(context, dataBanner));

        // None of these requests waits on another, so the sections fill in as their answers
        // arrive.
        getBannetData();
        getPhones();
        getButlers();
        getActivityData();
    }

    private void getPhones() {
        api.myHouseKeeper().compose(RxUtil.io_main(lifeSubject))
                .subscribe(new BaseObserver<PhoneBean>(context) {
                    @Override
                    public void receiveResult(PhoneBean bean) {
                        initButler(bean);
                    }
                });
    }

    /**
     * Null until myHouseKeeper answers, and callPhone returns early while it is null.
     */
    private PhoneBean phoneBean;

    private void initButler(PhoneBean bean) {
        // Stored first, so later clicks read the same answer that the card shows.
        phoneBean = bean;
        tvName.setText(phoneBean.getName());
        tvIntroduce.setText(phoneBean.getIntroduce());
        GlideUtil.showCircleImg(phoneBean.getHeadimg(), ivHeader);
        tvCompanyIntroduce.setText(phoneBean.getJianjie());
        GlideUtil.showWithUrl(phoneBean.getImg(), ivFace);
    }

    private void getButlers() {
        // The first five entries, from offset 0.
        api.houseKeeperList(0, 5).compose(RxUtil.io_main(lifeSubject))
                .subscribe(new BaseObserver<List<ButlerBean>>(context) {
                    @Override
                    public void receiveResult(List<ButlerBean> butlerBeans) {
                        // A new adapter and layout manager are built for each answer, over the
                        // received list itself.
                        ButlerAdapter adapter = new ButlerAdapter(context, butlerBeans, R.layout.item_butler_layout);
                        recyclerView.setAdapter(adapter);
                        LinearLayoutManager manager = new LinearLayoutManager(context);
                        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
                        recyclerView.setLayoutManager(manager);
                    }
                });
    }


    private void getActivityData() {
        // Only the first ten activities with no paging, and the flipper receives them all at once.
        api.newActivity(0, 10).compose(RxUtil.io_main(lifeSubject))
                .subscribe(new BaseObserver<List<ActivityCenterBean>>(context) {
                    @Override
                    public void receiveResult(List<ActivityCenterBean> activityCenterBeans) {
                        flipper.setViewLayout(activityCenterBeans);
                    }
                });
    }


    /**
     * Reads only the view id, so unlike callPhone it works before any answer arrives.
     */
    @OnClick({R.id.tv_sevice_1, R.id.tv_sevice_2, R.id.tv_sevice_3, R.id.tv_sevice_4, R.id.tv_sevice_5, R.id.iv_msg})
    public void clickEvent(View view) {
        switch (view.getId()) {
            case R.id.tv_sevice_1:
                PickUpActivity.startMe(context);
                break;
            case R.id.tv_sevice_2:
                TeachServiceActivity.startMe(context);
                break;
            case R.id.tv_sevice_3:
                FamilyServiceActivity.startMe(context);
                break;
            case R.id.tv_sevice_4:
                GoodsServiceActivity.startMe(context);
                break;
            case R.id.tv_sevice_5:
                FoodServiceActivity.startMe(context);
                break;
            case R.id.iv_msg:
                MsgActivity.startMe(context);
                break;
        }
    }


    @OnClick({R.id.fl_phone_1, R.id.fl_phone_2, R.id.fl_phone_3, R.id.fl_phone_4, R.id.iv_butlers,
            R.id.iv_phone, R.id.iv_header, R.id.tv_introduce, R.id.tv_name, R.id.iv_face, R.id.iv_company})
    public void callPhone(View view) {
        // Guards every case below, including iv_butlers and fl_phone_2, which do not read
        // phoneBean. Those open nothing until the housekeeper answer has arrived.
        if (phoneBean == null) return;
        // Set only by the four phone cases. The other cases start a screen and leave it null, so
        // nothing is shown after the switch.
        CallPhoneDialog dialog = null;
        switch (view.getId()) {
            case R.id.fl_phone_1:
                // Desk number. iv_phone, fl_phone_4 and fl_phone_3 below pass getPhone,
                // getTousu_phone and getHotline.
                dialog = new CallPhoneDialog(context, phoneBean.getDesk_phone());
                break;
            case R.id.iv_butlers:
                MoreButlerActivity.startMe(context);
                break;
            case R.id.iv_phone:
                dialog = new CallPhoneDialog(context, phoneBean.getPhone());
                break;
            case R.id.iv_header:
            case R.id.tv_introduce:
            case R.id.tv_name:
                ButlerDetailActivity.startMe(context);
                break;
            case R.id.fl_phone_2:
                SuggestionActivity.startMe(context);
                break;
            case R.id.iv_face:
            case R.id.iv_company:
                // The company style id is formatted into the page address's query string, and %s
                // writes a null id as the text null.
                WebViewActivity.startMe(context, "公司风采",
                        String.format("https://203.0.113.1/guanjia/userApp/company_style?company_style_id=%s", phoneBean.getCompany_style_id()));
                break;
            case R.id.fl_phone_4:
                dialog = new CallPhoneDialog(context, phoneBean.getTousu_phone());
                break;
            case R.id.fl_phone_3:
                dialog = new CallPhoneDialog(context, phoneBean.getHotline());
                break;
        }
        if (dialog != null) {
            dialog.show();
        }
    }

    private void getBannetData() {
        api.showAppcarousel().compose(RxUtil.io_main(lifeSubject))
                .subscribe(new BaseObserver<List<BannerBean>>(context) {
                    @Override
                    public void receiveResult(List<BannerBean> bannerBeans) {
                        dataBanner.clear();
                        dataBanner.addAll(bannerBeans);
                        List<String> imageUrls = new ArrayList<>();
                        for (BannerBean bannerBean : bannerBeans) {
                            imageUrls.add(bannerBean.getImg());
                        }
                        // An empty answer clears dataBanner but leaves the banner's previous
                        // images on screen.
                        if (bannerBeans.size() != 0) {
                            banner.setViewUrls(imageUrls);
                        }
                    }
                });
    }
}
