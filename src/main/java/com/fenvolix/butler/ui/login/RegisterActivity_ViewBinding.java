/*
 * Binds RegisterActivity's fields and clicks on top of the BaseTimerActivity binding: three
 * EditTexts, tvZone, and debouncing listeners on tv_zone, tv_timer and tv_confirm that all call
 * click. unbind clears these and then calls super.unbind, so the parent's bindings are cleared as
 * well.
 */
package com.fenvolix.butler.ui.login;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvolix.butler.R;
import com.fenvolix.butler.base.BaseTimerActivity_ViewBinding;

public class RegisterActivity_ViewBinding extends BaseTimerActivity_ViewBinding {
  private RegisterActivity target;

  private View timerView;
  private View zoneView;
  private View confirmView;

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    // The parent binding runs first with the same target and source view.
    super(target, source);

    this.target = target;

    View view;
    target.etPhoneNum = Utils.findRequiredViewAsType(source, R.id.et_phone_num, "field 'etPhoneNum'", EditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    // tv_zone serves two roles: one lookup is cast into the tvZone field and also given a click
    // listener.
    view = Utils.findRequiredView(source, R.id.tv_zone, "field 'tvZone' and method 'click'");
    target.tvZone = Utils.castView(view, R.id.tv_zone, "field 'tvZone'", TextView.class);
    zoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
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
    RegisterActivity target = this.target;
    // Throws if unbind has already run, because target was nulled then.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPhoneNum = null;
    target.etCode = null;
    target.etPassword = null;
    target.tvZone = null;

    zoneView.setOnClickListener(null);
    zoneView = null;
    timerView.setOnClickListener(null);
    timerView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;

    // Called last, after this class's own references and listeners are cleared.
    super.unbind();
  }
}
