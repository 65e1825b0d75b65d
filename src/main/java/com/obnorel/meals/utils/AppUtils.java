/*
 * Regroups a string into blocks of four characters separated by single spaces.
 */
package com.obnorel.meals.utils;

import android.text.TextUtils;

public class AppUtils {

    /**
     * Existing spaces are stripped first, then a space follows every fourth character except the
     * last: "1234567890" gives "1234 5678 90" and "12345678" gives "1234 5678". Null, empty or
     * all-space input gives an empty string.
     */
    public static String addSpaceByCredit(String credit) {
        if (TextUtils.isEmpty(credit))
            return "";
        String clear_credit = credit.replaceAll(" ", "");
        if (TextUtils.isEmpty(clear_credit))
            return "";
        StringBuilder newString = new StringBuilder();
        for (int i = 1; i <= clear_credit.length(); i++) {
            if (i % 4 == 0 && i != clear_credit.length())
                newString.append(clear_credit.charAt(i - 1) + " ");
            else
                newString.append(clear_credit.charAt(i - 1));
        }
        return newString.toString();
    }
}
