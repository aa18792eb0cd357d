/*
 * Binds WeekMenuActivity. ll_container goes into target.linearLayout and tv_price into
 * target.tvPrice, and clicks on tv_confirm call target.confirm() through a debouncing listener.
 * The one-argument constructor uses the window's decor view as the source. unbind clears both
 * fields and the listener, then the base bindings, and throws IllegalStateException on a second
 * call.
 */
package com.fenvolix.butler.ui.first;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvolix.butler.R;
import com.fenvolix.butler.base.BackActivity_ViewBinding;

public class WeekMenuActivity_ViewBinding extends BackActivity_ViewBinding {
  private WeekMenuActivity target;

  private View view2131231077;

  @UiThread
  public WeekMenuActivity_ViewBinding(WeekMenuActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WeekMenuActivity_ViewBinding(final WeekMenuActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Each lookup throws if its id is missing, so the layout must contain ll_container, tv_price
    // and tv_confirm.
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'linearLayout'", LinearLayout.class);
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
    WeekMenuActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled before the fields are cleared, so a repeat call fails at the check above.
    this.target = null;

    target.linearLayout = null;
    target.tvPrice = null;

    view2131231077.setOnClickListener(null);
    view2131231077 = null;

    super.unbind();
  }
}
