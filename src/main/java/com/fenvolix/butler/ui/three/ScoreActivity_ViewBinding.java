/*
 * Binds the points screen's avatar and score views into ScoreActivity's fields and connects the
 * shop link to its shop method. unbind reverses this once and then releases the parent binding.
 */
package com.fenvolix.butler.ui.three;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvolix.butler.R;
import com.fenvolix.butler.base.BaseListActivity_ViewBinding;

public class ScoreActivity_ViewBinding extends BaseListActivity_ViewBinding {
  /**
   * Null after unbind, which is how a repeated unbind is detected.
   */
  private ScoreActivity target;

  private View tvShopView;

  @UiThread
  public ScoreActivity_ViewBinding(ScoreActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ScoreActivity_ViewBinding(final ScoreActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // The avatar and score views are bound to fields only, with no listeners.
    target.ivHeader = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'ivHeader'", ImageView.class);
    target.tvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tvScore'", TextView.class);
    // The shop link has no field; it is kept only so its click listener can be removed later.
    view = Utils.findRequiredView(source, R.id.tv_shop, "method 'shop'");
    tvShopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shop();
      }
    });
  }

  @Override
  public void unbind() {
    ScoreActivity target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHeader = null;
    target.tvScore = null;

    tvShopView.setOnClickListener(null);
    tvShopView = null;

    // The parent binding is released after this class's own views.
    super.unbind();
  }
}
