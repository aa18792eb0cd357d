package com.fenvolix.butler.ui.three;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.CheckBox;
import android.widget.EditText;

import com.fenvolix.butler.R;
import com.fenvolix.butler.bean.UpdateNameBean;
import com.fenvolix.butler.event.WeekLabelEvent;
import com.fenvolix.butler.ui.first.SelectWeekActivity;
import com.fenvolix.butler.util.RxBusUtil;
import com.hwangjr.rxbus.annotation.Subscribe;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stub.server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class ScreensTmpSmokeTest {
    public static class L {
        String label, name;
        @Subscribe public void w(WeekLabelEvent e) { label = e.getLabel(); }
        @Subscribe public void n(UpdateNameBean b) { name = b.getNickName(); }
    }

    @Test
    public void all() throws Exception {
        StubServer server = StubServer.start(0);
        System.setProperty("butler.host", server.baseUrl());
        L l = new L();
        RxBusUtil.register(l);
        SelectWeekActivity w = Robolectric.buildActivity(SelectWeekActivity.class).setup().get();
        ((CheckBox) w.findViewById(R.id.cb_1)).setChecked(true);
        ((CheckBox) w.findViewById(R.id.cb_3)).setChecked(true);
        w.findViewById(R.id.tv_action_bar_right_text).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("周一,周三", l.label);
        assertTrue(w.isFinishing());

        SettingActivity s = Robolectric.buildActivity(SettingActivity.class).setup().get();
        s.findViewById(R.id.tv_modify_pwd).performClick();
        assertEquals(ModifyPwdActivity.class.getName(), shadowOf(s).getNextStartedActivity().getComponent().getClassName());
        shadowOf(Looper.getMainLooper()).idle();
        s.findViewById(R.id.tv_modify_phone).performClick();
        assertEquals(ModifyPhoneActivity.class.getName(), shadowOf(s).getNextStartedActivity().getComponent().getClassName());

        UpdateNameActivity u = Robolectric.buildActivity(UpdateNameActivity.class).setup().get();
        ((EditText) u.findViewById(R.id.et_nick_name)).setText("小明");
        u.findViewById(R.id.tv_action_bar_right_text).performClick();
        for (int i = 0; i < 300 && l.name == null; i++) { Thread.sleep(10); shadowOf(Looper.getMainLooper()).idle(); }
        assertEquals("小明", l.name);
        assertEquals("小明", server.object("user").get("nickname").getAsString());
        assertTrue(u.isFinishing());
        server.stop();
    }
}
