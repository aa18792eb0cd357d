/*
 * Binds FamilyMemberActivity's action-bar text view both as the tvRightText field and as the click
 * source for addInfo, and clears both in unbind. The one-argument constructor uses the window's
 * decor view as the root. The lookup is required, and its message names the field and the method.
 */
package com.fenvolix.butler.ui.three;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvolix.butler.R;
import com.fenvolix.butler.base.BaseViewPagerActivity_ViewBinding;

public class FamilyMemberActivity_ViewBinding extends BaseViewPagerActivity_ViewBinding {
  private FamilyMemberActivity target;

  /**
   * Kept only so unbind can remove the click listener.
   */
  private View view7f09038a;

  @UiThread
  public FamilyMemberActivity_ViewBinding(FamilyMemberActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FamilyMemberActivity_ViewBinding(final FamilyMemberActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // One lookup supplies both the cast field and the view that gets the listener.
    view = Utils.findRequiredView(source, R.id.tv_action_bar_right_text, "field 'tvRightText' and method 'addInfo'");
    target.tvRightText = Utils.castView(view, R.id.tv_action_bar_right_text, "field 'tvRightText'", TextView.class);
    view7f09038a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addInfo();
      }
    });
  }

  @Override
  public void unbind() {
    FamilyMemberActivity target = this.target;
    // Rejects a second unbind before anything is cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvRightText = null;

    view7f09038a.setOnClickListener(null);
    view7f09038a = null;

    // The base binding is released after this class's own field and listener.
    super.unbind();
  }
}
