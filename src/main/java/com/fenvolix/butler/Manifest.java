/*
 * Declares a constant permission name string, grouped under a nested permission class.
 */
package com.fenvolix.butler;

public final class Manifest {
    public static final class permission {
        //自定消息接收权限
        public static final String JPUSH_MESSAGE = "com.fenvolix.butler.permission.JPUSH_MESSAGE";
    }
}
