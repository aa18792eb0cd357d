/*
 * Checks that ApiService builds its base URL from the butler.host system property and sends the
 * stored user id as a userId header. A local HTTP server records the request path and header and
 * answers with a fixed JSON body. A new ApiService, made through its private constructor, makes
 * the call. The finally block restores the static api field and the property, then stops the
 * server.
 */
package com.fenvolix.butler.api;

import static org.junit.Assert.assertEquals;

import com.fenvolix.butler.base.HttpResult;
import com.fenvolix.butler.bean.CollectScoreBean;
import com.fenvolix.butler.util.SpUtil;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

@RunWith(RobolectricTestRunner.class)
public class ApiServiceHostTest {

    @Test
    public void butlerHostIsUsedAndUserIdIsSent() throws Exception {
        final String[] seen = new String[2];
        // Port 0 lets the system pick a free port, which is read back below to build the host URL.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            seen[0] = exchange.getRequestURI().getPath();
            seen[1] = exchange.getRequestHeaders().getFirst("userId");
            byte[] body = "{\"code\":200,\"msg\":\"\",\"data\":{\"integral\":\"7\"}}".getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("Content-Type", "application/json");
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        String old = System.getProperty("butler.host");
        Field apiField = ApiService.class.getDeclaredField("api");
        apiField.setAccessible(true);
        Object oldApi = apiField.get(null);
        try {
            System.setProperty("butler.host", "http://127.0.0.1:" + server.getAddress().getPort() + "/guanjia/");
            SpUtil.putValue("userid", "u9");
            // A fresh ApiService: the shared one may already have been made by an earlier test.
            Constructor<ApiService> c = ApiService.class.getDeclaredConstructor();
            c.setAccessible(true);
            // blockingFirst waits on this thread for the answer, so the asserts see the values the
            // handler wrote into seen.
            HttpResult<CollectScoreBean> result = c.newInstance().getApi().myJiFen().blockingFirst();

            assertEquals("7", result.getData().getIntegral());
            assertEquals("/guanjia/detailsApp/myJiFen", seen[0]);
            assertEquals("u9", seen[1]);
        } finally {
            // Puts the shared instance back so that later tests keep using the one they made.
            apiField.set(null, oldApi);
            if (old == null) System.clearProperty("butler.host"); else System.setProperty("butler.host", old);
            server.stop(0);
        }
    }
}
