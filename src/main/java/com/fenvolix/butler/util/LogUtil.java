/*
 * Debug logging through android.util.Log; String.valueOf turns a null message into the text
 * "null".
 */
package com.fenvolix.butler.util;

import android.util.Log;

public class LogUtil {
    private static final String TAG = "butler";

    public static void d(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }
}
