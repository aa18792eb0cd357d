/*
 * When init finds a user id already stored, the screen moves on at once. Otherwise the login tap
 * reads and trims both fields, rejects empty ones with a toast and calls api.login. Only the
 * success path is handled here: it writes five profile values to SpUtil before opening
 * MainActivity. Later screens therefore find those values already stored.
 */
package com.fenvolix.butler.ui.login;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.fenvolix.butler.R;
import com.fenvolix.butler.base.BaseActivity;
import com.fenvolix.butler.base.BaseObserver;
import com.fenvolix.butler.bean.LoginBean;
import com.fenvolix.butler.ui.main.MainActivity;
import com.fenvolix.butler.util.RxUtil;
import com.fenvolix.butler.util.SpUtil;
import com.fenvolix.butler.util.ToastUtil;

/**
 * 登录, the launcher: goes straight on to MainActivity when a user id is stored, else signs in with
 * phone and password and stores the user's values under the keys SpUtil reads.
 */
public class LoginActivity extends BaseActivity {

    @BindView(R.id.et_phone_num)
    EditText etPhoneNum;
    @BindView(R.id.et_password)
    EditText etPassword;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected void init() {
        if (!TextUtils.isEmpty(SpUtil.getUserId())) {
            // finish() keeps this sign-in screen off the back stack, so leaving MainActivity does
            // not return here.
            MainActivity.startMe(context);
            finish();
        }
    }

    @OnClick({R.id.tv_login, R.id.tv_register})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.tv_login:
                login();
                break;
            case R.id.tv_register:
                RegisterActivity.startMe(context);
                break;
        }
    }

    private void login() {
        String phone = etPhoneNum.getText().toString().trim();
        String password = etPassword.getText().toString().trim();
        // The checks run phone first, then password, so only the first missing field is reported.
        if (TextUtils.isEmpty(phone)) {
            ToastUtil.showShortToast("手机号不能为空");
            return;
        }
        if (TextUtils.isEmpty(password)) {
            ToastUtil.showShortToast("密码不能为空");
            return;
        }
        // io_main with lifeSubject ties the request to this screen's lifecycle events.
        api.login(phone, password)
                .compose(RxUtil.<LoginBean>io_main(lifeSubject))
                .subscribe(new BaseObserver<LoginBean>(context) {
                    @Override
                    public void receiveResult(LoginBean bean) {
                        // The userid entry is what init checks on the next launch, so sign-in is
                        // skipped while it stays stored.
                        SpUtil.putValue("userid", bean.getUserid());
                        SpUtil.putValue("community_name", bean.getCommunityName());
                        SpUtil.putValue("nickname", bean.getNickname());
                        SpUtil.putValue("phone", bean.getPhone());
                        SpUtil.putValue("headerimg", bean.getImg());
                        MainActivity.startMe(context);
                        // Finishing after the writes means MainActivity starts with every value
                        // already present.
                        finish();
                    }
                });
    }
}
