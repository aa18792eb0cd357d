/*
 * Connects CreateScheduleActivity to its layout. Eight EditTexts are bound as fields and each gets
 * a debouncing listener calling selectWeek with the clicked view, so one method can dispatch by
 * id. The checkbox calls isMoon and the confirm button calls submitInfo. The school name, price
 * text and noon time row are bound without listeners. unbind clears every field, removes the ten
 * listeners kept in the numbered fields and then calls the base unbind.
 */
package com.fenvolix.butler.ui.first;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvolix.butler.R;
import com.fenvolix.butler.base.BackActivity_ViewBinding;

public class CreateScheduleActivity_ViewBinding extends BackActivity_ViewBinding {
  /**
   * Set to null by unbind; a second unbind sees null and throws.
   */
  private CreateScheduleActivity target;

  /**
   * Each of the ten numbered View fields keeps one clickable view, so unbind can detach exactly
   * the listeners added here.
   */
  private View view2131230838;

  private View view2131230816;

  private View view2131230834;

  private View view2131230835;

  private View view2131230836;

  private View view2131230837;

  private View view2131230810;

  private View view2131230821;

  private View view2131230764;

  private View view2131231077;

  @UiThread
  public CreateScheduleActivity_ViewBinding(CreateScheduleActivity target) {
    // Uses the window's decor view as the lookup root for every id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreateScheduleActivity_ViewBinding(CreateScheduleActivity target, View source) {
    // The base binding binds BackActivity's own views first.
    super(target, source);

    this.target = target;

    View view;
    // Found once as a plain view, then cast for the field, because the same view also gets a
    // listener.
    view = Utils.findRequiredView(source, R.id.et_week, "field 'etWeek' and method 'selectWeek'");
    target.etWeek = Utils.castView(view, R.id.et_week, "field 'etWeek'", EditText.class);
    view2131230838 = view;
    // p0 is the clicked view, so selectWeek can tell the eight fields apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectWeek(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_date_1, "field 'etDate1' and method 'selectWeek'");
    target.etDate1 = Utils.castView(view, R.id.et_date_1, "field 'etDate1'", EditText.class);
    view2131230816 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectWeek(p0);
      }
    });
    // The four time fields use the same pattern; each click reaches selectWeek with its own view,
    // which picks the field that will receive the time.
    view = Utils.findRequiredView(source, R.id.et_time_1, "field 'etTime1' and method 'selectWeek'");
    target.etTime1 = Utils.castView(view, R.id.et_time_1, "field 'etTime1'", EditText.class);
    view2131230834 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectWeek(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_time_2, "field 'etTime2' and method 'selectWeek'");
    target.etTime2 = Utils.castView(view, R.id.et_time_2, "field 'etTime2'", EditText.class);
    view2131230835 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectWeek(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_time_3, "field 'etTime3' and method 'selectWeek'");
    target.etTime3 = Utils.castView(view, R.id.et_time_3, "field 'etTime3'", EditText.class);
    view2131230836 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectWeek(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_time_4, "field 'etTime4' and method 'selectWeek'");
    target.etTime4 = Utils.castView(view, R.id.et_time_4, "field 'etTime4'", EditText.class);
    view2131230837 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectWeek(p0);
      }
    });
    // The school name field is bound without a listener, so tapping it opens no picker.
    target.etSchoolName = Utils.findRequiredViewAsType(source, R.id.et_school_name, "field 'etSchoolName'", EditText.class);
    // Although the field is named etAddress, its click leads to the school list through
    // selectWeek.
    view = Utils.findRequiredView(source, R.id.et_address, "field 'etAddress' and method 'selectWeek'");
    target.etAddress = Utils.castView(view, R.id.et_address, "field 'etAddress'", EditText.class);
    view2131230810 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectWeek(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_name, "field 'etName' and method 'selectWeek'");
    target.etName = Utils.castView(view, R.id.et_name, "field 'etName'", EditText.class);
    view2131230821 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectWeek(p0);
      }
    });
    // The CheckBox has already toggled when its click listener runs, so isMoon sees the new
    // checked state.
    view = Utils.findRequiredView(source, R.id.cb, "field 'checkBox' and method 'isMoon'");
    target.checkBox = Utils.castView(view, R.id.cb, "field 'checkBox'", CheckBox.class);
    view2131230764 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.isMoon();
      }
    });
    // The price text and noon row are bound only as fields; moonTime stays a plain View because
    // only its visibility is changed.
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.moonTime = Utils.findRequiredView(source, R.id.ll_time, "field 'moonTime'");
    // The confirm button has no field in the activity and is kept only to detach its listener
    // later.
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'submitInfo'");
    view2131231077 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submitInfo();
      }
    });
  }

  @Override
  public void unbind() {
    CreateScheduleActivity target = this.target;
    // Clearing target before the other steps makes any later unbind fail fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields keeps the activity from holding views after unbinding.
    target.etWeek = null;
    target.etDate1 = null;
    target.etTime1 = null;
    target.etTime2 = null;
    target.etTime3 = null;
    target.etTime4 = null;
    target.etSchoolName = null;
    target.etAddress = null;
    target.etName = null;
    target.checkBox = null;
    target.tvPrice = null;
    target.moonTime = null;

    // Listeners are removed because each one captures target and would keep calling into it.
    view2131230838.setOnClickListener(null);
    view2131230838 = null;
    view2131230816.setOnClickListener(null);
    view2131230816 = null;
    view2131230834.setOnClickListener(null);
    view2131230834 = null;
    view2131230835.setOnClickListener(null);
    view2131230835 = null;
    view2131230836.setOnClickListener(null);
    view2131230836 = null;
    view2131230837.setOnClickListener(null);
    view2131230837 = null;
    view2131230810.setOnClickListener(null);
    view2131230810 = null;
    view2131230821.setOnClickListener(null);
    view2131230821 = null;
    view2131230764.setOnClickListener(null);
    view2131230764 = null;
    view2131231077.setOnClickListener(null);
    view2131231077 = null;

    // The base binding is cleared last, after this class's own views.
    super.unbind();
  }
}
