/*
 * Butter Knife binding for CreateUpServiceOrderActivity. The constructor finds each annotated view
 * in source and stores it in the activity's fields. It routes clicks on ll_location and tv_confirm
 * to chooseLocation and confirm. unbind reverses all of this and may run only once.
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

public class CreateUpServiceOrderActivity_ViewBinding extends BackActivity_ViewBinding {
  /**
   * Set in the constructor and nulled by unbind; a null value marks the bindings as already
   * cleared.
   */
  private CreateUpServiceOrderActivity target;

  /**
   * Kept only so unbind can detach the click listeners these views hold.
   */
  private View llLocationView;
  private View tvConfirmView;

  @UiThread
  public CreateUpServiceOrderActivity_ViewBinding(CreateUpServiceOrderActivity target) {
    // Binds against the activity's whole decor view, so the ids are looked up anywhere in its
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreateUpServiceOrderActivity_ViewBinding(CreateUpServiceOrderActivity target,
      View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view is not a TextView, so
    // layout and fields must stay in sync.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvMoney'", TextView.class);
    target.ivFace = Utils.findRequiredViewAsType(source, R.id.iv_face, "field 'ivFace'", ImageView.class);
    target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tvGoodsName'", TextView.class);
    target.tvGoodsCount = Utils.findRequiredViewAsType(source, R.id.tv_goods_count, "field 'tvGoodsCount'", TextView.class);
    target.tvGoodsPrice = Utils.findRequiredViewAsType(source, R.id.tv_goods_price, "field 'tvGoodsPrice'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ll_location, "method 'chooseLocation'");
    llLocationView = view;
    // The debouncing listener drops a click that follows another too closely, which keeps a double
    // tap from opening two address lists.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chooseLocation();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'confirm'");
    tvConfirmView = view;
    // Same debounce on confirm, so a quick double tap does not send the order request twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.confirm();
      }
    });
  }

  @Override
  public void unbind() {
    CreateUpServiceOrderActivity target = this.target;
    // A second unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvPhone = null;
    target.tvLocation = null;
    target.tvMoney = null;
    target.ivFace = null;
    target.tvGoodsName = null;
    target.tvGoodsCount = null;
    target.tvGoodsPrice = null;

    // Clearing the listeners drops their references to the activity, so the views no longer keep
    // it reachable.
    llLocationView.setOnClickListener(null);
    llLocationView = null;
    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;

    // The superclass bindings are released last, after this class's own.
    super.unbind();
  }
}
