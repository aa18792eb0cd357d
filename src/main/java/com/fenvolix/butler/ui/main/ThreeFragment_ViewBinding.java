/*
 * Binds the profile fragment's header views and its container into its fields. It also sends
 * clicks on the person-info row to clickEvent. unbind clears these fields and the listener exactly
 * once, and any later call throws.
 */
package com.fenvolix.butler.ui.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvolix.butler.R;

public class ThreeFragment_ViewBinding implements Unbinder {
    private ThreeFragment target;
    /**
     * Holds the one view with a click listener, so unbind can remove that listener.
     */
    private View view2131230929;

    @UiThread
    public ThreeFragment_ViewBinding(final ThreeFragment target, View source) {
        this.target = target;

        View view;
        target.llContainer = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'llContainer'", LinearLayout.class);
        target.ivHeader = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'ivHeader'", ImageView.class);
        target.tvNickName = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickName'", TextView.class);
        target.tvIntegral = Utils.findRequiredViewAsType(source, R.id.tv_integral, "field 'tvIntegral'", TextView.class);
        target.tvCar = Utils.findRequiredViewAsType(source, R.id.tv_car, "field 'tvCar'", TextView.class);
        target.tvId = Utils.findRequiredViewAsType(source, R.id.tv_id, "field 'tvId'", TextView.class);
        // The person-info row gets no field. It is looked up only to attach the click that opens
        // the profile screen.
        view = Utils.findRequiredView(source, R.id.ll_person_info, "method 'clickEvent'");
        view2131230929 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickEvent(p0);
            }
        });
    }

    /**
     * The fields are nulled before the listener is removed. The target is cleared first, so a
     * repeat call throws.
     */
    @Override
    @CallSuper
    public void unbind() {
        ThreeFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.llContainer = null;
        target.ivHeader = null;
        target.tvNickName = null;
        target.tvIntegral = null;
        target.tvCar = null;
        target.tvId = null;

        view2131230929.setOnClickListener(null);
        view2131230929 = null;
    }
}
