/*
 * Connects ModifyPwdActivity to its layout. The constructor fills the activity's three EditText
 * fields from the view tree and routes taps on the confirm view to modify(). unbind undoes this
 * before the base binding releases its own views. The base constructor runs first, so inherited
 * views are bound before these.
 */
package com.fenvolix.butler.ui.three;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvolix.butler.R;
import com.fenvolix.butler.base.BackActivity_ViewBinding;

public class ModifyPwdActivity_ViewBinding extends BackActivity_ViewBinding {
  private ModifyPwdActivity target;

  private View tvConfirmView;

  @UiThread
  public ModifyPwdActivity_ViewBinding(ModifyPwdActivity target) {
    // Given only the activity, the window's decor view becomes the root searched for the ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ModifyPwdActivity_ViewBinding(final ModifyPwdActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view is not an EditText, so a layout mismatch
    // fails at bind time rather than as a null later.
    target.etPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'etPwd'", EditText.class);
    target.etNewPwd = Utils.findRequiredViewAsType(source, R.id.et_new_pwd, "field 'etNewPwd'", EditText.class);
    target.etPwdConfirm = Utils.findRequiredViewAsType(source, R.id.et_pwd_confirm, "field 'etPwdConfirm'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'modify'");
    tvConfirmView = view;
    // The debouncing listener drops taps that follow each other too quickly, so a double tap does
    // not call modify twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.modify();
      }
    });
  }

  @Override
  public void unbind() {
    ModifyPwdActivity target = this.target;
    // A second unbind is an error; the target is nulled right after the check so that rule holds.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPwd = null;
    target.etNewPwd = null;
    target.etPwdConfirm = null;

    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;

    super.unbind();
  }
}
