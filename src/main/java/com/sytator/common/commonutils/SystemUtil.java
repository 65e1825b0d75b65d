/*
 * Reports whether the device has a connected network, asking the system ConnectivityManager on
 * each call.
 */
package com.sytator.common.commonutils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * 系统相关工具
 */
public class SystemUtil {

    /**
     * 网络是否可用: true when the active network is connected.
     */
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        // getActiveNetworkInfo gives null when there is no active network, and that case reads as
        // unavailable.
        return info != null && info.isConnected();
    }
}
