/*
 * Connects PayOrderActivity's two payment checkboxes and amount text to the views in the given
 * layout root, and routes clicks on them and on the confirm button to selectPayWay and pay. Each
 * view is looked up by id, and the lookup fails if the id is absent or has the wrong type. The
 * clicked views are kept so unbind can detach their listeners, and unbind may run only once.
 */
package com.fenvolix.butler.ui.first;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvolix.butler.R;
import com.fenvolix.butler.base.BackActivity_ViewBinding;

public class PayOrderActivity_ViewBinding extends BackActivity_ViewBinding {
    /**
     * The activity being bound; it is cleared in unbind, which is how a second unbind is detected.
     */
    private PayOrderActivity target;

    /**
     * Views that carry click listeners, kept only so unbind can remove those listeners.
     */
    private View view2131230765;
    private View view2131230766;
    private View view2131231077;

    @UiThread
    public PayOrderActivity_ViewBinding(PayOrderActivity target) {
        // With no explicit root, the window's decor view is searched.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PayOrderActivity_ViewBinding(final PayOrderActivity target, View source) {
        super(target, source);
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.cb_1, "field 'checkBox1' and method 'selectPayWay'");
        target.checkBox1 = Utils.castView(view, R.id.cb_1, "field 'checkBox1'", CheckBox.class);
        view2131230765 = view;
        // The listener passes the tapped view through, so selectPayWay can tell the two boxes
        // apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.selectPayWay(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.cb_2, "field 'checkBox2' and method 'selectPayWay'");
        target.checkBox2 = Utils.castView(view, R.id.cb_2, "field 'checkBox2'", CheckBox.class);
        view2131230766 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.selectPayWay(p0);
            }
        });
        target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
        // The confirm button gets no field, only the pay click handler.
        view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'pay'");
        view2131231077 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.pay();
            }
        });
    }

    @Override
    public void unbind() {
        PayOrderActivity target = this.target;
        // A second call throws rather than silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.checkBox1 = null;
        target.checkBox2 = null;
        target.tvMoney = null;

        view2131230765.setOnClickListener(null);
        view2131230765 = null;
        view2131230766.setOnClickListener(null);
        view2131230766 = null;
        view2131231077.setOnClickListener(null);
        view2131231077 = null;

        // The parent's bindings are released last, after this class's own.
        super.unbind();
    }
}
