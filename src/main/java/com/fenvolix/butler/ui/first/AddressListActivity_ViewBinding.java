/*
 * Hooks the address list's action-bar right text to editLocation, in addition to what the base
 * list binding sets up, and detaches it again on unbind.
 */
package com.fenvolix.butler.ui.first;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvolix.butler.R;
import com.fenvolix.butler.base.BaseListActivity_ViewBinding;

public class AddressListActivity_ViewBinding extends BaseListActivity_ViewBinding {
  private AddressListActivity target;

  private View editLocationView;

  @UiThread
  public AddressListActivity_ViewBinding(AddressListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddressListActivity_ViewBinding(final AddressListActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // The view must exist in the layout; a missing id throws during binding.
    view = Utils.findRequiredView(source, R.id.tv_action_bar_right_text, "method 'editLocation'");
    editLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.editLocation();
      }
    });
  }

  @Override
  public void unbind() {
    // Calling unbind again after the bindings are cleared throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    editLocationView.setOnClickListener(null);
    editLocationView = null;

    // Base bindings are cleared last, after this class's own listener.
    super.unbind();
  }
}
