/*
 * Binds the title view and the web view into the activity. The superclass binding handles the
 * rest. unbind clears these two fields first and then hands over to the superclass.
 */
package com.fenvolix.butler.ui.main;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.fenvolix.butler.R;
import com.fenvolix.butler.base.BackActivity_ViewBinding;
import com.fenvolix.butler.widget.MyWebView;

public class WebViewActivity_ViewBinding extends BackActivity_ViewBinding {
    private WebViewActivity target;

    @UiThread
    public WebViewActivity_ViewBinding(WebViewActivity target) {
        // The window's decor view is used as the root, so every id is found anywhere in the
        // activity's view tree.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WebViewActivity_ViewBinding(WebViewActivity target, View source) {
        super(target, source);

        this.target = target;

        target.title = Utils.findRequiredViewAsType(source, R.id.tv_action_bar_title, "field 'title'", TextView.class);
        target.myWebView = Utils.findRequiredViewAsType(source, R.id.wv, "field 'myWebView'", MyWebView.class);
    }

    @Override
    public void unbind() {
        WebViewActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title = null;
        target.myWebView = null;

        // Called last, after this class's own fields are cleared, so the superclass finishes the
        // teardown.
        super.unbind();
    }
}
