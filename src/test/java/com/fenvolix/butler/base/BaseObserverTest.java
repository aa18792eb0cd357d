/*
 * Drives BaseObserver with single ready-made answers. A code of 200 passes the data to
 * receiveResult; another code shows the answer's msg as a toast and skips receiveResult; an
 * IOException shows a network-error toast. Observable.just delivers synchronously, so the asserts
 * can follow the subscribe directly.
 */
package com.fenvolix.butler.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import io.reactivex.Observable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;

@RunWith(RobolectricTestRunner.class)
public class BaseObserverTest {
    /**
     * Set only by receiveResult. Each test gets a fresh instance, so it starts as null.
     */
    private String received;

    private BaseObserver<String> observer() {
        return new BaseObserver<String>(RuntimeEnvironment.getApplication()) {
            @Override
            public void receiveResult(String s) {
                received = s;
            }
        };
    }

    private HttpResult<String> parse(String json) {
        return new Gson().fromJson(json, new TypeToken<HttpResult<String>>() {}.getType());
    }

    @Test
    public void failedAnswerShowsItsMessage() {
        Observable.just(parse("{\"code\":500,\"msg\":\"积分不足\",\"data\":\"x\"}")).subscribe(observer());
        assertNull(received);
        assertEquals("积分不足", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void successGivesTheData() {
        Observable.just(parse("{\"code\":200,\"msg\":\"ok\",\"data\":\"42\"}")).subscribe(observer());
        assertEquals("42", received);
        // A successful answer must show no toast at all, not even its msg.
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void networkErrorToasts() {
        Observable.<HttpResult<String>>error(new IOException("refused")).subscribe(observer());
        assertEquals("网络异常", ShadowToast.getTextOfLatestToast());
    }
}
