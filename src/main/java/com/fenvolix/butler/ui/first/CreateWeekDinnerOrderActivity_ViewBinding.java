/*
 * Butter Knife binding for CreateWeekDinnerOrderActivity. The constructor assigns six TextView
 * fields from source and attaches debounced click listeners. ll_location goes to chooseLocation,
 * iv_sub and iv_add both go to subOrAdd, and tv_confirm goes to confirm. unbind clears the fields
 * and listeners and may run only once.
 */
package com.fenvolix.butler.ui.first;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvolix.butler.R;
import com.fenvolix.butler.base.BackActivity_ViewBinding;

public class CreateWeekDinnerOrderActivity_ViewBinding extends BackActivity_ViewBinding {
  /**
   * Cleared by unbind; null means unbind has already run.
   */
  private CreateWeekDinnerOrderActivity target;

  private View llLocationView;
  /**
   * The two quantity buttons are kept separately so each listener can be removed in unbind.
   */
  private View ivSubView;
  private View ivAddView;
  private View tvConfirmView;

  @UiThread
  public CreateWeekDinnerOrderActivity_ViewBinding(CreateWeekDinnerOrderActivity target) {
    // Uses the activity's decor view as the root for every id lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreateWeekDinnerOrderActivity_ViewBinding(final CreateWeekDinnerOrderActivity target,
      View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws if the id is absent from the layout or the view has a different type.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ll_location, "method 'chooseLocation'");
    llLocationView = view;
    // Debouncing drops a click arriving too soon after the previous one, so rapid taps on the
    // quantity buttons are not all counted.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chooseLocation();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_sub, "method 'subOrAdd'");
    ivSubView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view p0 is passed on because subOrAdd chooses between adding and subtracting
        // by its id.
        target.subOrAdd(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_add, "method 'subOrAdd'");
    ivAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The add button uses the same handler as subtract, with the view distinguishing them.
        target.subOrAdd(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'confirm'");
    tvConfirmView = view;
    // Debounced so a double tap on confirm does not send two saveOrder requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.confirm();
      }
    });
  }

  @Override
  public void unbind() {
    CreateWeekDinnerOrderActivity target = this.target;
    // Calling unbind twice throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvPhone = null;
    target.tvLocation = null;
    target.tvCount = null;
    target.tvPrice = null;
    target.tvMoney = null;

    // Detaching each listener releases its reference to the activity held through target.
    llLocationView.setOnClickListener(null);
    llLocationView = null;
    ivSubView.setOnClickListener(null);
    ivSubView = null;
    ivAddView.setOnClickListener(null);
    ivAddView = null;
    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;

    // The parent binding is released after this class's fields and listeners.
    super.unbind();
  }
}
