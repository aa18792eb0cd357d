/*
 * Binds tv_timer of a BaseTimerActivity to tvTimer, in addition to the back button wired by its
 * parent binding. unbind() clears tvTimer first and then the parent's bindings.
 */
package com.fenvolix.butler.base;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.fenvolix.butler.R;

public class BaseTimerActivity_ViewBinding extends BackActivity_ViewBinding {
  private BaseTimerActivity target;

  @UiThread
  public BaseTimerActivity_ViewBinding(BaseTimerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BaseTimerActivity_ViewBinding(BaseTimerActivity target, View source) {
    super(target, source);

    this.target = target;

    target.tvTimer = Utils.findRequiredViewAsType(source, R.id.tv_timer, "field 'tvTimer'", TextView.class);
  }

  @Override
  public void unbind() {
    BaseTimerActivity target = this.target;
    // A repeated unbind() throws here, before the parent's unbind runs.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTimer = null;

    super.unbind();
  }
}
