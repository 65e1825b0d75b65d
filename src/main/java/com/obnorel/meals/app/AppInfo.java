package com.obnorel.meals.app;

import android.content.Context;

/**
 * @des 应用信息: keeps the application context given at start-up.
 */
public class AppInfo {
    private static Context context;

    public static void init(Context ctx) {
        context = ctx.getApplicationContext();
    }
}
