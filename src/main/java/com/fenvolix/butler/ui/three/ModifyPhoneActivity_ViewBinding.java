/*
 * Binds ModifyPhoneActivity's number label and code input to its fields and routes debounced taps
 * on tv_timer and tv_confirm to click, which picks the action by view id. unbind nulls both
 * fields, detaches both listeners and then calls the base unbind for the bindings
 * BaseTimerActivity declares.
 */
package com.fenvolix.butler.ui.three;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvolix.butler.R;
import com.fenvolix.butler.base.BaseTimerActivity_ViewBinding;

public class ModifyPhoneActivity_ViewBinding extends BaseTimerActivity_ViewBinding {
  private ModifyPhoneActivity target;

  private View timerView;
  private View confirmView;

  @UiThread
  public ModifyPhoneActivity_ViewBinding(ModifyPhoneActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ModifyPhoneActivity_ViewBinding(final ModifyPhoneActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredViewAsType finds and casts in one step, failing if the id is missing or the view
    // has another type.
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone_num, "field 'tvPhone'", TextView.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    // These two views get no field, only listeners, so they are kept in timerView and confirmView
    // for unbind to reach.
    view = Utils.findRequiredView(source, R.id.tv_timer, "method 'click'");
    timerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'click'");
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ModifyPhoneActivity target = this.target;
    // A second call throws, since target was cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPhone = null;
    target.etCode = null;

    // Detaching the listeners drops the anonymous classes' hold on the activity.
    timerView.setOnClickListener(null);
    timerView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;

    super.unbind();
  }
}
