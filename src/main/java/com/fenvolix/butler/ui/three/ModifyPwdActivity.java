/*
 * Lets the user change the account password. The three bound fields are read when the confirm view
 * is tapped and checked locally. Only then are the old and new values sent to the server. The
 * screen closes only from the success callback, so after a failed request it stays open for
 * another try.
 */
package com.fenvolix.butler.ui.three;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.fenvolix.butler.R;
import com.fenvolix.butler.base.BackActivity;
import com.fenvolix.butler.base.BaseObserver;
import com.fenvolix.butler.util.RxUtil;
import com.fenvolix.butler.util.ToastUtil;

public class ModifyPwdActivity extends BackActivity {

    @BindView(R.id.et_pwd)
    EditText etPwd;
    @BindView(R.id.et_new_pwd)
    EditText etNewPwd;
    @BindView(R.id.et_pwd_confirm)
    EditText etPwdConfirm;

    public static void startMe(Context context) {
        Intent intent = new Intent(context, ModifyPwdActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_modify_pwd;
    }

    @Override
    protected void init() {

    }

    @OnClick(R.id.tv_confirm)
    public void modify() {
        // All three values are trimmed, so edge spaces never reach the server and a field holding
        // only spaces counts as empty.
        String pwd = etPwd.getText().toString().trim();
        String newPwd = etNewPwd.getText().toString().trim();
        String confirmPwd = etPwdConfirm.getText().toString().trim();
        if (TextUtils.isEmpty(pwd)) {
            ToastUtil.showShortToast("原始密码不能为空");
            return;
        }
        if (TextUtils.isEmpty(newPwd)) {
            ToastUtil.showShortToast("新密码不能为空");
            return;
        }
        if (TextUtils.isEmpty(confirmPwd)) {
            ToastUtil.showShortToast("新密码不能为空");
            return;
        }
        // This check runs after the empty checks and compares the trimmed strings, so "abc "
        // matches "abc". The confirm value is never sent; it only guards against a typo in the new
        // password.
        if (!newPwd.equals(confirmPwd)) {
            ToastUtil.showShortToast("新密码两次不一致");
            return;
        }
        api.updatePwd(pwd, newPwd)
                .compose(RxUtil.io_main(lifeSubject))
                .subscribe(new BaseObserver(context) {
                    @Override
                    public void receiveResult(Object obj) {
                        ToastUtil.showShortToast("修改成功");
                        finish();
                    }
                });
    }
}
