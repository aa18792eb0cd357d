/*
 * Binds the person-info screen's views into fields of PersonInfoActivity and sends clicks on the
 * sex, birthday, nickname and header views to the activity's single clickEvent method. The phone
 * view is bound to a field but gets no listener. The constructor finds each required view under
 * the source view and casts it into the target's field. It keeps each clickable view so that
 * unbind can detach its listener. unbind clears the fields and listeners and then lets the parent
 * binding release its own views.
 */
package com.fenvolix.butler.ui.three;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvolix.butler.R;
import com.fenvolix.butler.base.BackActivity_ViewBinding;

public class PersonInfoActivity_ViewBinding extends BackActivity_ViewBinding {
  /**
   * Set while the bindings are live; null means unbind has already run.
   */
  private PersonInfoActivity target;

  /**
   * Kept separately from the target's fields so unbind can still remove the listener after those
   * fields are nulled.
   */
  private View tvSexView;
  private View tvBirthdayView;
  private View tvNickNameView;
  private View ivHeaderView;

  @UiThread
  public PersonInfoActivity_ViewBinding(PersonInfoActivity target) {
    // Uses the window's decor view as the lookup root, so every view in the activity layout can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonInfoActivity_ViewBinding(final PersonInfoActivity target, View source) {
    // The parent binding attaches its own views before this class binds the profile views.
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws when the id is missing, and the message names both the field and the
    // click method that need the view.
    view = Utils.findRequiredView(source, R.id.tv_sex, "field 'tvSex' and method 'clickEvent'");
    target.tvSex = Utils.castView(view, R.id.tv_sex, "field 'tvSex'", TextView.class);
    tvSexView = view;
    // All four listeners forward the clicked view to the same clickEvent, so that method has to
    // tell the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickEvent(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_birthday, "field 'tvBirthday' and method 'clickEvent'");
    target.tvBirthday = Utils.castView(view, R.id.tv_birthday, "field 'tvBirthday'", TextView.class);
    tvBirthdayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickEvent(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_nick_name, "field 'tvNickName' and method 'clickEvent'");
    target.tvNickName = Utils.castView(view, R.id.tv_nick_name, "field 'tvNickName'", TextView.class);
    tvNickNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickEvent(p0);
      }
    });
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_header_view, "field 'ivHeader' and method 'clickEvent'");
    target.ivHeader = Utils.castView(view, R.id.iv_header_view, "field 'ivHeader'", ImageView.class);
    ivHeaderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickEvent(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PersonInfoActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSex = null;
    target.tvBirthday = null;
    target.tvNickName = null;
    target.tvPhone = null;
    target.ivHeader = null;

    tvSexView.setOnClickListener(null);
    tvSexView = null;
    tvBirthdayView.setOnClickListener(null);
    tvBirthdayView = null;
    tvNickNameView.setOnClickListener(null);
    tvNickNameView = null;
    ivHeaderView.setOnClickListener(null);
    ivHeaderView = null;

    // The parent is released last, after this class has cleared its own fields and listeners.
    super.unbind();
  }
}
