/*
 * Wires SelectWeekActivity's views. The one-argument constructor binds against the window's decor
 * view; the two-argument one looks up the action bar's right text view and the checkboxes cb_1 to
 * cb_7. Clicks on that text view call target.confirm() through a debouncing listener, and unbind
 * releases everything.
 */
package com.fenvolix.butler.ui.first;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvolix.butler.R;
import com.fenvolix.butler.base.BackActivity_ViewBinding;

public class SelectWeekActivity_ViewBinding extends BackActivity_ViewBinding {
  private SelectWeekActivity target;

  /**
   * Kept only so unbind can remove the click listener from this view.
   */
  private View view2131231061;

  @UiThread
  public SelectWeekActivity_ViewBinding(SelectWeekActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectWeekActivity_ViewBinding(final SelectWeekActivity target, View source) {
    // The base binding runs first, so the inherited back-bar views are bound before this class
    // binds its own.
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_action_bar_right_text, "method 'confirm'");
    view2131231061 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.confirm();
      }
    });
    // The list follows cb_1 through cb_7, so index 0 of target.boxs is cb_1. Each lookup throws if
    // its id is missing from source.
    target.boxs = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.cb_1, "field 'boxs'", CheckBox.class), 
        Utils.findRequiredViewAsType(source, R.id.cb_2, "field 'boxs'", CheckBox.class), 
        Utils.findRequiredViewAsType(source, R.id.cb_3, "field 'boxs'", CheckBox.class), 
        Utils.findRequiredViewAsType(source, R.id.cb_4, "field 'boxs'", CheckBox.class), 
        Utils.findRequiredViewAsType(source, R.id.cb_5, "field 'boxs'", CheckBox.class), 
        Utils.findRequiredViewAsType(source, R.id.cb_6, "field 'boxs'", CheckBox.class), 
        Utils.findRequiredViewAsType(source, R.id.cb_7, "field 'boxs'", CheckBox.class));
  }

  @Override
  public void unbind() {
    SelectWeekActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before clearing anything makes a second unbind fail at the check above
    // instead of touching views twice.
    this.target = null;

    target.boxs = null;

    view2131231061.setOnClickListener(null);
    view2131231061 = null;

    super.unbind();
  }
}
