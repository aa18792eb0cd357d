/*
 * Fixes the layout to activity_base_view_pager. init sets the title text, collects the page
 * classes, builds the ViewPagerAdapter and links the tabs to the pager. Keeping adapter in a field
 * lets subclasses reach it, for example to set a DealFragment before pages are made.
 */
package com.fenvolix.butler.base;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import butterknife.BindView;

import com.fenvolix.butler.R;
import com.fenvolix.butler.adapter.ViewPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Title getTitleName() over tabs getTitles(), one page per class from getFragments() (same
 * order). init() runs after binding, so getTitleName() may use bound views.
 */
public abstract class BaseViewPagerActivity extends BackActivity {
    @BindView(R.id.tv_action_bar_title)
    TextView tvTitle;
    @BindView(R.id.tab_layout)
    protected TabLayout tabLayout;
    @BindView(R.id.view_pager)
    protected ViewPager viewPager;

    protected ViewPagerAdapter adapter;

    public abstract String getTitleName();

    public abstract String[] getTitles();

    public abstract void getFragments(List<Class> fragments);

    @Override
    protected int getLayoutId() {
        return R.layout.activity_base_view_pager;
    }

    @Override
    protected void init() {
        tvTitle.setText(getTitleName());
        List<Class> fragments = new ArrayList<>();
        getFragments(fragments);
        adapter = new ViewPagerAdapter(getSupportFragmentManager(), fragments, getTitles());
        viewPager.setAdapter(adapter);
        // The tabs take their labels from the adapter's getPageTitle, which indexes titles by
        // position. getTitles() therefore needs at least as many entries as getFragments adds
        // classes.
        tabLayout.setupWithViewPager(viewPager);
    }
}
