/*
 * Builds a pickup route order from a BuyPickUpBean passed in by startMe. Some form fields are
 * filled by pickers in this screen. Others come from other places: the week label and the chosen
 * children arrive as bus events, and the school arrives through the SelectSchoolListener callback
 * from the school dialog. price and moonPrice are parsed once in init, and calculatePrice
 * recomputes the total shown in tvPrice whenever the children or the noon-pickup box change.
 * submitInfo validates the fields, sends them to createRoute and opens payment with the total read
 * back from tvPrice. Bus registration is paired with unregistering in onDestroy.
 */
package com.fenvolix.butler.ui.first;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.TimePicker;

import butterknife.BindView;
import butterknife.OnClick;

import com.hwangjr.rxbus.annotation.Subscribe;
import com.fenvolix.butler.R;
import com.fenvolix.butler.adapter.SchoolAdapter;
import com.fenvolix.butler.base.BackActivity;
import com.fenvolix.butler.base.BaseObserver;
import com.fenvolix.butler.bean.BuyPickUpBean;
import com.fenvolix.butler.bean.PayResultBean;
import com.fenvolix.butler.bean.SchoolBean;
import com.fenvolix.butler.event.SelectChildEvent;
import com.fenvolix.butler.event.WeekLabelEvent;
import com.fenvolix.butler.util.RxBusUtil;
import com.fenvolix.butler.util.RxUtil;
import com.fenvolix.butler.util.SpUtil;
import com.fenvolix.butler.util.ToastUtil;
import com.fenvolix.butler.widget.SelectSchoolDialog;

import java.math.BigDecimal;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 创建行程订单
 */
public class CreateScheduleActivity extends BackActivity implements SchoolAdapter.SelectSchoolListener {

