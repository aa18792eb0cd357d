/*
 * Binds the price, confirm and collect views of `ActivityDetailActivity` and routes taps on the
 * confirm and collect views to `confirm()` and `collect()`. The constructor fills the target's
 * fields and keeps the clickable views so that `unbind()` can detach their listeners. `unbind()`
 * can run only once; it clears everything and then lets the parent binding clear its own views.
 */
package com.fenvolix.butler.ui.second;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvolix.butler.R;
import com.fenvolix.butler.base.BaseWebViewActivity_ViewBinding;

public class ActivityDetailActivity_ViewBinding extends BaseWebViewActivity_ViewBinding {
  private ActivityDetailActivity target;

  private View tvConfirmView;
  private View ivCollectView;

  @UiThread
  public ActivityDetailActivity_ViewBinding(ActivityDetailActivity target) {
    // Without an explicit root view, the whole window's decor view is searched for the ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityDetailActivity_ViewBinding(final ActivityDetailActivity target, View source) {
    // The parent binding runs first so that the web view fields of the base activity are bound
    // before this class's fields.
    super(target, source);

    this.target = target;

    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    View view;
    // One view backs both the `tvConfirm` field and the click handler; a missing id throws, and
    // the message names both uses.
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'confirm'");
    target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    tvConfirmView = view;
    // The debouncing listener drops rapid repeated taps, so one burst does not start several
    // sign-up requests.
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
    ActivityDetailActivity target = this.target;
    // A second call throws instead of clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPrice = null;
    target.tvConfirm = null;
    target.ivCollect = null;

    // Listeners are removed so that the views no longer hold the target activity after unbinding.
    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
    ivCollectView.setOnClickListener(null);
    ivCollectView = null;

    super.unbind();
  }
}
