/*
 * Builds a weekly meal menu from a single api.caipu response, read as a flat string map. For each
 * of the seven days it inflates a title row and three meal rows. Each meal's name, description and
 * image are looked up by keys built from the day and the meal slot, and the price is shown last.
 * The map is kept in result so confirm can pass its price and id to CreateWeekDinnerOrderActivity.
 */
package com.fenvolix.butler.ui.first;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.internal.LinkedTreeMap;
import com.fenvolix.butler.R;
import com.fenvolix.butler.base.BackActivity;
import com.fenvolix.butler.base.BaseObserver;
import com.fenvolix.butler.util.GlideUtil;
import com.fenvolix.butler.util.RxUtil;

public class WeekMenuActivity extends BackActivity {
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.ll_container)
    LinearLayout linearLayout;

    public static void startMe(Context context) {
        context.startActivity(new Intent(context, WeekMenuActivity.class));
    }

    private LayoutInflater inflater;
    /**
     * titles and weeks pair by index: titles[0] labels the day whose keys start with weeks[0].
     */
    private String[] titles = {"周一", "周二", "周三", "周四", "周五", "周六", "周日"};
    private String[] weeks = {"monday", "tuesday", "wednesday", "thursday", "friday", "saturday", "sunday"};
    /**
     * days and imgType also pair by index: slot j uses days[j] in the key and imgType[j] as its
     * icon.
     */
    private String[] days = {"_morning_", "_noon_", "_afternoon_"};
    private int[] imgType = {R.drawable.ic_dinner_03, R.drawable.ic_dinner_06, R.drawable.ic_dinner_08};

    @Override
    protected int getLayoutId() {
        return R.layout.activity_week_menu;
    }

    @Override
    protected void init() {
        inflater = LayoutInflater.from(context);
        api.caipu()
                .compose(RxUtil.io_main(lifeSubject))
                .subscribe(new BaseObserver<Object>(context) {
                    @Override
                    public void receiveResult(Object o) {
                        // The response object is cast to a map with string keys and values, which
                        // assumes the body is a JSON object of strings.
                        LinkedTreeMap<String, String> results = (LinkedTreeMap) o;
                        initVies(results);
                    }
                });
    }

    /**
     * Null until the menu has loaded; confirm checks this.
     */
    private LinkedTreeMap<String, String> result;

    private void initVies(LinkedTreeMap<String, String> results) {
        result = results;
        for (int i = 0; i < titles.length; i++) {
            View v = inflater.inflate(R.layout.item_week_menu_title, null);
            TextView tvTitle = (TextView) v.findViewById(R.id.tv_title);
            tvTitle.setText(titles[i]);
            LinearLayout llContainer = (LinearLayout) v.findViewById(R.id.ll_content_container);
            String qian = weeks[i];
            for (int j = 0; j < days.length; j++) {
                // Example: i=0, j=1 gives monday_noon_, so the lookups below read
                // monday_noon_name, monday_noon_jieshao and monday_noon_img.
                String key = qian + days[j];
                View vv = inflater.inflate(R.layout.item_week_menu_content, null);
                TextView tvName = (TextView) vv.findViewById(R.id.tv_name);
                TextView tvContent = (TextView) vv.findViewById(R.id.tv_content);
                ImageView ivFace = (ImageView) vv.findViewById(R.id.iv_face);
                ImageView ivType = (ImageView) vv.findViewById(R.id.iv_type);
                tvName.setText(results.get(key + "name"));
                tvContent.setText(results.get(key + "jieshao"));
                GlideUtil.showWithUrl(results.get(key + "img"), ivFace);
                GlideUtil.showWithRes(imgType[j], ivType);
                llContainer.addView(vv);
            }
            // Day blocks are appended in order, so the container ends up with seven blocks of
            // three meal rows each.
            linearLayout.addView(v);
        }
        tvPrice.setText("¥" + results.get("price"));
    }

    @OnClick(R.id.tv_confirm)
    public void confirm() {
        // Taps made before the menu has loaded do nothing.
        if (result != null)
            CreateWeekDinnerOrderActivity.startMe(context, result.get("price"), result.get("id"));
    }
}
