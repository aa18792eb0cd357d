/*
 * Collects a delivery address (recipient, phone, region and street detail) and either creates a
 * new address or updates an existing one. init picks the mode from the optional LocationBean
 * extra: a bean means edit mode, and its values pre-fill the fields. Clicks on the region field
 * open a three-level region picker, and clicks on the action-bar text go through clickEvent to
 * submitInfo. submitInfo validates the input, builds one parameter map and sends it to
 * updateAddress or insetAddress. On success it posts a LocationEvent and finishes.
 */
package com.fenvolix.butler.ui.three;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.fenvolix.butler.R;
import com.fenvolix.butler.base.BackActivity;
import com.fenvolix.butler.base.BaseObserver;
import com.fenvolix.butler.bean.LocationBean;
import com.fenvolix.butler.event.LocationEvent;
import com.fenvolix.butler.util.RxBusUtil;
import com.fenvolix.butler.util.RxUtil;
import com.fenvolix.butler.util.ToastUtil;
import com.fenvolix.butler.widget.pick.ActionListener;
import com.fenvolix.butler.widget.pick.BaseDialogFragment;
import com.fenvolix.butler.widget.pick.DivisionPickerDialog;

import java.util.HashMap;
import java.util.Map;

import top.defaults.view.Division;

public class AddLocationActivity extends BackActivity {
    @BindView(R.id.et_location)
    EditText etLocation;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_location_detail)
    EditText etLocationDetail;
    @BindView(R.id.cb_default)
    CheckBox cbDefault;
    @BindView(R.id.ll_default)
    View llDefault;
    /**
     * Set only in init, when a bean was passed; it chooses between the update request and the
     * insert request.
     */
    private boolean isEditMode;
    private LocationBean bean;
    /**
     * Raw "position" extra from the caller, sent to the server as ifNull only when adding.
     */
    private String ifNull;

    /**
     * A null bean opens the screen in add mode.
     */
    public static void startMe(Context context, String position, LocationBean bean) {
        Intent intent = new Intent(context, AddLocationActivity.class);
        intent.putExtra("bean", bean);
        intent.putExtra("position", position);
        context.startActivity(intent);
    }

    @Override
    protected void init() {
        ifNull = getIntent().getStringExtra("position");
        bean = (LocationBean) getIntent().getSerializableExtra("bean");
        if (bean != null) {
            isEditMode = true;
            etName.setText(bean.getName());
            etPhone.setText(bean.getPhone());
            etLocation.setText(bean.getArea());
            etLocationDetail.setText(bean.getAddr());
            // A bean whose defau is "1" is already the default address, so the default row is
            // hidden and cannot be unchecked.
            if ("1".equals(bean.getDefau())) {
                llDefault.setVisibility(View.GONE);
            }
        }
    }

    @OnClick({R.id.tv_action_bar_right_text, R.id.et_location})
    public void clickEvent(View v) {
        // One handler serves both bound views and dispatches on the clicked view's id.
        switch (v.getId()) {
            case R.id.tv_action_bar_right_text:
                submitInfo();
                break;
            case R.id.et_location:
                selectPosition();
                break;
        }
    }

    private void submitInfo() {
        String name = etName.getText().toString().trim();
        String phone = etPhone.getText().toString().trim();
        String location = etLocation.getText().toString().trim();
        String detail = etLocationDetail.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            ToastUtil.showShortToast("收货人名字不能为空");
            return;
        }
        if (TextUtils.isEmpty(phone)) {
            ToastUtil.showShortToast("手机号码不能为空");
            return;
        }
        // Region and street detail are checked together and share one message.
        if (TextUtils.isEmpty(location) || TextUtils.isEmpty(detail)) {
            ToastUtil.showShortToast("地址不能为空");
            return;
        }

        Map<String, String> map = new HashMap<>();
        map.put("name", name);
        map.put("phone", phone);
        map.put("area", location);
        map.put("addr", detail);
        // The checkbox maps to "1" or "0", and this is the value sent in add mode.
        map.put("defau", cbDefault.isChecked() ? "1" : "0");
        if (isEditMode) {
            // In edit mode an address that was already the default keeps "1" even though its
            // hidden checkbox may be unchecked, overwriting the value put just above.
            if ("1".equals(bean.getDefau())) {
                map.put("defau", "1");
            }
            // addrid identifies the record to update and is sent only in edit mode.
            map.put("addrid", bean.getAddr_id());
            api.updateAddress(map)
                    .compose(RxUtil.io_main(lifeSubject))
                    .subscribe(new BaseObserver(context) {
                        @Override
                        public void receiveResult(Object o) {
                            ToastUtil.showShortToast("修改成功");
                            RxBusUtil.postEvent(new LocationEvent());
                            finish();
                        }
                    });
        } else {
            // ifNull is sent only with inserts.
            map.put("ifNull", ifNull);
            api.insetAddress(map)
                    .compose(RxUtil.io_main(lifeSubject))
                    .subscribe(new BaseObserver(context) {
                        @Override
                        public void receiveResult(Object o) {
                            ToastUtil.showShortToast("添加成功");
                            RxBusUtil.postEvent(new LocationEvent());
                            finish();
                        }
                    });
        }
    }

    private void selectPosition() {
        DivisionPickerDialog.newInstance(0, new ActionListener() {
            @Override
            public void onCancelClick(BaseDialogFragment dialog) {
                // Cancel dismisses the dialog explicitly; the done handler below only fills the
                // field.
                dialog.dismiss();
            }

            @Override
            public void onDoneClick(BaseDialogFragment dialog) {
                Division selectedDivision = ((DivisionPickerDialog) dialog).getSelectedDivision();
                // The text joins the names of the selected division and its two ancestors, top
                // level first, with single spaces; for example, names P, C and D give "P C D".
                String location = selectedDivision.getParent().getParent().getName() + " " + selectedDivision.getParent().getName() + " " + selectedDivision.getName();
                etLocation.setText(location);
            }
        })
                .show(getFragmentManager(), "provice");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_location;
    }
}
