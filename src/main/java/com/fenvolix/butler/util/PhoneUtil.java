package com.fenvolix.butler.util;

public class PhoneUtil {

    /**
     * Hides the middle four digits: 13812345678 becomes 138****5678. Shorter strings pass as they are.
     */
    public static String getNickPhone(String phone) {
        if (phone == null || phone.length() < 11) {
            return phone;
        }
        return phone.substring(0, 3) + "****" + phone.substring(7);
    }
}
