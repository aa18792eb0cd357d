/*
 * init registers with RxBus so that selectZone receives the ZoneBean posted from
 * SelectZoneActivity, and onDestroy unregisters. click dispatches three views: the timer requests
 * a code through sendCode from BaseTimerActivity, the zone view opens the picker, and confirm
 * validates the fields and calls api.register with the chosen zone's id.
 */
package com.fenvolix.butler.ui.login;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hwangjr.rxbus.annotation.Subscribe;
import com.fenvolix.butler.R;
import com.fenvolix.butler.base.BaseObserver;
import com.fenvolix.butler.base.BaseTimerActivity;
import com.fenvolix.butler.bean.EmptyBean;
import com.fenvolix.butler.bean.ZoneBean;
import com.fenvolix.butler.util.RxBusUtil;
import com.fenvolix.butler.util.RxUtil;
import com.fenvolix.butler.util.ToastUtil;

/**
 * 注册: phone, SMS code, password and a community picked on SelectZoneActivity (it comes back as a
 * ZoneBean on RxBus); on success it closes, back to the sign-in screen.
 */
public class RegisterActivity extends BaseTimerActivity {

    @BindView(R.id.et_phone_num)
    EditText etPhoneNum;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.tv_zone)
    TextView tvZone;

    /**
     * Null until a community is chosen, and register() refuses to proceed while it is null.
     */
    private ZoneBean zone;

    public static void startMe(Context context) {
        Intent intent = new Intent(context, RegisterActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_register;
    }

    @Override
    protected void init() {
        // Registration must happen before SelectZoneActivity posts, otherwise the chosen zone is
        // never received.
        RxBusUtil.register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering here stops RxBus from delivering to a destroyed screen.
        RxBusUtil.unRegister(this);
    }

    /**
     * Runs for each ZoneBean posted while this screen is registered, and a later choice replaces
     * the earlier one.
     */
    @Subscribe
    public void selectZone(ZoneBean bean) {
        zone = bean;
        tvZone.setText(bean.getName());
    }

    @OnClick({R.id.tv_timer, R.id.tv_zone, R.id.tv_confirm})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.tv_timer:
                // Only the phone is checked before a code is requested, so the other fields may
                // still be empty.
                String phone = etPhoneNum.getText().toString().trim();
                if (TextUtils.isEmpty(phone)) {
                    ToastUtil.showShortToast("手机号不能为空");
                    return;
                }
                sendCode("1", phone);
                break;
            case R.id.tv_zone:
                SelectZoneActivity.startMe(context);
                break;
            case R.id.tv_confirm:
                register();
                break;
        }
    }

    private void register() {
        String phone = etPhoneNum.getText().toString().trim();
        String code = etCode.getText().toString().trim();
        String password = etPassword.getText().toString().trim();
        // The checks run phone, code, password, then zone, and only the first failure is shown as
        // a toast.
        if (TextUtils.isEmpty(phone)) {
            ToastUtil.showShortToast("手机号不能为空");
            return;
        }
        if (TextUtils.isEmpty(code)) {
            ToastUtil.showShortToast("验证码为空");
            return;
        }
        if (TextUtils.isEmpty(password)) {
            ToastUtil.showShortToast("密码不能为空");
            return;
        }
        if (zone == null) {
            ToastUtil.showShortToast("请选择小区");
            return;
        }
        // The password comes before the code in this call's arguments, unlike the order of the
        // fields on screen.
        api.register(phone, password, code, zone.getId())
                .compose(RxUtil.<EmptyBean>io_main(lifeSubject))
                .subscribe(new BaseObserver<EmptyBean>(context) {
                    @Override
                    public void receiveResult(EmptyBean obj) {
                        ToastUtil.showShortToast("注册成功");
                        // Closing returns to the screen that started this one, such as
                        // LoginActivity.
                        finish();
                    }
                });
    }
}
