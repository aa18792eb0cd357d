/*
 * Connects FoodServiceActivity to its layout. The constructor looks up each required view, stores
 * it in the activity's bound fields and attaches click listeners that call the activity's handler
 * methods. Views that carry a listener are also kept in this object's own fields so that unbind
 * can detach them later. unbind clears everything exactly once and then lets the base binding
 * release its own part.
 */
package com.fenvolix.butler.ui.first;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvolix.butler.R;
import com.fenvolix.butler.base.BaseListActivity_ViewBinding;

public class FoodServiceActivity_ViewBinding extends BaseListActivity_ViewBinding {
    /**
     * Becomes null in unbind, which makes a second unbind call fail on the guard.
     */
    private FoodServiceActivity target;

    private View view2131231145;
    private View view2131230906;
    private View view2131231066;
    private View view2131230966;
    private View view2131230967;
    private View view2131230968;
    private View view2131230908;
    private View view2131230904;

    @UiThread
    public FoodServiceActivity_ViewBinding(FoodServiceActivity target) {
        // Uses the window's decor view as the root, so ids are looked up across the whole activity
        // layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FoodServiceActivity_ViewBinding(final FoodServiceActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        // A missing view fails here with an error that names the field or method from the
        // description string, rather than causing a later null pointer.
        view = Utils.findRequiredView(source, R.id.tv_type, "field 'tvLabel' and method 'selectType'");
        target.tvLabel = Utils.castView(view, R.id.tv_type, "field 'tvLabel'", TextView.class);
        view2131231145 = view;
        // Debouncing listeners ignore a click that comes right after another, so a quick double
        // tap calls selectType only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.selectType();
            }
        });
        target.ivPrice = Utils.findRequiredViewAsType(source, R.id.iv_price, "field 'ivPrice'", ImageView.class);
        target.ivSaleNum = Utils.findRequiredViewAsType(source, R.id.iv_sale_num, "field 'ivSaleNum'", ImageView.class);
        target.tvGoodNum = Utils.findRequiredViewAsType(source, R.id.tv_good_num, "field 'tvGoodNum'", TextView.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_buy_goods, "field 'tvBuyGoods' and method 'buyGoods'");
        target.tvBuyGoods = Utils.castView(view, R.id.tv_buy_goods, "field 'tvBuyGoods'", TextView.class);
        view2131231066 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.buyGoods();
            }
        });
        target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
        // iv_type gets no field, only a listener that also calls selectType.
        view = Utils.findRequiredView(source, R.id.iv_type, "method 'selectType'");
        view2131230906 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.selectType();
            }
        });
        // The three sort buttons share one handler and pass the clicked view, so onRadioCheck can
        // tell them apart by id.
        view = Utils.findRequiredView(source, R.id.rb_1, "method 'onRadioCheck'");
        view2131230966 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onRadioCheck(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rb_2, "method 'onRadioCheck'");
        view2131230967 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onRadioCheck(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rb_3, "method 'onRadioCheck'");
        view2131230968 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onRadioCheck(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_week_menu, "method 'weekMenu'");
        view2131230908 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.weekMenu();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_shop_car, "method 'showShopCar'");
        view2131230904 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.showShopCar();
            }
        });
    }

    @Override
    public void unbind() {
        FoodServiceActivity target = this.target;
        // Guards against a double unbind. target is cleared before anything else, so any later
        // call hits this check.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Dropping these references lets the activity's views be released after unbinding.
        target.tvLabel = null;
        target.ivPrice = null;
        target.ivSaleNum = null;
        target.tvGoodNum = null;
        target.tvPrice = null;
        target.tvBuyGoods = null;
        target.etSearch = null;

        // Each view that got a listener has it removed, so its clicks no longer reach the
        // activity.
        view2131231145.setOnClickListener(null);
        view2131231145 = null;
        view2131231066.setOnClickListener(null);
        view2131231066 = null;
        view2131230906.setOnClickListener(null);
        view2131230906 = null;
        view2131230966.setOnClickListener(null);
        view2131230966 = null;
        view2131230967.setOnClickListener(null);
        view2131230967 = null;
        view2131230968.setOnClickListener(null);
        view2131230968 = null;
        view2131230908.setOnClickListener(null);
        view2131230908 = null;
        view2131230904.setOnClickListener(null);
        view2131230904 = null;

        // Base cleanup runs last, after this class's own fields are released.
        super.unbind();
    }
}
