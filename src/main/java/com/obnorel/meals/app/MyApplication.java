/*
 * Application entry point. On creation it stores a static context and sets up logging, the
 * GreenDao database, AppInfo, JPush and Bugly crash reporting, then applies the app language. The
 * language step runs again on each configuration change, so the chosen locale is applied again
 * after system changes. It also passes the language code to BaseInterceptor, so API requests carry
 * that language.
 */
package com.obnorel.meals.app;

import android.content.Context;
import android.content.res.Configuration;

import cn.jpush.android.api.JPushInterface;

import com.obnorel.meals.api.BaseInterceptor;
import com.obnorel.meals.utils.GreenDaoManager;
import com.sytator.common.baseapp.BaseApplication;
import com.sytator.common.commonutils.LanguageUtil;
import com.sytator.common.commonutils.LogUtils;
import com.tencent.bugly.Bugly;

import java.util.Locale;

/**
 * @des app 入口
 */
public class MyApplication extends BaseApplication {

    public static Context mContext;

    @Override
    public void onCreate() {
        super.onCreate();
        // Set first because AppInfo and BaseInterceptor, which reads the version name through it,
        // depend on it.
        mContext = BaseApplication.getAppContext();
        LogUtils.logInit(false);
        //初始化数据库
        GreenDaoManager.getInstance();
        AppInfo.init(mContext);

        JPushInterface.setDebugMode(false);
        JPushInterface.init( this);

        Bugly.init(getApplicationContext(), "YOUR_BUGLY_APP_ID", false);

        //语言
        languageWork();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        languageWork();
    }

    /**
     * 语言
     */
    private void languageWork() {
        //handle language
        Locale language = LanguageUtil.getLocale(this);
        // No saved locale: follow the system language, so zh, en and de map to their own locale
        // and any other language falls back to Chinese.
        if (language == null) {
            String lang = Locale.getDefault().getLanguage();
            if (lang.equals("zh")) {
                LanguageUtil.updateLocale(this, LanguageUtil.LOCALE_CHINESE);
            } else if (lang.equals("en")) {
                LanguageUtil.updateLocale(this, LanguageUtil.LOCALE_ENGLISH);
            } else if (lang.equals("de")) {
                LanguageUtil.updateLocale(this, LanguageUtil.LOCALE_DE);
            } else {
                LanguageUtil.updateLocale(this, LanguageUtil.LOCALE_CHINESE);
                // Reset so that the header matches the Chinese texts shown, rather than sending
                // the system's own language code.
                lang = "zh";
            }
            BaseInterceptor.getInstance().setLocale(lang);
        } else {
            LanguageUtil.updateLocale(this, language);
            // The header follows the texts shown: en and de, else zh (as for a saved "ru").
            BaseInterceptor.getInstance().setLocale(LanguageUtil.getZhEn(this, "zh", "en", "de"));
        }
    }


}
