/*
 * Hosts the order tabs in a view pager. getTitles and getFragments must list six entries each in
 * the same order, with index i of one matching index i of the other. The two MyAllOrderFragment
 * tabs differ only in the type string that onDelal gives them. The pager adapter calls onDelal
 * with a fragment and its position once init registers this activity.
 */
package com.fenvolix.butler.ui.three;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.text.TextUtils;

import com.fenvolix.butler.adapter.ViewPagerAdapter;
import com.fenvolix.butler.base.BaseViewPagerActivity;

import java.util.List;

public class MyOrderActivity extends BaseViewPagerActivity implements ViewPagerAdapter.DealFragment{

    public static void startMe(Context context) {
        startMe(context, null);
    }

    /**
     * position is a tab index written as a string; the one-argument overload passes null, which
     * leaves the pager on its default tab.
     */
    public static void startMe(Context context, String position) {
        Intent intent = new Intent(context, MyOrderActivity.class);
        intent.putExtra("position", position);
        context.startActivity(intent);
    }

    @Override
    public String getTitleName() {
        return "我的订单";
    }

    @Override
    protected void init() {
        super.init();
        String position = getIntent().getStringExtra("position");
        // Integer.valueOf throws NumberFormatException for non-numeric text, so callers pass
        // digits; "3" opens the fourth tab.
        if (!TextUtils.isEmpty(position))
            viewPager.setCurrentItem(Integer.valueOf(position));
        adapter.setDealFragment(this);
    }

    @Override
    public String[] getTitles() {
        return new String[]{"接送服务", "教育服务", "家政服务", "超市服务", "餐饮服务", "精彩活动"};
    }

    @Override
    public void getFragments(List<Class> fragments) {
        fragments.add(ScheduleFragment.class);
        fragments.add(EducationOrderFragment.class);
        fragments.add(FamilyOrderFragment.class);
        fragments.add(MyAllOrderFragment.class);
        fragments.add(MyAllOrderFragment.class);
        fragments.add(NiceActivityOrderFragment.class);
    }

    /**
     * Indexed by tab position, but only entries 3 and 4 are read, so tab 3 gets "2" and tab 4 gets
     * "1".
     */
    private String[] types = {"3", "0", "1", "2", "1", "3"};

    @Override
    public void onDelal(Fragment fragment, int position) {
        // The cast holds for 3 and 4 only because getFragments puts MyAllOrderFragment at those
        // indexes; the other tabs get no type.
        switch (position) {
            case 3:
            case 4:
                ((MyAllOrderFragment) fragment).setType(types[position]);
                break;
        }
    }
}
