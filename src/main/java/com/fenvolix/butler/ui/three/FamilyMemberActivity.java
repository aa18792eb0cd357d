/*
 * Presents family members as two pager tabs, children first and parents second, with an add button
 * in the action bar. getTitles and getFragments are matched by position, so their orders must
 * agree. The add button opens the add-child or add-parent screen according to the tab currently
 * shown.
 */
package com.fenvolix.butler.ui.three;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fenvolix.butler.R;
import com.fenvolix.butler.base.BaseViewPagerActivity;

import java.util.List;

public class FamilyMemberActivity extends BaseViewPagerActivity {
    @BindView(R.id.tv_action_bar_right_text)
    TextView tvRightText;

    @Override
    public String getTitleName() {
        // The right-hand action bar text is revealed as a side effect of supplying the title,
        // since tvRightText is already bound by then.
        tvRightText.setVisibility(View.VISIBLE);
        tvRightText.setText("添加");
        return "家庭成员";
    }

    @Override
    public String[] getTitles() {
        // Titles pair by index with the classes added in getFragments.
        return new String[]{"孩子信息", "家长信息"};
    }

    @Override
    public void getFragments(List<Class> classList) {
        // ChildInfoFragment goes at index 0 and ParentInfoFragment at index 1, which is what
        // addInfo relies on.
        classList.add(ChildInfoFragment.class);
        classList.add(ParentInfoFragment.class);
    }

    @OnClick(R.id.tv_action_bar_right_text)
    public void addInfo() {
        // Tab 0 is the child tab. Any other index opens the add-parent screen.
        if (viewPager.getCurrentItem() == 0) {
            AddChildInfoActivity.startMe(context);
        } else {
            AddParentInfoActivity.startMe(context);
        }
    }
}
