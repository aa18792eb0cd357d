/*
 * Binds BuyScoreGoodsActivity's annotated view fields and its two click handlers to the views
 * under a root view, and clears them again in unbind. The one-argument constructor uses the
 * activity window's decor view as that root. Each lookup is required, and the quoted description
 * names the field or method the missing view was meant for. Clicks go through
 * DebouncingOnClickListener to chooseLocation and submit. Those two views are kept so unbind can
 * detach their listeners.
 */
package com.fenvolix.butler.ui.three;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvolix.butler.R;
import com.fenvolix.butler.base.BackActivity_ViewBinding;

public class BuyScoreGoodsActivity_ViewBinding extends BackActivity_ViewBinding {
  /**
   * Set in the constructor and nulled in unbind. Its null value is what makes a second unbind
   * throw.
   */
  private BuyScoreGoodsActivity target;

  /**
   * Held only so unbind can remove the click listener it installs.
   */
  private View view7f0903bd;

  private View view7f0903c1;

  @UiThread
  public BuyScoreGoodsActivity_ViewBinding(BuyScoreGoodsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BuyScoreGoodsActivity_ViewBinding(final BuyScoreGoodsActivity target, View source) {
    // The base class binds its own fields first, then this class binds the subclass's views.
    super(target, source);

    this.target = target;

    View view;
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.ivFace = Utils.findRequiredViewAsType(source, R.id.iv_face, "field 'ivFace'", ImageView.class);
    target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tvGoodsName'", TextView.class);
    target.tvItemMoney = Utils.findRequiredViewAsType(source, R.id.tv_item_money, "field 'tvItemMoney'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    // Only the click is bound for this id and no field, so the view is looked up without a cast.
    view = Utils.findRequiredView(source, R.id.ll_location, "method 'chooseLocation'");
    view7f0903bd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chooseLocation();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'submit'");
    view7f0903c1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit();
      }
    });
  }

  @Override
  public void unbind() {
    BuyScoreGoodsActivity target = this.target;
    // A second call, after target was cleared, fails here instead of touching null views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvPhone = null;
    target.tvLocation = null;
    target.tvMoney = null;
    target.ivFace = null;
    target.tvGoodsName = null;
    target.tvItemMoney = null;
    target.tvCount = null;

    // Removing the listeners drops the anonymous listeners' references to the activity.
    view7f0903bd.setOnClickListener(null);
    view7f0903bd = null;
    view7f0903c1.setOnClickListener(null);
    view7f0903c1 = null;

    // The base class unbinds last, after this class has cleared its own fields.
    super.unbind();
  }
}
