/*
 * Shows points orders in three tabs (全部 all, 未付款 unpaid, 已付款 paid), each a ScoreOrderFragment. The
 * adapter calls back through onDelal with each fragment and its position, so each tab can be given
 * its state filter. The titles, the fragment classes and the state array must stay the same length
 * and in the same order.
 */
package com.fenvolix.butler.ui.three;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;

import com.fenvolix.butler.adapter.ViewPagerAdapter;
import com.fenvolix.butler.base.BaseViewPagerActivity;

import java.util.List;

/**
 * 积分订单
 */
public class ScoreOrderActivity extends BaseViewPagerActivity implements ViewPagerAdapter.DealFragment {
    /**
     * State filter for each tab position: "" for all, "0" for unpaid and "1" for paid.
     */
    private String[] state = new String[]{"", "0", "1"};

    public static void startMe(Context context) {
        context.startActivity(new Intent(context, ScoreOrderActivity.class));
    }

    @Override
    protected void init() {
        super.init();
        // Registers this activity as the callback that sets up each fragment the adapter creates.
        adapter.setDealFragment(this);
    }

    @Override
    public String[] getTitles() {
        return new String[]{"全部", "未付款", "已付款"};
    }

    @Override
    public void getFragments(List<Class> list) {
        list.add(ScoreOrderFragment.class);
        list.add(ScoreOrderFragment.class);
        list.add(ScoreOrderFragment.class);
    }

    /**
     * Gives each fragment the filter for its tab; for example, position 2 (已付款) gets "1".
     */
    @Override
    public void onDelal(Fragment fragment, int position) {
        ((ScoreOrderFragment) fragment).setState(state[position]);
    }

    @Override
    public String getTitleName() {
        return "积分订单";
    }
}
