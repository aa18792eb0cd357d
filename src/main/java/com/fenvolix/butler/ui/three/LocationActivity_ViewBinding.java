/*
 * Wires the action-bar right text to LocationActivity.addLocation with a debounced click listener,
 * on top of the list bindings from the base class, and detaches that listener in unbind.
 */
package com.fenvolix.butler.ui.three;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvolix.butler.R;
import com.fenvolix.butler.base.BaseListActivity_ViewBinding;

public class LocationActivity_ViewBinding extends BaseListActivity_ViewBinding {
  private LocationActivity target;

  private View addLocationView;

  @UiThread
  public LocationActivity_ViewBinding(LocationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LocationActivity_ViewBinding(final LocationActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Only the click is bound here, with no field; a layout without this id fails at bind time.
    view = Utils.findRequiredView(source, R.id.tv_action_bar_right_text, "method 'addLocation'");
    addLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addLocation();
      }
    });
  }

  @Override
  public void unbind() {
    // Calling unbind twice throws because target is cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    addLocationView.setOnClickListener(null);
    addLocationView = null;

    super.unbind();
  }
}
