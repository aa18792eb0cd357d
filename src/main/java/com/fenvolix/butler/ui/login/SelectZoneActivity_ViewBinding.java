/*
 * Finds the search EditText and the RecyclerView for SelectZoneActivity after the parent
 * BackActivity binding has run. No click handlers are added here.
 */
package com.fenvolix.butler.ui.login;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.internal.Utils;

import com.fenvolix.butler.R;
import com.fenvolix.butler.base.BackActivity_ViewBinding;

public class SelectZoneActivity_ViewBinding extends BackActivity_ViewBinding {
  private SelectZoneActivity target;

  @UiThread
  public SelectZoneActivity_ViewBinding(SelectZoneActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectZoneActivity_ViewBinding(SelectZoneActivity target, View source) {
    super(target, source);

    this.target = target;

    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SelectZoneActivity target = this.target;
    // A repeated unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSearch = null;
    target.rv = null;

    // The parent is unbound after this class's fields are nulled.
    super.unbind();
  }
}
