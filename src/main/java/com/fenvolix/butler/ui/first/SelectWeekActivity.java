/*
 * Lets the user tick weekdays. A tap on the action bar's right text posts the checked boxes'
 * labels, comma-joined, in a WeekLabelEvent on RxBus, then closes the screen.
 */
package com.fenvolix.butler.ui.first;

import android.content.Context;
import android.content.Intent;
import android.widget.CheckBox;

import butterknife.BindViews;
import butterknife.OnClick;

import com.fenvolix.butler.R;
import com.fenvolix.butler.base.BackActivity;
import com.fenvolix.butler.event.WeekLabelEvent;
import com.fenvolix.butler.util.RxBusUtil;

import java.util.List;

/**
 * 选择接送星期
 */
public class SelectWeekActivity extends BackActivity {

    @BindViews({R.id.cb_1, R.id.cb_2, R.id.cb_3, R.id.cb_4, R.id.cb_5, R.id.cb_6, R.id.cb_7})
    List<CheckBox> boxs;

    public static void startMe(Context context) {
        context.startActivity(new Intent(context, SelectWeekActivity.class));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_week;
    }

    @Override
    protected void init() {
    }

    @OnClick(R.id.tv_action_bar_right_text)
    public void confirm() {
        StringBuilder label = new StringBuilder();
        // Iterates in the @BindViews order cb_1 to cb_7, so the label order follows that list, not
        // the order of clicks.
        for (CheckBox box : boxs) {
            if (box.isChecked()) {
                // A comma goes only between items. Checking the first and third boxes gives their
                // two texts with one comma between them, and checking none gives an empty label.
                if (label.length() > 0) {
                    label.append(",");
                }
                label.append(box.getText());
            }
        }
        RxBusUtil.postEvent(new WeekLabelEvent(label.toString()));
        finish();
    }
}
