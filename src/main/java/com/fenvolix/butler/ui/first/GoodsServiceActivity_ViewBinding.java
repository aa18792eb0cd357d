/*
 * Binds the goods-list screen's fields and click handlers to views in the inflated layout, after
 * the superclass binds the base list fields. The label text and its arrow icon both call
 * selectType. The three sort buttons share onRadioCheck and pass the tapped view so it can switch
 * on its id. The buy button and cart icon call buyGoods and showShopCar. Each clickable view is
 * also stored here so unbind can remove its listener. unbind nulls the activity's fields, detaches
 * every listener and delegates to the superclass; a second call throws.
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

public class GoodsServiceActivity_ViewBinding extends BaseListActivity_ViewBinding {
  private GoodsServiceActivity target;

  private View tvTypeView;

  private View tvBuyGoodsView;

  private View ivTypeView;

  private View rb1View;

  private View rb2View;

  private View rb3View;

  private View ivShopCarView;

  @UiThread
  public GoodsServiceActivity_ViewBinding(GoodsServiceActivity target) {
    // The decor view is the search root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodsServiceActivity_ViewBinding(final GoodsServiceActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Found once, then used both as the tvLabel field and as a click target, so a layout missing
    // tv_type fails here and names both uses.
    view = Utils.findRequiredView(source, R.id.tv_type, "field 'tvLabel' and method 'selectType'");
    target.tvLabel = Utils.castView(view, R.id.tv_type, "field 'tvLabel'", TextView.class);
    tvTypeView = view;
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
    tvBuyGoodsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.buyGoods();
      }
    });
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_type, "method 'selectType'");
    ivTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectType();
      }
    });
    // The tapped view is passed through so onRadioCheck can tell rb_1, rb_2 and rb_3 apart.
    view = Utils.findRequiredView(source, R.id.rb_1, "method 'onRadioCheck'");
    rb1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRadioCheck(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_2, "method 'onRadioCheck'");
    rb2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRadioCheck(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_3, "method 'onRadioCheck'");
    rb3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRadioCheck(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_shop_car, "method 'showShopCar'");
    ivShopCarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showShopCar();
      }
    });
  }

  @Override
  public void unbind() {
    GoodsServiceActivity target = this.target;
    // After the first successful call target is null, so a repeated unbind throws instead of
    // clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLabel = null;
    target.ivPrice = null;
    target.ivSaleNum = null;
    target.tvGoodNum = null;
    target.tvPrice = null;
    target.tvBuyGoods = null;
    target.etSearch = null;

    // Each listener captures target, so removing them stops the views from keeping the activity
    // reachable after unbind.
    tvTypeView.setOnClickListener(null);
    tvTypeView = null;
    tvBuyGoodsView.setOnClickListener(null);
    tvBuyGoodsView = null;
    ivTypeView.setOnClickListener(null);
    ivTypeView = null;
    rb1View.setOnClickListener(null);
    rb1View = null;
    rb2View.setOnClickListener(null);
    rb2View = null;
    rb3View.setOnClickListener(null);
    rb3View = null;
    ivShopCarView.setOnClickListener(null);
    ivShopCarView = null;

    super.unbind();
  }
}
