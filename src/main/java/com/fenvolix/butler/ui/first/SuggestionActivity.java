/*
 * Lets the user type feedback and send it. Tapping the action bar's right text calls submit, which
 * trims the text and stops with a short toast when it is empty. Otherwise it posts the text
 * through api.feedback on the IO-to-main pipeline tied to lifeSubject.
 */
package com.fenvolix.butler.ui.first;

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

public class SuggestionActivity extends BackActivity {
    @BindView(R.id.et_content)
    EditText etContent;

    public static void startMe(Context context) {
        context.startActivity(new Intent(context, SuggestionActivity.class));
    }

    @Override
    protected void init() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_suggestion;
    }

    @OnClick(R.id.tv_action_bar_right_text)
    public void submit() {
        // Trimming first means input made only of spaces counts as empty and is rejected before
        // any request is made.
        String content = etContent.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            ToastUtil.showShortToast("意见不能为空");
            return;
        }
        api.feedback(content).compose(RxUtil.io_main(lifeSubject))
                .subscribe(new BaseObserver(context) {
                    @Override
                    public void receiveResult(Object o) {
                        // The screen closes from receiveResult, after the feedback call has
                        // returned a result.
                        ToastUtil.showShortToast("反馈成功");
                        finish();
                    }
                });
    }
}
