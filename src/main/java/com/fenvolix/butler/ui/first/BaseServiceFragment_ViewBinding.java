/*
 * Binds `BaseServiceFragment` to its layout. It finds each required view under the given root and
 * stores it in the fragment's package-private fields. It also routes taps on the four background
 * images to `createSchedule`, passing the tapped view so the fragment can switch on its id.
 * `unbind` undoes all of this and may run only once per binding object.
 */
package com.fenvolix.butler.ui.first;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvolix.butler.R;

public class BaseServiceFragment_ViewBinding implements Unbinder {
  /**
   * Kept so `unbind` can clear the fragment's fields; setting it to null marks this binding as
   * already cleared.
   */
  private BaseServiceFragment target;

  /**
   * Each clickable view is held here so `unbind` can remove its listener even after the fragment's
   * own field has been nulled.
   */
  private View bg1ClickView;
  private View bg2ClickView;
  private View bg3ClickView;
  private View bg4ClickView;

  @UiThread
  public BaseServiceFragment_ViewBinding(final BaseServiceFragment target, View source) {
    this.target = target;

    // The description string names the field in the ButterKnife error raised when the layout lacks
    // this id or the view has another type.
    target.tvIntroduce = Utils.findRequiredViewAsType(source, R.id.tv_introduce, "field 'tvIntroduce'", TextView.class);
    target.tvPriceCi = Utils.findRequiredViewAsType(source, R.id.tv_price_ci, "field 'tvPriceCi'", TextView.class);
    target.tvPriceYue = Utils.findRequiredViewAsType(source, R.id.tv_price_yue, "field 'tvPriceYue'", TextView.class);
    target.tvPriceJi = Utils.findRequiredViewAsType(source, R.id.tv_price_ji, "field 'tvPriceJi'", TextView.class);
    target.tvPriceNian = Utils.findRequiredViewAsType(source, R.id.tv_price_nian, "field 'tvPriceNian'", TextView.class);
    target.tvDetailCi = Utils.findRequiredViewAsType(source, R.id.tv_detail_ci, "field 'tvDetailCi'", TextView.class);
    target.tvDetailYue = Utils.findRequiredViewAsType(source, R.id.tv_detail_yue, "field 'tvDetailYue'", TextView.class);
    target.tvDetailJi = Utils.findRequiredViewAsType(source, R.id.tv_detail_ji, "field 'tvDetailJi'", TextView.class);
    target.tvDetailNian = Utils.findRequiredViewAsType(source, R.id.tv_detail_nian, "field 'tvDetailNian'", TextView.class);
    // One local is reused for each clickable view, because each is looked up once and then serves
    // both the field and the click binding.
    View view;
    // Looked up as a plain view first, because the same view also takes the click listener; it is
    // then cast for the `bg1` field.
    view = Utils.findRequiredView(source, R.id.iv_bg_1, "field 'bg1' and method 'createSchedule'");
    target.bg1 = Utils.castView(view, R.id.iv_bg_1, "field 'bg1'", ImageView.class);
    bg1ClickView = view;
    // The debouncing listener filters out rapid repeated taps. The tapped view is passed through,
    // and `createSchedule` picks the period and price by its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.createSchedule(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_bg_2, "field 'bg2' and method 'createSchedule'");
    target.bg2 = Utils.castView(view, R.id.iv_bg_2, "field 'bg2'", ImageView.class);
    bg2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.createSchedule(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_bg_3, "field 'bg3' and method 'createSchedule'");
    target.bg3 = Utils.castView(view, R.id.iv_bg_3, "field 'bg3'", ImageView.class);
    bg3ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.createSchedule(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_bg_4, "field 'bg4' and method 'createSchedule'");
    target.bg4 = Utils.castView(view, R.id.iv_bg_4, "field 'bg4'", ImageView.class);
    bg4ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.createSchedule(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A local copy is taken so the fields can still be cleared after the member is nulled. A
    // second call finds null and throws.
    BaseServiceFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's view references lets the old view tree be collected while the
    // fragment object lives on.
    target.tvIntroduce = null;
    target.tvPriceCi = null;
    target.tvPriceYue = null;
    target.tvPriceJi = null;
    target.tvPriceNian = null;
    target.tvDetailCi = null;
    target.tvDetailYue = null;
    target.tvDetailJi = null;
    target.tvDetailNian = null;
    target.bg1 = null;
    target.bg2 = null;
    target.bg3 = null;
    target.bg4 = null;

    // Removing each listener drops the anonymous class's reference to the fragment before the view
    // reference itself is cleared.
    bg1ClickView.setOnClickListener(null);
    bg1ClickView = null;
    bg2ClickView.setOnClickListener(null);
    bg2ClickView = null;
    bg3ClickView.setOnClickListener(null);
    bg3ClickView = null;
    bg4ClickView.setOnClickListener(null);
    bg4ClickView = null;
  }
}
