/*
 * Binds UpServiceDetailActivity on top of the web-view base binding. tv_price fills
 * target.tvPrice, and clicks on tv_confirm call target.confirm() through a debouncing listener.
 * Without a source view, the decor view is used. unbind clears these, then calls the base unbind,
 * and throws if the bindings were already cleared.
 */
package com.fenvolix.butler.ui.first;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvolix.butler.R;
import com.fenvolix.butler.base.BaseWebViewActivity_ViewBinding;

public class UpServiceDetailActivity_ViewBinding extends BaseWebViewActivity_ViewBinding {
  private UpServiceDetailActivity target;

  private View view2131231077;

  @UiThread
  public UpServiceDetailActivity_ViewBinding(UpServiceDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UpServiceDetailActivity_ViewBinding(final UpServiceDetailActivity target,
      View source) {
    // Base bindings go first, so the web-view fields are set before this class binds its own.
    super(target, source);

    this.target = target;

    View view;
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'confirm'");
    view2131231077 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.confirm();
      }
    });
  }

  @Override
  public void unbind() {
    UpServiceDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPrice = null;

    // Detaching the listener stops the view from holding the activity through the anonymous class.
    view2131231077.setOnClickListener(null);
    view2131231077 = null;

    super.unbind();
  }
}
