/*
 * Hosts three tabbed pages: two TeachClassFragment instances and one ActivityCenterFragment. Their
 * titles and classes come from getTitles and getFragments in matching order. After the base init,
 * the activity registers itself with the ViewPagerAdapter, so the adapter can call onDelal with a
 * fragment and its position. onDelal sets type "0" on the first page and "1" on the second.
 */
package com.fenvolix.butler.ui.first;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;

import com.fenvolix.butler.R;
import com.fenvolix.butler.adapter.ViewPagerAdapter;
import com.fenvolix.butler.base.BaseNoTitleViewPagerActivity;

import java.util.List;

/**
 * 首页 托辅课程
 */
public class TeachServiceActivity extends BaseNoTitleViewPagerActivity implements ViewPagerAdapter.DealFragment {
    public static void startMe(Context context) {
        context.startActivity(new Intent(context, TeachServiceActivity.class));
    }

    @Override
    protected void init() {
        // The adapter is read after super.init; the cast requires it to be a ViewPagerAdapter.
        super.init();
        ((ViewPagerAdapter) viewPager.getAdapter()).setDealFragment(this);
    }

    @Override
    public String[] getTitles() {
        return new String[]{"托辅课程", "特色课程", "活动中心"};
    }

    @Override
    public void getFragments(List<Class> fragments) {
        // The order here must match getTitles and the positions handled in onDelal.
        fragments.add(TeachClassFragment.class);
        fragments.add(TeachClassFragment.class);
        fragments.add(ActivityCenterFragment.class);
    }

    @Override
    public void onDelal(Fragment fragment, int position) {
        switch (position) {
            case 0:
                ((TeachClassFragment) fragment).setType("0");
                break;
            case 1:
                ((TeachClassFragment) fragment).setType("1");
                break;
            // Position 2 is the ActivityCenterFragment, which takes no type.
            case 2:
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_teache_service;
    }
}
