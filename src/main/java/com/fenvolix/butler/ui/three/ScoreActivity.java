/*
 * Shows the user's points balance and avatar above a paged history of point changes, with a link
 * to the points shop. When a RefreshScoreEvent arrives on the RxBus, it fetches the current total,
 * rebroadcasts that total, updates the label and reloads the history. Bus registration in init is
 * paired with unregistration in onDestroy.
 */
package com.fenvolix.butler.ui.three;

import android.content.Context;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hwangjr.rxbus.annotation.Subscribe;
import com.fenvolix.butler.R;
import com.fenvolix.butler.adapter.ScoreAdapter;
import com.fenvolix.butler.base.BaseListActivity;
import com.fenvolix.butler.base.BaseObserver;
import com.fenvolix.butler.base.HttpResult;
import com.fenvolix.butler.bean.CollectScoreBean;
import com.fenvolix.butler.bean.ScoreBean;
import com.fenvolix.butler.event.RefreshScoreEvent;
import com.fenvolix.butler.util.GlideUtil;
import com.fenvolix.butler.util.RxBusUtil;
import com.fenvolix.butler.util.RxUtil;
import com.fenvolix.butler.util.SpUtil;

import io.reactivex.Observable;

import java.util.List;

/**
 * 我的积分
 */
public class ScoreActivity extends BaseListActivity<ScoreBean, ScoreAdapter> {

    @BindView(R.id.iv_header)
    ImageView ivHeader;
    @BindView(R.id.tv_score)
    TextView tvScore;

    public static void startMe(Context context) {
        context.startActivity(new Intent(context, ScoreActivity.class));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_score;
    }

    @Override
    protected void init() {
        // Registered before the base setup and kept until onDestroy, so getScore can receive
        // events for the whole life of the screen.
        RxBusUtil.register(this);
        super.init();

        GlideUtil.showCircleImg(SpUtil.getUserHeader(), ivHeader);
        // The first value comes from the stored "integral" preference, and getScore replaces it
        // when a refresh arrives.
        tvScore.setText(SpUtil.getValue("integral"));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        RxBusUtil.unRegister(this);
    }

    @OnClick(R.id.tv_shop)
    public void shop() {
        ScoreShopActivity.startMe(context);
    }



    /**
     * Runs when a RefreshScoreEvent is posted, for example by ScoreOrderDetailActivity or
     * ScoreOrderFragment after an order is paid.
     */
    @Subscribe
    public void getScore(RefreshScoreEvent event) {
        api.myJiFen()
                .compose(RxUtil.<CollectScoreBean>io_main(lifeSubject))
                .subscribe(new BaseObserver<CollectScoreBean>(context) {
                    @Override
                    public void receiveResult(CollectScoreBean collectScoreBean) {
                        // Rebroadcasts the fresh total so other subscribers get it, then updates
                        // this screen's label and reloads the history.
                        RxBusUtil.postEvent(collectScoreBean);
                        tvScore.setText(collectScoreBean.getIntegral());
                        onRefresh();
                    }
                });
    }

    @Override
    protected Observable<HttpResult<List<ScoreBean>>> getApi(int page) {
        // Returns one page of point-change records for the history list.
        return api.JiFenDetails(page, limit);
    }

    @Override
    protected int getItemLayout() {
        return R.layout.item_my_score_layout;
    }
}
