package com.obnorel.meals.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.sytator.common.baseapp.BaseApplication;

/**
 * @des 本地设置: the chosen country and the account type, kept in SharedPreferences.
 */
public class SharePreferenceUtil {
    private static final String FILE = "meals_settings";
    private static final String KEY_COUNTRY = "country";
    private static final String KEY_ACCOUNT_TYPE = "account_type";

    private static SharedPreferences prefs() {
        return BaseApplication.getAppContext().getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }

    /**
     * 0 China, 1 Germany.
     */
    public static void saveCountry(int country) {
        prefs().edit().putInt(KEY_COUNTRY, country).apply();
    }

    // 0 (China) until a country is chosen
    public static int getCountry() {
        return prefs().getInt(KEY_COUNTRY, 0);
    }

    /**
     * 4 is a chain account.
     */
    public static void saveAccountType(int accountType) {
        prefs().edit().putInt(KEY_ACCOUNT_TYPE, accountType).apply();
    }

    public static int getAccountType() {
        return prefs().getInt(KEY_ACCOUNT_TYPE, 0);
    }
}
