/*
 * Shows children with a checkbox each and writes every check change back into the matching
 * ChildInfoBean, so the list data itself holds the selection.
 */
package com.fenvolix.butler.adapter;

import android.content.Context;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.fenvolix.butler.R;
import com.fenvolix.butler.base.BaseRecycleViewAdapter;
import com.fenvolix.butler.base.ViewHolder;
import com.fenvolix.butler.bean.ChildInfoBean;

import java.util.List;

public class SelectChildAdapter extends BaseRecycleViewAdapter<ChildInfoBean> {
    public SelectChildAdapter(Context context, List<ChildInfoBean> data, int itemLayoutId) {
        super(context, data, itemLayoutId);
    }

    @Override
    public void onBind(final ChildInfoBean childInfoBean, ViewHolder holder, int pos) {
        TextView tvName = (TextView) holder.getView(R.id.tv_name);
        CheckBox checkBox = (CheckBox) holder.getView(R.id.cb);

        tvName.setText(childInfoBean.getName());

        // The listener is replaced before setChecked. If this were reversed, setChecked on a
        // recycled row would fire the old listener and write this row's state into the previously
        // bound child.
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                childInfoBean.setChecked(b);
            }
        });
        // After the new listener is attached this call only writes the bean's own value back to
        // it, so the checkbox and bean stay in step.
        checkBox.setChecked(childInfoBean.isChecked());
    }
}
