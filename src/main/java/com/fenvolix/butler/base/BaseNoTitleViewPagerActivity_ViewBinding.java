/*
 * Binds tab_layout and view_pager of a BaseNoTitleViewPagerActivity in addition to the iv_back
 * click wired by BackActivity_ViewBinding. unbind() clears these two fields and then calls the
 * parent's unbind.
 */
package com.fenvolix.butler.base;

import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.internal.Utils;

import com.fenvolix.butler.R;

public class BaseNoTitleViewPagerActivity_ViewBinding extends BackActivity_ViewBinding {
  private BaseNoTitleViewPagerActivity target;

  @UiThread
  public BaseNoTitleViewPagerActivity_ViewBinding(BaseNoTitleViewPagerActivity target) {
    // With no source view given, the window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BaseNoTitleViewPagerActivity_ViewBinding(BaseNoTitleViewPagerActivity target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws, naming the field, when the layout lacks the id or the view
    // there has a different type.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    BaseNoTitleViewPagerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;

    super.unbind();
  }
}
