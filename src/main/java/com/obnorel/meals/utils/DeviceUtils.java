package com.obnorel.meals.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;

import com.obnorel.meals.BuildConfig;

import java.util.UUID;

/**
 * @des 设备信息
 */
public class DeviceUtils {
    private static final String FILE = "meals_device";
    private static final String KEY_UNIQUE_ID = "unique_id";

    /**
     * The installed versionName, else the built one: it goes into a request header, which takes no
     * null.
     */
    public static String getVersionName(Context context) {
        try {
            String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            if (name != null) {
                return name;
            }
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        return BuildConfig.VERSION_NAME;
    }

    /**
     * An id made once for this installation and kept until the app data is cleared.
     */
    public static synchronized String getUniqueId(Context context) {
        SharedPreferences prefs = context.getApplicationContext().getSharedPreferences(FILE, Context.MODE_PRIVATE);
        String id = prefs.getString(KEY_UNIQUE_ID, null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            prefs.edit().putString(KEY_UNIQUE_ID, id).apply();
        }
        return id;
    }
}
