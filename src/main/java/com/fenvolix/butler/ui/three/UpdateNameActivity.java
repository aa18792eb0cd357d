/*
 * init fills the nickname field from SpUtil, and save sends the trimmed text to
 * api.updateNickName. On success the new name is written to SpUtil and posted as an UpdateNameBean
 * on RxBus so subscribers can refresh, then the screen closes.
 */
package com.fenvolix.butler.ui.three;

import android.content.Context;
import android.content.Intent;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.fenvolix.butler.R;
import com.fenvolix.butler.base.BackActivity;
import com.fenvolix.butler.base.BaseObserver;
import com.fenvolix.butler.bean.UpdateNameBean;
import com.fenvolix.butler.util.RxBusUtil;
import com.fenvolix.butler.util.RxUtil;
import com.fenvolix.butler.util.SpUtil;

/**
 * 修改昵称
 */
public class UpdateNameActivity extends BackActivity {

    @BindView(R.id.et_nick_name)
    EditText etNickName;

    public static void startMe(Context context) {
        context.startActivity(new Intent(context, UpdateNameActivity.class));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_update_name;
    }

    @Override
    protected void init() {
        etNickName.setText(SpUtil.getNickName());
    }

    @OnClick(R.id.tv_action_bar_right_text)
    public void save() {
        // Declared final so the callback stores and posts the same value that was sent. There is
        // no emptiness check, so an empty name is sent as it is.
        final String name = etNickName.getText().toString().trim();
        api.updateNickName(name)
                .compose(RxUtil.io_main(lifeSubject))
                .subscribe(new BaseObserver<Object>(context) {
                    @Override
                    public void receiveResult(Object obj) {
                        // The name is stored locally only after the server call succeeds, so a
                        // failed save leaves the cached nickname unchanged.
                        SpUtil.putValue("nickname", name);
                        UpdateNameBean bean = new UpdateNameBean();
                        bean.setNickName(name);
                        RxBusUtil.postEvent(bean);
                        finish();
                    }
                });
    }
}
