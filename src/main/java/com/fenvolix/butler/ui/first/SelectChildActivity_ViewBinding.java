/*
 * Routes clicks on the action-bar right text and on the confirm button to addChildInfo and
 * selectChild on SelectChildActivity, on top of the list bindings that
 * BaseListActivity_ViewBinding sets up. Neither view is stored in an activity field. They are kept
 * here only so unbind can remove their listeners, and unbind throws if it runs twice.
 */
package com.fenvolix.butler.ui.first;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvolix.butler.R;
import com.fenvolix.butler.base.BaseListActivity_ViewBinding;

public class SelectChildActivity_ViewBinding extends BaseListActivity_ViewBinding {
    private SelectChildActivity target;

    private View view2131231061;
    private View view2131231077;

    @UiThread
    public SelectChildActivity_ViewBinding(SelectChildActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SelectChildActivity_ViewBinding(final SelectChildActivity target, View source) {
        // The parent binds the base list views first.
        super(target, source);
        this.target = target;

        View view;
        // The lookup fails if the layout lacks this id; only the click handler is bound.
        view = Utils.findRequiredView(source, R.id.tv_action_bar_right_text, "method 'addChildInfo'");
        view2131231061 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.addChildInfo();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'selectChild'");
        view2131231077 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.selectChild();
            }
        });
    }

    @Override
    public void unbind() {
        SelectChildActivity target = this.target;
        // A second unbind throws, because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        view2131231061.setOnClickListener(null);
        view2131231061 = null;
        view2131231077.setOnClickListener(null);
        view2131231077 = null;

        // The base list bindings are released after these listeners.
        super.unbind();
    }
}
