/*
 * Connects ActivityCenterDetailActivity's price label, confirm button and collect icon to their
 * views. Taps on the last two are routed to confirm and collect, on top of the base web view
 * screen's bindings. unbind undoes all of it.
 */
package com.fenvolix.butler.ui.first;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvolix.butler.R;
import com.fenvolix.butler.base.BaseWebViewActivity_ViewBinding;

public class ActivityCenterDetailActivity_ViewBinding extends BaseWebViewActivity_ViewBinding {
  private ActivityCenterDetailActivity target;

  private View tvConfirmView;

  private View ivCollectView;

  @UiThread
  public ActivityCenterDetailActivity_ViewBinding(ActivityCenterDetailActivity target) {
    // With only the activity given, the ids are looked up in its window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityCenterDetailActivity_ViewBinding(final ActivityCenterDetailActivity target,
      View source) {
    super(target, source);

    this.target = target;

    // Required lookups throw if the id is absent or of the wrong type, so the layout must contain
    // all three views.
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'confirm'");
    target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    tvConfirmView = view;
    // The debouncing listener drops rapid repeat taps, so one quick double tap does not run
    // confirm twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.confirm();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_right, "field 'ivCollect' and method 'collect'");
    target.ivCollect = Utils.castView(view, R.id.iv_right, "field 'ivCollect'", ImageView.class);
    ivCollectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.collect();
      }
    });
  }

  @Override
  public void unbind() {
    ActivityCenterDetailActivity target = this.target;
    // A second unbind fails here instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPrice = null;
    target.tvConfirm = null;
    target.ivCollect = null;

    // Listeners are removed so the views no longer reference the activity after unbinding.
    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
    ivCollectView.setOnClickListener(null);
    ivCollectView = null;

    super.unbind();
  }
}
