/*
 * Shows a short toast with the application context, so no activity is needed to call it.
 */
package com.fenvolix.butler.util;

import android.widget.Toast;

import com.fenvolix.butler.App;

public class ToastUtil {

    public static void showShortToast(String msg) {
        Toast.makeText(App.getAppInstance(), msg, Toast.LENGTH_SHORT).show();
    }
}
