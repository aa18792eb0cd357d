package com.fenvolix.butler.base;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.fenvolix.butler.R;
import com.fenvolix.butler.adapter.ViewPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Tabs getTitles() in the bar instead of a title, one page per class from getFragments() (same
 * order). The pager's adapter is a ViewPagerAdapter.
 */
public abstract class BaseNoTitleViewPagerActivity extends BackActivity {
    @BindView(R.id.tab_layout)
    protected TabLayout tabLayout;
    @BindView(R.id.view_pager)
    protected ViewPager viewPager;

    public abstract String[] getTitles();

    public abstract void getFragments(List<Class> fragments);

    @Override
    protected void init() {
        List<Class> fragments = new ArrayList<>();
        getFragments(fragments);
        viewPager.setAdapter(new ViewPagerAdapter(getSupportFragmentManager(), fragments, getTitles()));
        tabLayout.setupWithViewPager(viewPager);
    }
}
