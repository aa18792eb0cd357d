/*
 * Binds SuggestionActivity; when only the activity is given, its decor view is the source.
 * et_content goes into target.etContent, and clicks on the action bar's right text run
 * target.submit() through a debouncing listener. unbind clears the field and the listener, then
 * the base bindings, and throws IllegalStateException if called a second time.
 */
package com.fenvolix.butler.ui.first;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvolix.butler.R;
import com.fenvolix.butler.base.BackActivity_ViewBinding;

public class SuggestionActivity_ViewBinding extends BackActivity_ViewBinding {
  private SuggestionActivity target;

  private View view2131231061;

  @UiThread
  public SuggestionActivity_ViewBinding(SuggestionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SuggestionActivity_ViewBinding(final SuggestionActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Throws if the layout has no et_content view or it is not an EditText.
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_action_bar_right_text, "method 'submit'");
    view2131231061 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit();
      }
    });
  }

  @Override
  public void unbind() {
    SuggestionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled first, so any later unbind stops at the check above.
    this.target = null;

    target.etContent = null;

    // Removing the listener drops the anonymous class's hold on target, so the view no longer
    // keeps the activity reachable.
    view2131231061.setOnClickListener(null);
    view2131231061 = null;

    super.unbind();
  }
}
