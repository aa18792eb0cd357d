/*
 * Reads and writes string values in one private preferences file reached through the App instance.
 * The named getters are fixed-key shortcuts over getValue.
 */
package com.fenvolix.butler.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.fenvolix.butler.App;

/**
 * The signed-in user's values in SharedPreferences "butler" (strings, "" when unset), keys:
 * userid, community_name, nickname, headerimg, phone, integral.
 */
public class SpUtil {

    /**
     * Looked up on every call, so the App instance must already exist when any method here runs.
     */
    private static SharedPreferences sp() {
        return App.getAppInstance().getSharedPreferences("butler", Context.MODE_PRIVATE);
    }

    public static void putValue(String key, String value) {
        // apply() writes to disk in the background but updates the in-memory values at once, so a
        // getValue right after returns the new string.
        sp().edit().putString(key, value).apply();
    }

    public static String getValue(String key) {
        return sp().getString(key, "");
    }

    public static String getUserId() {
        return getValue("userid");
    }

    public static String getCommunityName() {
        return getValue("community_name");
    }

    public static String getNickName() {
        return getValue("nickname");
    }

    public static String getUserHeader() {
        return getValue("headerimg");
    }

    public static String getUserPhone() {
        return getValue("phone");
    }
}
