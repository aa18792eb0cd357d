/*
 * Binds `BuyGoodsActivity` on top of the back-activity base binding. It stores the list, address
 * and total views in the activity's fields and routes taps on the address row to `chooseLocation`
 * and taps on the submit button to `submit`. `unbind` clears its own fields and listeners before
 * handing over to the base binding.
 */
package com.fenvolix.butler.ui.first;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvolix.butler.R;
import com.fenvolix.butler.base.BackActivity_ViewBinding;

public class BuyGoodsActivity_ViewBinding extends BackActivity_ViewBinding {
  private BuyGoodsActivity target;

  private View llLocationView;
  private View submitView;

  @UiThread
  public BuyGoodsActivity_ViewBinding(BuyGoodsActivity target) {
    // Uses the window's decor view as the root, so every id is searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BuyGoodsActivity_ViewBinding(final BuyGoodsActivity target, View source) {
    // The base binding runs first, so the base class's views are bound before this class's own.
    super(target, source);

    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv, "field 'recyclerView'", RecyclerView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    View view;
    // The address row has no field; it is looked up only to attach the click listener.
    view = Utils.findRequiredView(source, R.id.ll_location, "method 'chooseLocation'");
    llLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chooseLocation();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'submit'");
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit();
      }
    });
  }

  @Override
  public void unbind() {
    BuyGoodsActivity target = this.target;
    // A second `unbind` finds `target` null and throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.tvName = null;
    target.tvPhone = null;
    target.tvLocation = null;
    target.tvMoney = null;

    llLocationView.setOnClickListener(null);
    llLocationView = null;
    submitView.setOnClickListener(null);
    submitView = null;

    // The base binding is cleared last, mirroring the constructor's order.
    super.unbind();
  }
}
