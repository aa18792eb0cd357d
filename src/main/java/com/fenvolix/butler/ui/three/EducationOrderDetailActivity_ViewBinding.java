/*
 * Binds EducationOrderDetailActivity's delete, cancel and pay fields and gives each the same click
 * handler. unbind clears them again. The one-argument constructor uses the window's decor view as
 * the root. Every view is required, and each of the three doubles as a field and a click source,
 * so one lookup serves both. Clicks pass the clicked view to clickEvent, which chooses the action
 * by id.
 */
package com.fenvolix.butler.ui.three;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvolix.butler.R;
import com.fenvolix.butler.base.BaseWebViewActivity_ViewBinding;

public class EducationOrderDetailActivity_ViewBinding extends BaseWebViewActivity_ViewBinding {
  /**
   * Nulled in unbind, which makes any further unbind call throw.
   */
  private EducationOrderDetailActivity target;

  /**
   * This field and the next two are kept only so unbind can detach their click listeners.
   */
  private View view7f09037e;

  private View view7f0903a3;

  private View view7f0903ac;

  @UiThread
  public EducationOrderDetailActivity_ViewBinding(EducationOrderDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EducationOrderDetailActivity_ViewBinding(final EducationOrderDetailActivity target,
      View source) {
    // The base web-view binding runs first and binds its own fields.
    super(target, source);

    this.target = target;

    View view;
    // A single required lookup supplies both the field cast below and the view that gets the
    // listener.
    view = Utils.findRequiredView(source, R.id.tv_delete, "field 'delete' and method 'clickEvent'");
    target.delete = Utils.castView(view, R.id.tv_delete, "field 'delete'", TextView.class);
    view7f09037e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on because clickEvent switches on its id.
        target.clickEvent(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'cancel' and method 'clickEvent'");
    target.cancel = Utils.castView(view, R.id.tv_cancel, "field 'cancel'", TextView.class);
    view7f0903a3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickEvent(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pay, "field 'pay' and method 'clickEvent'");
    target.pay = Utils.castView(view, R.id.tv_pay, "field 'pay'", TextView.class);
    view7f0903ac = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickEvent(p0);
      }
    });
  }

  @Override
  public void unbind() {
    EducationOrderDetailActivity target = this.target;
    // Rejects a repeated unbind before anything is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.delete = null;
    target.cancel = null;
    target.pay = null;

    // Clearing each listener drops the reference it holds to the activity.
    view7f09037e.setOnClickListener(null);
    view7f09037e = null;
    view7f0903a3.setOnClickListener(null);
    view7f0903a3 = null;
    view7f0903ac.setOnClickListener(null);
    view7f0903ac = null;

    // The base class is unbound after this class's own fields.
    super.unbind();
  }
}
