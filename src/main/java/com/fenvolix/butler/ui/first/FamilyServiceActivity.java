/*
 * Two-tab pager screen with no extras, opened by startMe. getTitles and getFragments list the tabs
 * in the same order: basic services first, then upgrade services.
 */
package com.fenvolix.butler.ui.first;

import android.content.Context;
import android.content.Intent;

import com.fenvolix.butler.R;
import com.fenvolix.butler.base.BaseNoTitleViewPagerActivity;

import java.util.List;

public class FamilyServiceActivity extends BaseNoTitleViewPagerActivity {
    @Override
    public String[] getTitles() {
        // Titles line up by position with the fragment classes below, so adding or reordering a
        // tab means changing both.
        return new String[]{"基础服务", "升级服务"};
    }

    @Override
    public void getFragments(List<Class> fragments) {
        fragments.add(BaseServiceFragment.class);
        fragments.add(UpServiceFragment.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_family_service;
    }

    public static void startMe(Context context) {
        context.startActivity(new Intent(context, FamilyServiceActivity.class));
    }
}
