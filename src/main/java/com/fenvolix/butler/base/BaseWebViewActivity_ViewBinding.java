/*
 * Binds wv of a BaseWebViewActivity to myWebView after the parent binding wires iv_back. unbind()
 * clears myWebView, then calls the parent's unbind to drop the click listener.
 */
package com.fenvolix.butler.base;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.Utils;

import com.fenvolix.butler.R;
import com.fenvolix.butler.widget.MyWebView;

public class BaseWebViewActivity_ViewBinding extends BackActivity_ViewBinding {
  private BaseWebViewActivity target;

  @UiThread
  public BaseWebViewActivity_ViewBinding(BaseWebViewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BaseWebViewActivity_ViewBinding(BaseWebViewActivity target, View source) {
    super(target, source);

    this.target = target;

    // Throws if the layout has no wv or if that view is not a MyWebView.
    target.myWebView = Utils.findRequiredViewAsType(source, R.id.wv, "field 'myWebView'", MyWebView.class);
  }

  @Override
  public void unbind() {
    BaseWebViewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myWebView = null;

    super.unbind();
  }
}
