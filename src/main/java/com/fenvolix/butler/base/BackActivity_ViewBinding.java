/*
 * Wires a BackActivity's iv_back view to its finishActivity method. unbind() removes that click
 * listener and drops the references to the view and the target.
 */
package com.fenvolix.butler.base;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvolix.butler.R;

public class BackActivity_ViewBinding implements Unbinder {
  private BackActivity target;

  private View view2131230880;

  @UiThread
  public BackActivity_ViewBinding(BackActivity target) {
    // For an activity, the whole window's decor view is the root where views are looked up.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BackActivity_ViewBinding(final BackActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'finishActivity'");
    view2131230880 = view;
    // The debouncing listener ignores a second click posted at once, so a quick double tap reaches
    // finishActivity once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.finishActivity(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Calling unbind() a second time throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view2131230880.setOnClickListener(null);
    view2131230880 = null;
  }
}
