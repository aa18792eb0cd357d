/*
 * Binds the product-detail screen's price, item-count and buy views from an inflated view tree.
 * Taps on the buy button go to the activity's buyGoods method, and taps on the cart icon go to
 * showShopCar. The superclass binds the inherited web-view fields first, and then this class fills
 * its own. unbind clears everything this class set and then hands off to the superclass, and it
 * can succeed only once per binding.
 */
package com.fenvolix.butler.ui.first;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvolix.butler.R;
import com.fenvolix.butler.base.BaseWebViewActivity_ViewBinding;

public class GoodsDetailActivity_ViewBinding extends BaseWebViewActivity_ViewBinding {
  private GoodsDetailActivity target;

  /**
   * Kept only so unbind can detach the click listener. The activity holds the same view as
   * tvBuyGoods, but that field is nulled separately.
   */
  private View tvBuyGoodsView;

  private View ivShopCarView;

  @UiThread
  public GoodsDetailActivity_ViewBinding(GoodsDetailActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodsDetailActivity_ViewBinding(final GoodsDetailActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvGoodsNum = Utils.findRequiredViewAsType(source, R.id.tv_good_num, "field 'tvGoodsNum'", TextView.class);
    // findRequiredView throws if the layout has no view with this id, and the description names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.tv_buy_goods, "field 'tvBuyGoods' and method 'buyGoods'");
    target.tvBuyGoods = Utils.castView(view, R.id.tv_buy_goods, "field 'tvBuyGoods'", TextView.class);
    tvBuyGoodsView = view;
    // ButterKnife's debouncing listener drops rapid repeat taps, so one double tap does not start
    // checkout twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.buyGoods();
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
    GoodsDetailActivity target = this.target;
    // Once target is nulled, a second unbind fails loudly instead of running silently against a
    // released activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPrice = null;
    target.tvGoodsNum = null;
    target.tvBuyGoods = null;

    tvBuyGoodsView.setOnClickListener(null);
    tvBuyGoodsView = null;
    ivShopCarView.setOnClickListener(null);
    ivShopCarView = null;

    super.unbind();
  }
}