    @BindView(R.id.et_week)
    EditText etWeek;
    @BindView(R.id.et_date_1)
    EditText etDate1;
    @BindView(R.id.et_time_1)
    EditText etTime1;
    @BindView(R.id.et_time_2)
    EditText etTime2;
    @BindView(R.id.et_time_3)
    EditText etTime3;
    @BindView(R.id.et_time_4)
    EditText etTime4;
    @BindView(R.id.et_school_name)
    EditText etSchoolName;
    @BindView(R.id.et_address)
    EditText etAddress;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.cb)
    CheckBox checkBox;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    /**
     * The row holding the noon time fields; isMoon shows it only while the checkbox is checked.
     */
    @BindView(R.id.ll_time)
    View moonTime;

    private BuyPickUpBean bean;
    /**
     * The last child selection from the bus, null until one arrives; its names drive the price and
     * its ids are sent as "childs".
     */
    private SelectChildEvent childEvent;
    /**
     * Created once in init and reused, so each school list load refreshes the same dialog.
     */
    private SelectSchoolDialog schoolDialog;
    /**
     * Set only by the selectSchool(SchoolBean) callback; its school id is sent as the endpoint.
     */
    private SchoolBean schoolBean;
    /**
     * Per-child base price and noon-pickup price, parsed from the bean in init.
     */
    private double price;
    private double moonPrice;

    public static void startMe(Context context, BuyPickUpBean bean) {
        Intent intent = new Intent(context, CreateScheduleActivity.class);
        intent.putExtra("bean", bean);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        // Registration happens here rather than in init, and is undone in onDestroy.
        RxBusUtil.register(this);
        return R.layout.activity_create_schedule;
    }

    @Override
    protected void init() {
        bean = (BuyPickUpBean) getIntent().getSerializableExtra("bean");
        // Double.parseDouble throws NumberFormatException on non-numeric text and
        // NullPointerException on null.
        price = Double.parseDouble(bean.getAllPrice());
        moonPrice = Double.parseDouble(bean.getMoonPrice());
        schoolDialog = new SelectSchoolDialog(context, false);
        // Setting this activity as listener routes a tap in the school list to
        // selectSchool(SchoolBean).
        schoolDialog.adapter.setListener(this);
        // The school name field is prefilled with the community name stored through SpUtil.
        etSchoolName.setText(SpUtil.getCommunityName());
    }

    /**
     * One handler serves eight views and dispatches on the clicked view's id.
     */
    @OnClick({R.id.et_week, R.id.et_date_1, R.id.et_time_1, R.id.et_time_2, R.id.et_time_3, R.id.et_time_4, R.id.et_address, R.id.et_name})
    public void selectWeek(View view) {
        switch (view.getId()) {
            case R.id.et_week:
                SelectWeekActivity.startMe(context);
                break;
            case R.id.et_date_1:
                selectDate(etDate1);
                break;
            case R.id.et_time_1:
                selectTime(etTime1);
                break;
            case R.id.et_time_2:
                selectTime(etTime2);
                break;
            case R.id.et_time_3:
                selectTime(etTime3);
                break;
            case R.id.et_time_4:
                selectTime(etTime4);
                break;
            case R.id.et_address:
                // The no-argument overload loads the school list; the SchoolBean overload handles
                // the pick.
                selectSchool();
                break;
            case R.id.et_name:
                SelectChildActivity.startMe(context);
                break;
        }
    }

    private void selectSchool() {
        api.schoolList()
                .compose(RxUtil.io_main(lifeSubject))
                .subscribe(new BaseObserver<List<SchoolBean>>(context) {
                    @Override
                    public void receiveResult(List<SchoolBean> list) {
                        // The fetched list is handed to the reused dialog.
                        schoolDialog.setData(list);
                    }
                });
    }

    @Override
    public void selectSchool(SchoolBean bean) {
        // Stores the pick, closes the dialog and shows the school name in the address field.
        this.schoolBean = bean;
        schoolDialog.dismiss();
        etAddress.setText(bean.getName());
    }

    @OnClick(R.id.cb)
    public void isMoon() {
        // Reads the state after the tap has toggled it, so the noon row follows the new value.
        if (checkBox.isChecked()) {
            moonTime.setVisibility(View.VISIBLE);
        } else {
            moonTime.setVisibility(View.GONE);
        }
        // Recomputes at once so the total reflects adding or removing the noon price.
        calculatePrice();
    }

    @OnClick(R.id.tv_confirm)
    public void submitInfo() {
        String address = etAddress.getText().toString().trim();
        String schoolName = etSchoolName.getText().toString().trim();
        String week = etWeek.getText().toString().trim();
        String time1 = etTime1.getText().toString().trim();
        String time2 = etTime2.getText().toString().trim();
        String time3 = etTime3.getText().toString().trim();
        String time4 = etTime4.getText().toString().trim();
        String date = etDate1.getText().toString().trim();
        String childName = etName.getText().toString().trim();
        // The noon check runs first, so its specific message wins over the generic one when both
        // apply.
        if (checkBox.isChecked() && (TextUtils.isEmpty(time3) || TextUtils.isEmpty(time4))) {
            ToastUtil.showShortToast("未输入中午接送时间");
            return;
        }
        // time3 and time4 are required only with noon pickup, but they are still sent even when
        // empty.
        if (TextUtils.isEmpty(schoolName) || TextUtils.isEmpty(address) || TextUtils.isEmpty(week) || TextUtils.isEmpty(time1) || TextUtils.isEmpty(time2) || TextUtils.isEmpty(date) || TextUtils.isEmpty(childName)) {
            ToastUtil.showShortToast("信息不能不为空");
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("type", bean.getType());
        // The origin is the school name text, while the endpoint is the picked school's id.
        map.put("origin", schoolName);
        map.put("endpoint", schoolBean.getSchoolId());
        map.put("reachtime", week);
        map.put("arrive", time1);
        map.put("leave", time2);
        // The checkbox is sent as "1" or "0".
        map.put("if_noonpick", checkBox.isChecked() ? "1" : "0");
        map.put("leave_school_time_noon", time3);
        map.put("to_school_time_noon", time4);
        map.put("userdate", date);
        map.put("childs", childEvent.getIds());

        api.createRoute(map)
                .compose(RxUtil.io_main(lifeSubject))
                .subscribe(new BaseObserver<String>(context) {
                    @Override
                    public void receiveResult(String orderId) {
                        // The total is read back from the displayed text with "¥" stripped, so
                        // "¥120.0" becomes "120.0", matching what the user saw.
                        String sumPrice = tvPrice.getText().toString().replace("¥", "");
                        PayResultBean bean = new PayResultBean(orderId, sumPrice, "2");
                        PayOrderActivity.startMe(context, bean);
                        finish();
                    }
                });
    }

    // 设置星期
    @Subscribe
    public void setWeeks(WeekLabelEvent event) {
        // Shows the label from a WeekLabelEvent; submitInfo sends this text as reachtime.
        etWeek.setText(event.getLabel());
    }

    // 设置选择的孩子
    @Subscribe
    public void setChild(SelectChildEvent event) {
        // Kept for submitInfo, which needs the ids, and for calculatePrice, which counts the
        // names.
        childEvent = event;
        etName.setText(event.getNames());
        calculatePrice();
    }

    /**
     * Total = (price + moonPrice when noon pickup is checked) × number of children. With price 50,
     * moonPrice 10, names "A,B" and the box checked: (50+10)×2 = 120.0, shown as "¥120.0". The
     * text is left unchanged when no child is selected. The sum is decimal, so 19.9×3 shows "¥59.7".
     */
    public void calculatePrice() {
        if (childEvent == null || TextUtils.isEmpty(childEvent.getNames())) {
            return;
        }
        // String.split drops trailing empty parts, so "A,B," still counts as two children.
        String[] childNames = childEvent.getNames().split(",");
        int childCount = childNames.length;
        BigDecimal money;
        if (checkBox.isChecked()) {
            money = BigDecimal.valueOf(price).add(BigDecimal.valueOf(moonPrice)).multiply(BigDecimal.valueOf(childCount));
        } else {
            money = BigDecimal.valueOf(price).multiply(BigDecimal.valueOf(childCount));
        }
        tvPrice.setText("¥" + money);
    }

    private void selectDate(TextView textView) {
        // Works like the date picker on the base service form: it opens on today, does not allow
        // past days and writes yyyy-MM-dd into the given field.
        Calendar c = Calendar.getInstance();
        DatePickerDialog dialog = new DatePickerDialog(context, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                c.set(year, month, dayOfMonth);
                String date = DateFormat.format("yyyy-MM-dd", c).toString();
                textView.setText(date);
            }
        }, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
        dialog.getDatePicker().setMinDate(new Date().getTime());
        dialog.show();
    }

    private void selectTime(TextView textView) {
        // The Calendar is used only to format the chosen hour and minute into text.
        Calendar c = Calendar.getInstance();
        TimePickerDialog dialog = new TimePickerDialog(context, new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                c.set(Calendar.HOUR_OF_DAY, hourOfDay);
                c.set(Calendar.MINUTE, minute);
                // Hours and minutes are padded to two digits, so 7 and 5 become "07:05".
                String time = DateFormat.format("HH:mm", c).toString();
                textView.setText(time);
            }
        }, 0, 0, true);
        dialog.show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops week and child events from reaching a destroyed activity.
        RxBusUtil.unRegister(this);
    }

}
