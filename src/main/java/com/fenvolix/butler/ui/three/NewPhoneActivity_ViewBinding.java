/*
 * Binds NewPhoneActivity's code and phone fields by id and sends taps on both the timer view and
 * the confirm view to the single click method. The tapped view is passed along so click can tell
 * the two apart by id. unbind clears the fields and detaches both listeners, then lets
 * BaseTimerActivity's binding release its own views.
 */
package com.fenvolix.butler.ui.three;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvolix.butler.R;
import com.fenvolix.butler.base.BaseTimerActivity_ViewBinding;

public class NewPhoneActivity_ViewBinding extends BaseTimerActivity_ViewBinding {
  private NewPhoneActivity target;

  private View tvTimerView;

  private View tvConfirmView;

  @UiThread
  public NewPhoneActivity_ViewBinding(NewPhoneActivity target) {
    // With only the activity, the window's decor view is the root searched for the ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewPhoneActivity_ViewBinding(final NewPhoneActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Throws if an id is missing or is not an EditText, so a layout mismatch fails here instead of
    // later as a null.
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    target.etPhoneNum = Utils.findRequiredViewAsType(source, R.id.et_phone_num, "field 'etPhoneNum'", EditText.class);
    // The view variable is reused for each clickable view, so each one is kept in its own field
    // for unbind to detach.
    view = Utils.findRequiredView(source, R.id.tv_timer, "method 'click'");
    tvTimerView = view;
    // Debouncing drops taps that come too quickly after one another, which limits repeated code
    // requests from fast tapping.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'click'");
    tvConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    NewPhoneActivity target = this.target;
    // Throws on a second call; the reference is nulled right after the check so later calls hit
    // it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etCode = null;
    target.etPhoneNum = null;

    tvTimerView.setOnClickListener(null);
    tvTimerView = null;
    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;

    super.unbind();
  }
}
