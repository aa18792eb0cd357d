/*
 * Binds the comment input of `CommentActivity` and sends taps on the confirm view to `submit()`.
 * The parent binding is set up first, and `unbind()` clears the field and the listener before
 * handing over to it.
 */
package com.fenvolix.butler.ui.second;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvolix.butler.R;
import com.fenvolix.butler.base.BaseListActivity_ViewBinding;

public class CommentActivity_ViewBinding extends BaseListActivity_ViewBinding {
  private CommentActivity target;

  private View tvConfirmView;

  @UiThread
  public CommentActivity_ViewBinding(CommentActivity target) {
    // The window's decor view serves as the root that is searched for the ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommentActivity_ViewBinding(final CommentActivity target, View source) {
    super(target, source);

    this.target = target;

    target.etComment = Utils.findRequiredViewAsType(source, R.id.et_comment, "field 'etComment'", EditText.class);
    View view;
    // The confirm view has no field in `CommentActivity`; it is looked up only to attach the click
    // handler, and a missing id throws.
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'submit'");
    tvConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit();
      }
    });
  }

  @Override
  public void unbind() {
    CommentActivity target = this.target;
    // A second `unbind()` throws, because `target` is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etComment = null;

    // Removing the listener stops the view from holding a reference to the activity after
    // unbinding.
    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;

    super.unbind();
  }
}
