/*
 * Shows the user's profile header and a menu of nine rows, each of which opens its own activity.
 * The header starts from locally stored values. It is then kept current through bus events for
 * nickname, phone, avatar and score. onResume fetches the score and posts it on the bus rather
 * than applying it, so updateScore is the one place the score reaches the screen and storage. The
 * fragment registers on the bus in getViewId and unregisters in onDestroy.
 */
package com.fenvolix.butler.ui.main;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hwangjr.rxbus.annotation.Subscribe;
import com.fenvolix.butler.R;
import com.fenvolix.butler.base.BaseFragment;
import com.fenvolix.butler.base.BaseObserver;
import com.fenvolix.butler.bean.CollectScoreBean;
import com.fenvolix.butler.bean.UpdateHeaderImgBean;
import com.fenvolix.butler.bean.UpdateNameBean;
import com.fenvolix.butler.event.RefeshPhoneEvent;
import com.fenvolix.butler.ui.three.ButlerDetailActivity;
import com.fenvolix.butler.ui.three.CollectActivity;
import com.fenvolix.butler.ui.three.FamilyMemberActivity;
import com.fenvolix.butler.ui.three.LocationActivity;
import com.fenvolix.butler.ui.three.MyOrderActivity;
import com.fenvolix.butler.ui.three.PersonInfoActivity;
import com.fenvolix.butler.ui.three.QuestionActivity;
import com.fenvolix.butler.ui.three.ScoreActivity;
import com.fenvolix.butler.ui.three.SettingActivity;
import com.fenvolix.butler.ui.three.TaskActivity;
import com.fenvolix.butler.util.GlideUtil;
import com.fenvolix.butler.util.PhoneUtil;
import com.fenvolix.butler.util.RxBusUtil;
import com.fenvolix.butler.util.RxUtil;
import com.fenvolix.butler.util.SpUtil;

import java.util.HashMap;

public class ThreeFragment extends BaseFragment implements View.OnClickListener {

    @BindView(R.id.ll_container)
    LinearLayout llContainer;
    /**
     * Created in getViewId and used by init to inflate each menu row.
     */
    private LayoutInflater inflater;
    @BindView(R.id.iv_header)
    ImageView ivHeader;
    @BindView(R.id.tv_nickname)
    TextView tvNickName;
    @BindView(R.id.tv_integral)
    TextView tvIntegral;
    @BindView(R.id.tv_car)
    TextView tvCar;
    @BindView(R.id.tv_id)
    TextView tvId;

    /**
     * titles, icons and clazz are parallel: the same index gives a row's label, image and target
     * activity. Adding a row means adding an entry to all three at the same position.
     */
    private String[] titles = {"我的订单", "常用地址", "家庭成员", "我的管家", "新手任务", "我的积分", "我的收藏", "常见问题", "设置中心"};

    private int[] icons = {R.mipmap.dingdan, R.mipmap.dizhi, R.mipmap.chengyuan, R.mipmap.guanjian, R.mipmap.renwu
            , R.mipmap.jifen, R.mipmap.shoucang, R.mipmap.wenti, R.mipmap.shezhi};


    private Class[] clazz = {MyOrderActivity.class, LocationActivity.class, FamilyMemberActivity.class,
            ButlerDetailActivity.class, TaskActivity.class, ScoreActivity.class, CollectActivity.class,
            QuestionActivity.class, SettingActivity.class};

    /**
     * Maps a row's tag index to the activity it opens. It is filled in init with the same keys
     * that the rows carry as tags.
     */
    private HashMap<Integer, Class> activityMap;

    /**
     * Besides returning the layout, this registers for bus events and creates the inflater and map
     * that init uses. init therefore depends on this having run first.
     */
    @Override
    protected int getViewId() {
        RxBusUtil.register(this);
        inflater = LayoutInflater.from(context);
        activityMap = new HashMap<>();
        return R.layout.fragment_three_layout;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in getViewId, so the destroyed fragment stops receiving
        // header updates.
        RxBusUtil.unRegister(this);
    }

    @Subscribe
    public void updateNickName(UpdateNameBean bean) {
        tvNickName.setText(bean.getNickName());
    }

    @Subscribe
    public void updatePhone(RefeshPhoneEvent event) {
        // Rereads the stored phone instead of taking it from the event, which carries none of its
        // own here.
        tvId.setText(PhoneUtil.getNickPhone(SpUtil.getUserPhone()));
    }


    @Subscribe
    public void updateHeaderImg(UpdateHeaderImgBean bean) {
        GlideUtil.showCircleImg(bean.getHeadimg(), ivHeader);
    }

    @Subscribe
    public void updateScore(CollectScoreBean bean) {
        // The score and the count come from the same bean, so both labels always change together.
        tvIntegral.setText(bean.getIntegral());
        tvCar.setText(bean.getCnum());
        // Storing the score lets initHeaderView show the last known value on the next start,
        // before any new fetch returns.
        SpUtil.putValue("integral", bean.getIntegral());
    }

    @Override
    protected void init(View view) {
        initHeaderView();
        llContainer.setDividerDrawable(getResources().getDrawable(R.drawable.bg_line_horizontal));
        // With SHOW_DIVIDER_MIDDLE, a line is drawn only between rows, not above the first or
        // below the last.
        llContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        llContainer.setDividerPadding(20);
        for (int i = 0; i < titles.length; i++) {
            View itemView = inflater.inflate(R.layout.item_me_select_layout, null);
            ImageView imageView = (ImageView) itemView.findViewById(R.id.iv_icon);
            TextView tvTitle = (TextView) itemView.findViewById(R.id.tv_title);
            tvTitle.setText(titles[i]);
            GlideUtil.showWithRes(icons[i], imageView);
            // The row's index is its tag, which onClick turns back into the activity to open.
            itemView.setTag(i);
            itemView.setOnClickListener(this);
            llContainer.addView(itemView);

            // Keys run from 0 to 8. If init runs again, the same keys are overwritten with the
            // same classes.
            activityMap.put(i, clazz[i]);

        }
    }

    private void initHeaderView() {
        GlideUtil.showCircleImg(SpUtil.getUserHeader(), ivHeader);
        tvNickName.setText(SpUtil.getNickName());
        tvIntegral.setText(SpUtil.getValue("integral"));
        tvId.setText(PhoneUtil.getNickPhone(SpUtil.getUserPhone()));
    }

    @Override
    public void onClick(View v) {
        // The tag is the row index set in init. For example, tapping the fourth row (tag 3) looks
        // up index 3 and starts ButlerDetailActivity.
        int id = (int) v.getTag();
        Intent intent = new Intent(context, activityMap.get(id));
        context.startActivity(intent);
    }

    @OnClick(R.id.ll_person_info)
    public void clickEvent(View view) {
        PersonInfoActivity.startMe(context);
    }

    /**
     * The score is refetched on every resume, so it reflects changes made in other screens. The
     * result goes out on the bus, which reaches updateScore here and any other subscriber.
     */
    @Override
    public void onResume() {
        super.onResume();
        api.myJiFen()
                .compose(RxUtil.io_main(lifeSubject))
                .subscribe(new BaseObserver<CollectScoreBean>(context, false) {
                    @Override
                    public void receiveResult(CollectScoreBean bean) {
                        RxBusUtil.postEvent(bean);
                    }
                });
    }
}
