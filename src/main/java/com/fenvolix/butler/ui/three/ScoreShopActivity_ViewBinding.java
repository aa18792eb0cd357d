/*
 * Connects the points shop's top-right button to ScoreShopActivity.scoreOrder. unbind removes that
 * listener once and then releases the parent list binding.
 */
package com.fenvolix.butler.ui.three;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvolix.butler.R;
import com.fenvolix.butler.base.BaseListActivity_ViewBinding;

public class ScoreShopActivity_ViewBinding extends BaseListActivity_ViewBinding {
  private ScoreShopActivity target;

  /**
   * Kept only so unbind can remove the click listener.
   */
  private View ivRightView;

  @UiThread
  public ScoreShopActivity_ViewBinding(ScoreShopActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ScoreShopActivity_ViewBinding(final ScoreShopActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // This view has no field in the activity; only its click is bound.
    view = Utils.findRequiredView(source, R.id.iv_right, "method 'scoreOrder'");
    ivRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.scoreOrder();
      }
    });
  }

  @Override
  public void unbind() {
    // Null after the first unbind, so a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    ivRightView.setOnClickListener(null);
    ivRightView = null;

    // The parent list binding is released last.
    super.unbind();
  }
}
