/*
 * First step of changing the account phone: it shows the stored number masked, sends a code to it
 * and checks what the user types. Tapping tv_timer calls the inherited sendCode with type "2" and
 * the stored number. Confirm compares the entered code with codeBean, which is not declared here.
 * On a match it opens NewPhoneActivity and closes itself.
 */
package com.fenvolix.butler.ui.three;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fenvolix.butler.R;
import com.fenvolix.butler.base.BaseTimerActivity;
import com.fenvolix.butler.util.PhoneUtil;
import com.fenvolix.butler.util.SpUtil;
import com.fenvolix.butler.util.ToastUtil;

public class ModifyPhoneActivity extends BaseTimerActivity {
    private String phone;
    @BindView(R.id.tv_phone_num)
    TextView tvPhone;
    @BindView(R.id.et_code)
    EditText etCode;

    public static void startMe(Context context) {
        Intent starter = new Intent(context, ModifyPhoneActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected void init() {
        // phone comes from SpUtil and is reused by sendCode, so the code goes to the stored
        // number, not to anything the user types.
        phone = SpUtil.getUserPhone();
        tvPhone.setText(PhoneUtil.getNickPhone(phone));
    }

    @OnClick({R.id.tv_confirm, R.id.tv_timer})
    public void click(View v) {
        switch (v.getId()) {
            case R.id.tv_confirm:
                validatePhone();
                break;
            case R.id.tv_timer:
                // The "2" is passed unchanged to the inherited sendCode.
                sendCode("2", phone);
                break;
        }
    }

    /**
     * 验证码
     */
    private void validatePhone() {
        // Trimmed so that surrounding spaces do not fail the comparison.
        String code = etCode.getText().toString().trim();
        if (TextUtils.isEmpty(code)) {
            ToastUtil.showShortToast("验证码为空");
            return;
        }
        // Checked after emptiness, so an empty entry reports that first even when no code exists.
        if (codeBean == null) {
            ToastUtil.showShortToast("没有获取验证码或者获取失败");
            return;
        }
        if (code.equals(codeBean)) {
            NewPhoneActivity.startMe(context);
            // Finishing removes this step from the back stack, so pressing back in
            // NewPhoneActivity does not return here.
            finish();
        } else {
            ToastUtil.showShortToast("验证失败");
        }

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_modify_phone;
    }
}
