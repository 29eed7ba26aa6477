package com.sylavia.utils;

public class CheckPhone {

    /**
     * The number for display with its middle four digits masked: 13812345678 gives 138****5678.
     * Other lengths are returned unchanged.
     */
    public static String checkPhone(String phone) {
        if (phone == null || phone.length() != 11) {
            return phone;
        }
        return phone.substring(0, 3) + "****" + phone.substring(7);
    }
}
