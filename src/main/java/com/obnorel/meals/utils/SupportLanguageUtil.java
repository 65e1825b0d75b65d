/*
 * Maps language codes to the app's supported Locales and falls back to the device's preferred
 * locale for any other code. Lookups match the key exactly, so only "en" and "zh" are recognised,
 * and "zh-CN" or "EN" fall through to the system language.
 */
package com.obnorel.meals.utils;

import android.annotation.TargetApi;
import android.os.Build;
import android.os.LocaleList;
import android.support.annotation.RequiresApi;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * 支持那种语言
 */

public class SupportLanguageUtil {
    /**
     * The anonymous subclass's initializer adds both entries when the class loads; 7 is only the
     * initial capacity.
     */
    private static Map<String,Locale> mSupportLanguages=new HashMap<String,Locale>(7){{
        put("en",Locale.ENGLISH);
        put("zh",Locale.SIMPLIFIED_CHINESE);
    }};
    /**
     * 判断是否存在的语言
     * @param language
     * @return
     */
    public static boolean isSupportLanguage(String language){
        return mSupportLanguages.containsKey(language);
    }

    /**
     * 获取支持语言
     * @param language
     * @return
     */
    @TargetApi(Build.VERSION_CODES.N)
    public static Locale getSupportLanguage(String language){
        return isSupportLanguage(language)?mSupportLanguages.get(language): getSystemPreferredLanguage();
    }

    /**
     * 获取系统默认语言
     * @return
     */
    @RequiresApi(api = Build.VERSION_CODES.N)
    public static Locale getSystemPreferredLanguage(){
        Locale locale;
        // LocaleList exists from API 24, where its first entry is the top user preference; below
        // that, Locale.getDefault() supplies the single default locale.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            locale = LocaleList.getDefault().get(0);
        } else {
            locale = Locale.getDefault();
        }
        return locale;
    }
}
