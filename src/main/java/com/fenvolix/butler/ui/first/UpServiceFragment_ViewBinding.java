/*
 * Binds tv_introduce into UpServiceFragment.tvIntroduce after the base list bindings. unbind nulls
 * it before handing on to the base, and a second unbind throws IllegalStateException.
 */
package com.fenvolix.butler.ui.first;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.fenvolix.butler.R;
import com.fenvolix.butler.base.BaseListFragment_ViewBinding;

public class UpServiceFragment_ViewBinding extends BaseListFragment_ViewBinding {
  private UpServiceFragment target;

  @UiThread
  public UpServiceFragment_ViewBinding(UpServiceFragment target, View source) {
    super(target, source);

    this.target = target;

    // Throws if the layout has no tv_introduce TextView.
    target.tvIntroduce = Utils.findRequiredViewAsType(source, R.id.tv_introduce, "field 'tvIntroduce'", TextView.class);
  }

  @Override
  public void unbind() {
    UpServiceFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvIntroduce = null;

    super.unbind();
  }
}
