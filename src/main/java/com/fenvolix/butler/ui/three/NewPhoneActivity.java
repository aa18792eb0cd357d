/*
 * Changes the account's phone number in two steps. The timer view requests a verification code for
 * the typed number through the inherited sendCode. The confirm view then sends the number and code
 * to the server. On success the number is stored under "phone" in SpUtil, a RefeshPhoneEvent is
 * posted and the activity closes. Both views share click, which dispatches on the view id.
 */
package com.fenvolix.butler.ui.three;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.fenvolix.butler.R;
import com.fenvolix.butler.base.BaseObserver;
import com.fenvolix.butler.base.BaseTimerActivity;
import com.fenvolix.butler.bean.EmptyBean;
import com.fenvolix.butler.event.RefeshPhoneEvent;
import com.fenvolix.butler.util.RxBusUtil;
import com.fenvolix.butler.util.RxUtil;
import com.fenvolix.butler.util.SpUtil;
import com.fenvolix.butler.util.ToastUtil;

public class NewPhoneActivity extends BaseTimerActivity {

    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.et_phone_num)
    EditText etPhoneNum;

    public static void startMe(Context context) {
        Intent intent = new Intent(context, NewPhoneActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_new_phone;
    }

    @Override
    protected void init() {

    }

    @OnClick({R.id.tv_timer, R.id.tv_confirm})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.tv_timer:
                // Only emptiness is checked; the trimmed number goes to sendCode as typed.
                String phone = etPhoneNum.getText().toString().trim();
                if (TextUtils.isEmpty(phone)) {
                    ToastUtil.showShortToast("电话号码不能为空");
                    return;
                }
                sendCode("2", phone);
                break;
            case R.id.tv_confirm:
                modifyPhone();
                break;
        }
    }

    /**
     * The number is read from the field again rather than remembered from the code request, so an
     * edit made after requesting the code is what gets submitted.
     */
    private void modifyPhone() {
        // final so the success callback can store exactly the number that was submitted.
        final String phone = etPhoneNum.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            ToastUtil.showShortToast("电话号码不能为空");
            return;
        }
        String code = etCode.getText().toString().trim();
        if (TextUtils.isEmpty(code)) {
            ToastUtil.showShortToast("验证码为空");
            return;
        }
        api.updatePhone(phone, code)
                .compose(RxUtil.<EmptyBean>io_main(lifeSubject))
                .subscribe(new BaseObserver<EmptyBean>(context) {
                    @Override
                    public void receiveResult(EmptyBean obj) {
                        ToastUtil.showShortToast("修改成功");
                        // The stored number is the one the user submitted, not a value returned by
                        // the server, and it is written before the event is posted.
                        SpUtil.putValue("phone", phone);
                        RxBusUtil.postEvent(new RefeshPhoneEvent());
                        finish();
                    }
                });
    }
}
