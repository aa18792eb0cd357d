/*
 * Forwards to the shared RxBus.get() instance: registered objects receive events given to
 * postEvent until unRegister removes them.
 */
package com.fenvolix.butler.util;

import com.hwangjr.rxbus.RxBus;

public class RxBusUtil {

    public static void register(Object object) {
        RxBus.get().register(object);
    }

    public static void unRegister(Object object) {
        RxBus.get().unregister(object);
    }

    public static void postEvent(Object event) {
        RxBus.get().post(event);
    }
}
