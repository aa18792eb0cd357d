/*
 * Binds the delete, cancel and pay buttons into fields of ScoreOrderDetailActivity and routes
 * every click on them to its clickEvent method. The constructor finds and casts each view and
 * keeps a reference to it. unbind uses those references to remove the listeners after nulling the
 * target's fields, then releases the parent binding.
 */
package com.fenvolix.butler.ui.three;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvolix.butler.R;
import com.fenvolix.butler.base.BaseWebViewActivity_ViewBinding;

public class ScoreOrderDetailActivity_ViewBinding extends BaseWebViewActivity_ViewBinding {
  /**
   * Cleared by unbind; a null value makes a second unbind throw.
   */
  private ScoreOrderDetailActivity target;

  /**
   * These references let unbind detach the listeners even after the target's fields are cleared.
   */
  private View deleteView;
  private View cancelView;
  private View payView;

  @UiThread
  public ScoreOrderDetailActivity_ViewBinding(ScoreOrderDetailActivity target) {
    // Looks the views up from the whole window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ScoreOrderDetailActivity_ViewBinding(final ScoreOrderDetailActivity target, View source) {
    // The web view activity's own views are bound by the parent first.
    super(target, source);

    this.target = target;

    View view;
    // Throws if the layout has no tv_delete, naming the field and the method in the error message.
    view = Utils.findRequiredView(source, R.id.tv_delete, "field 'delete' and method 'clickEvent'");
    target.delete = Utils.castView(view, R.id.tv_delete, "field 'delete'", TextView.class);
    deleteView = view;
    // All three buttons forward to the same clickEvent, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickEvent(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'cancel' and method 'clickEvent'");
    target.cancel = Utils.castView(view, R.id.tv_cancel, "field 'cancel'", TextView.class);
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickEvent(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pay, "field 'pay' and method 'clickEvent'");
    target.pay = Utils.castView(view, R.id.tv_pay, "field 'pay'", TextView.class);
    payView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickEvent(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ScoreOrderDetailActivity target = this.target;
    // A second unbind throws rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.delete = null;
    target.cancel = null;
    target.pay = null;

    // Listeners are removed before the references are dropped.
    deleteView.setOnClickListener(null);
    deleteView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
    payView.setOnClickListener(null);
    payView = null;

    // The parent's bindings are released last.
    super.unbind();
  }
}
