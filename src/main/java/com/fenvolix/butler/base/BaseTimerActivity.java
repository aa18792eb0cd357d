/*
 * The code request runs through RxUtil.io_main(lifeSubject), and only a successful answer stores
 * the code and starts countDown. A failed request leaves tv_timer enabled and untouched. countDown
 * saves the view's current text, disables it, then rewrites it once a second until it restores the
 * saved text.
 */
package com.fenvolix.butler.base;

import android.widget.TextView;

import butterknife.BindView;

import com.fenvolix.butler.R;
import com.fenvolix.butler.util.RxUtil;

import io.reactivex.Observable;

import java.util.concurrent.TimeUnit;

/**
 * sendCode(type, phone) asks gainCode for a code, keeps the answer in codeBean and counts tv_timer
 * down from 60 s, disabled, then gives it back its text.
 */
public abstract class BaseTimerActivity extends BackActivity {
    private static final int SECONDS = 60;

    @BindView(R.id.tv_timer)
    TextView tvTimer;

    protected String codeBean;

    protected void sendCode(String type, String phone) {
        api.gainCode(phone, type)
                .compose(RxUtil.<String>io_main(lifeSubject))
                .subscribe(new BaseObserver<String>(context) {
                    @Override
                    public void receiveResult(String code) {
                        codeBean = code;
                        countDown();
                    }
                });
    }

    private void countDown() {
        final CharSequence text = tvTimer.getText();
        tvTimer.setEnabled(false);
        // intervalRange(0, 61, 0, 1 s) emits 0 at once and then 1 to 60, one per second. With left
        // = 60 - second, the view reads 60s, 59s ... 1s, and the tick for second 60 gives left 0,
        // which restores the text and enables the view.
        Observable.intervalRange(0, SECONDS + 1, 0, 1, TimeUnit.SECONDS)
                .compose(RxUtil.<Long>io_main(lifeSubject))
                .subscribe(new BaseObserver<Long>(context, false) {
                    @Override
                    public void receiveResult(Long second) {
                        long left = SECONDS - second;
                        if (left > 0) {
                            tvTimer.setText(left + "s");
                        } else {
                            tvTimer.setText(text);
                            tvTimer.setEnabled(true);
                        }
                    }
                });
    }
}
