/*
 * Binds GFOrderDetailActivity's delete, cancel and pay views to its fields. Debounced taps on each
 * are routed to clickEvent, which picks the action by view id. The clicked views are kept so
 * unbind can detach their listeners, after clearing the fields and before handing over to the web
 * view base binding.
 */
package com.fenvolix.butler.ui.three;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvolix.butler.R;
import com.fenvolix.butler.base.BaseWebViewActivity_ViewBinding;

public class GFOrderDetailActivity_ViewBinding extends BaseWebViewActivity_ViewBinding {
  private GFOrderDetailActivity target;

  private View deleteClickView;
  private View cancelClickView;
  private View payClickView;

  @UiThread
  public GFOrderDetailActivity_ViewBinding(GFOrderDetailActivity target) {
    // Without a source view the decor view is searched, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GFOrderDetailActivity_ViewBinding(final GFOrderDetailActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Each lookup fails with the quoted description when the reused layout lacks the id.
    view = Utils.findRequiredView(source, R.id.tv_delete, "field 'delete' and method 'clickEvent'");
    target.delete = Utils.castView(view, R.id.tv_delete, "field 'delete'", TextView.class);
    deleteClickView = view;
    // Debouncing drops a second tap that arrives before the first is handled, so one order is not
    // cancelled or deleted twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickEvent(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'cancel' and method 'clickEvent'");
    target.cancel = Utils.castView(view, R.id.tv_cancel, "field 'cancel'", TextView.class);
    cancelClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickEvent(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pay, "field 'pay' and method 'clickEvent'");
    target.pay = Utils.castView(view, R.id.tv_pay, "field 'pay'", TextView.class);
    payClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickEvent(p0);
      }
    });
  }

  @Override
  public void unbind() {
    GFOrderDetailActivity target = this.target;
    // A repeated unbind throws, since target is cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.delete = null;
    target.cancel = null;
    target.pay = null;

    // Clearing listeners releases the anonymous classes that hold the activity.
    deleteClickView.setOnClickListener(null);
    deleteClickView = null;
    cancelClickView.setOnClickListener(null);
    cancelClickView = null;
    payClickView.setOnClickListener(null);
    payClickView = null;

    super.unbind();
  }
}
