/*
 * Connects CreateBaseServiceOrderActivity to its layout. The constructor looks up each annotated
 * view by id and stores it in the matching activity field. It attaches debouncing click listeners
 * that call selectDate, chooseLocation and confirm. unbind reverses this: it clears the fields,
 * removes the listeners and then lets the base binding clean up its own views. The numbered View
 * fields exist only so that unbind can reach the views whose listeners it must remove.
 */
package com.fenvolix.butler.ui.first;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvolix.butler.R;
import com.fenvolix.butler.base.BackActivity_ViewBinding;

public class CreateBaseServiceOrderActivity_ViewBinding extends BackActivity_ViewBinding {
  /**
   * Set to null by unbind; a second unbind then finds null and throws.
   */
  private CreateBaseServiceOrderActivity target;

  /**
   * Each numbered field keeps one clicked view (date field, location row, confirm button) so
   * unbind can detach its listener.
   */
  private View view2131230816;

  private View view2131230928;

  private View view2131231077;

  @UiThread
  public CreateBaseServiceOrderActivity_ViewBinding(CreateBaseServiceOrderActivity target) {
    // Uses the window's decor view as the root, so every id is searched in the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreateBaseServiceOrderActivity_ViewBinding(CreateBaseServiceOrderActivity target,
      View source) {
    // The base binding runs first and binds the views declared for BackActivity.
    super(target, source);

    this.target = target;

    View view;
    // A required lookup fails with an exception naming the quoted field if the id is missing or
    // the view has another type.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvMoney'", TextView.class);
    // et_date_1 is both a field and a click target, so it is found once and then cast for the
    // field.
    view = Utils.findRequiredView(source, R.id.et_date_1, "field 'etDate1' and method 'selectDate'");
    target.etDate1 = Utils.castView(view, R.id.et_date_1, "field 'etDate1'", EditText.class);
    view2131230816 = view;
    // The debouncing listener keeps a burst of rapid taps from opening several date pickers.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectDate();
      }
    });
    // The location row is only a click target and has no field in the activity.
    view2131230928 = Utils.findRequiredView(source, R.id.ll_location, "method 'chooseLocation'");
    view2131230928.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chooseLocation();
      }
    });
    view2131231077 = Utils.findRequiredView(source, R.id.tv_confirm, "method 'confirm'");
    view2131231077.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.confirm();
      }
    });
  }

  @Override
  public void unbind() {
    CreateBaseServiceOrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields keeps the activity from holding views after unbinding.
    target.tvName = null;
    target.tvPhone = null;
    target.tvLocation = null;
    target.tvMoney = null;
    target.etDate1 = null;

    // Listeners are removed because each one captures target and would otherwise keep calling into
    // it.
    view2131230816.setOnClickListener(null);
    view2131230816 = null;
    view2131230928.setOnClickListener(null);
    view2131230928 = null;
    view2131231077.setOnClickListener(null);
    view2131231077 = null;

    // The base binding is cleared last, after this class's own views.
    super.unbind();
  }
}
