package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import static org.junit.Assert.assertEquals;

public class StubServerTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = StubServer.start(0);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private JsonObject post(String path, String form) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = c.getOutputStream()) {
            out.write(form.getBytes(StandardCharsets.UTF_8));
        }
        return new JsonParser().parse(new InputStreamReader(c.getInputStream(), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    @Test
    public void listsPageAndFilter() throws Exception {
        JsonArray page = post("curriculumApp/curriculumList", "type=0&start=1&limit=1").getAsJsonArray("data");
        assertEquals(1, page.size());
        assertEquals("k02", page.get(0).getAsJsonObject().get("classId").getAsString());
        JsonArray drinks = post("goodsApp/dishesOrGoods", "start=0&limit=10&type=2&typeId=t1&value=&sort=priceDown").getAsJsonArray("data");
        assertEquals(2, drinks.size());
        assertEquals("g2", drinks.get(0).getAsJsonObject().get("goodsId").getAsString());
    }

    @Test
    public void orderTakesCartTotal() throws Exception {
        post("shopcarApp/insertShop", "goodsid=g2");
        post("shopcarApp/insertShop", "goodsid=g2");
        post("shopcarApp/insertShop", "goodsid=g3");
        assertEquals("13", post("shopcarApp/shopList", "type=2").getAsJsonArray("data").get(0).getAsJsonObject().get("price").getAsString());
        String number = post("orderApp/createOrder", "type=2&addrid=ad1").get("data").getAsString();
        JsonObject order = server.list("goodsOrders").get(0).getAsJsonObject();
        assertEquals(number, order.get("orderNUmber").getAsString());
        assertEquals("20", order.get("coupon").getAsString());
        assertEquals(0, server.list("cart").size());
    }

    @Test
    public void redeemNeedsEnoughPoints() throws Exception {
        String big = post("detailsApp/addJiFenOrder", "integral_goods_id=j3&addrid=ad1").get("data").getAsString();
        JsonObject fail = post("detailsApp/duiJiFenOrder", "orderNumber=" + big);
        assertEquals(400, fail.get("code").getAsInt());
        assertEquals("积分不足", fail.get("msg").getAsString());
        assertEquals(200, post("detailsApp/duiJiFenOrder", "orderNumber=so1").get("code").getAsInt());
        assertEquals("70", server.object("user").get("integral").getAsString());
    }

    @Test
    public void wrongOldPasswordFails() throws Exception {
        assertEquals(400, post("userApp/updatePwd", "oldPwd=wrong&newPwd=abc").get("code").getAsInt());
        assertEquals(200, post("userApp/updatePwd", "oldPwd=123456&newPwd=abc").get("code").getAsInt());
        assertEquals("abc", server.object("user").get("password").getAsString());
    }
}
