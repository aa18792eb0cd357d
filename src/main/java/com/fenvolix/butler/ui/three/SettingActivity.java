/*
 * Routes two setting rows to their screens: clickEvent switches on the tapped view's id and starts
 * the phone-change or password-change activity.
 */
package com.fenvolix.butler.ui.three;

import android.view.View;

import butterknife.OnClick;

import com.fenvolix.butler.R;
import com.fenvolix.butler.base.BackActivity;

/**
 * 设置中心
 */
public class SettingActivity extends BackActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    protected void init() {
    }

    @OnClick({R.id.tv_modify_phone, R.id.tv_modify_pwd})
    public void clickEvent(View view) {
        // Any id other than these two falls through with no action.
        switch (view.getId()) {
            case R.id.tv_modify_phone:
                ModifyPhoneActivity.startMe(context);
                break;
            case R.id.tv_modify_pwd:
                ModifyPwdActivity.startMe(context);
                break;
        }
    }
}
