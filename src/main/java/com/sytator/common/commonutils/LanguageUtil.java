package com.sytator.common.commonutils;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;

import java.util.Locale;

/**
 * 多语言: the app language is kept in SharedPreferences and applied to the resources.
 */
public class LanguageUtil {
    public static final Locale LOCALE_CHINESE = Locale.SIMPLIFIED_CHINESE;
    public static final Locale LOCALE_ENGLISH = Locale.ENGLISH;
    public static final Locale LOCALE_DE = Locale.GERMAN;
    public static final Locale LOCALE_RUSSIAN = new Locale("ru", "RU");

    private static final String PREFS = "language_setting";
    private static final String KEY_LANGUAGE = "language";
    private static final String KEY_COUNTRY = "country";

    /**
     * The saved language, or null when none has been saved yet.
     */
    public static Locale getLocale(Context context) {
        SharedPreferences sp = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String language = sp.getString(KEY_LANGUAGE, null);
        return language == null ? null : new Locale(language, sp.getString(KEY_COUNTRY, ""));
    }

    /**
     * Switches the context's and the application's resources to locale and saves it.
     *
     * @return false, and nothing is done, when the context already uses this locale
     */
    public static boolean updateLocale(Context context, Locale locale) {
        if (locale.equals(context.getResources().getConfiguration().locale)) {
            return false;
        }
        apply(context.getResources(), locale);
        apply(context.getApplicationContext().getResources(), locale);
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit()
                .putString(KEY_LANGUAGE, locale.getLanguage())
                .putString(KEY_COUNTRY, locale.getCountry())
                .apply();
        return true;
    }

    private static void apply(Resources resources, Locale locale) {
        Configuration configuration = resources.getConfiguration();
        configuration.setLocale(locale);
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }

    /**
     * Picks the text for the context's current language: en and de have their own, any other
     * language gets the Chinese one (as the default resources are Chinese).
     */
    public static String getZhEn(Context context, String zh_cn, String en, String de) {
        String language = context.getResources().getConfiguration().locale.getLanguage();
        if (language.equals(LOCALE_ENGLISH.getLanguage())) {
            return en;
        } else if (language.equals(LOCALE_DE.getLanguage())) {
            return de;
        }
        return zh_cn;
    }
}
