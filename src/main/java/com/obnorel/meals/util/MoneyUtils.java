/*
 * Adjusts a money string for the stored country setting. Null or empty input becomes an empty
 * string, and when SharePreferenceUtil.getCountry() is non-zero every ￥ sign is replaced with €.
 */
package com.obnorel.meals.util;

import android.text.TextUtils;

import com.obnorel.meals.utils.SharePreferenceUtil;

public class MoneyUtils {

    public static String getMoneyStr(String money) {
        if (TextUtils.isEmpty(money)) {
            return "";
        } else {
            if (SharePreferenceUtil.getCountry()!=0) {
                money=money.replace("￥","€");
            }
            return money;
        }
    }
}
