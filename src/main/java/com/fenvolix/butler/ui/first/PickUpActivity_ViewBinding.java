/*
 * Looks up PickUpActivity's nine text views and four card images in the given layout root and
 * stores them into its @BindView fields. Clicks on the images go to createSchedule and clicks on
 * the top-right icon go to schedule. Each lookup fails when the id is missing or has the wrong
 * type, so the layout must contain every one of them. The clickable views are kept in fields so
 * unbind can detach their listeners after clearing the activity's fields. Calling unbind twice
 * throws.
 */
package com.fenvolix.butler.ui.first;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvolix.butler.R;
import com.fenvolix.butler.base.BackActivity_ViewBinding;

public class PickUpActivity_ViewBinding extends BackActivity_ViewBinding {
    /**
     * The activity whose fields are being set; it is null after unbind.
     */
    private PickUpActivity target;

    /**
     * Views holding click listeners, kept only so unbind can remove those listeners.
     */
    private View view2131230902;
    private View view2131230880;
    private View view2131230881;
    private View view2131230882;
    private View view2131230883;

    @UiThread
    public PickUpActivity_ViewBinding(PickUpActivity target) {
        // Uses the window's decor view as the search root.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PickUpActivity_ViewBinding(final PickUpActivity target, View source) {
        super(target, source);
        this.target = target;

        View view;
        // The text views have no click handler and are cast straight to TextView.
        target.tvIntroduce = Utils.findRequiredViewAsType(source, R.id.tv_introduce, "field 'tvIntroduce'", TextView.class);
        target.tvPriceCi = Utils.findRequiredViewAsType(source, R.id.tv_price_ci, "field 'tvPriceCi'", TextView.class);
        target.tvPriceYue = Utils.findRequiredViewAsType(source, R.id.tv_price_yue, "field 'tvPriceYue'", TextView.class);
        target.tvPriceJi = Utils.findRequiredViewAsType(source, R.id.tv_price_ji, "field 'tvPriceJi'", TextView.class);
        target.tvPriceNian = Utils.findRequiredViewAsType(source, R.id.tv_price_nian, "field 'tvPriceNian'", TextView.class);
        target.tvDetailCi = Utils.findRequiredViewAsType(source, R.id.tv_detail_ci, "field 'tvDetailCi'", TextView.class);
        target.tvDetailYue = Utils.findRequiredViewAsType(source, R.id.tv_detail_yue, "field 'tvDetailYue'", TextView.class);
        target.tvDetailJi = Utils.findRequiredViewAsType(source, R.id.tv_detail_ji, "field 'tvDetailJi'", TextView.class);
        target.tvDetailNian = Utils.findRequiredViewAsType(source, R.id.tv_detail_nian, "field 'tvDetailNian'", TextView.class);
        // Each card image is both a field and a click source. It is found once, cast for the
        // field, and then given a listener that passes the tapped view to createSchedule, which
        // switches on its id.
        view = Utils.findRequiredView(source, R.id.iv_bg_1, "field 'bg1' and method 'createSchedule'");
        target.bg1 = Utils.castView(view, R.id.iv_bg_1, "field 'bg1'", ImageView.class);
        view2131230880 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.createSchedule(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_bg_2, "field 'bg2' and method 'createSchedule'");
        target.bg2 = Utils.castView(view, R.id.iv_bg_2, "field 'bg2'", ImageView.class);
        view2131230881 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.createSchedule(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_bg_3, "field 'bg3' and method 'createSchedule'");
        target.bg3 = Utils.castView(view, R.id.iv_bg_3, "field 'bg3'", ImageView.class);
        view2131230882 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.createSchedule(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_bg_4, "field 'bg4' and method 'createSchedule'");
        target.bg4 = Utils.castView(view, R.id.iv_bg_4, "field 'bg4'", ImageView.class);
        view2131230883 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.createSchedule(p0);
            }
        });
        // The top-right icon has no field; only its click is bound, and schedule takes no view.
        view = Utils.findRequiredView(source, R.id.iv_right, "method 'schedule'");
        view2131230902 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.schedule();
            }
        });
    }

    @Override
    public void unbind() {
        PickUpActivity target = this.target;
        // Guards against a second unbind; target is cleared right after, so the check works on the
        // next call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls the activity's view fields so it no longer references the layout's views.
        target.tvIntroduce = null;
        target.tvPriceCi = null;
        target.tvPriceYue = null;
        target.tvPriceJi = null;
        target.tvPriceNian = null;
        target.tvDetailCi = null;
        target.tvDetailYue = null;
        target.tvDetailJi = null;
        target.tvDetailNian = null;
        target.bg1 = null;
        target.bg2 = null;
        target.bg3 = null;
        target.bg4 = null;

        // Removing the listeners means the views no longer hold the anonymous listeners, which
        // reference the target.
        view2131230880.setOnClickListener(null);
        view2131230880 = null;
        view2131230881.setOnClickListener(null);
        view2131230881 = null;
        view2131230882.setOnClickListener(null);
        view2131230882 = null;
        view2131230883.setOnClickListener(null);
        view2131230883 = null;
        view2131230902.setOnClickListener(null);
        view2131230902 = null;

        // The base bindings from BackActivity_ViewBinding are released after this class's own.
        super.unbind();
    }
}
