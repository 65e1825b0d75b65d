/*
 * Shows short toasts through the application that BaseApplication.onCreate stored, so callers need
 * no Context of their own.
 */
package com.sytator.common.commonutils;

import android.widget.Toast;

import com.sytator.common.baseapp.BaseApplication;

/**
 * Toast统一管理类, shown with the application context.
 */
public class ToastUitl {

    public static void showShort(String message) {
        Toast.makeText(BaseApplication.getAppContext(), message, Toast.LENGTH_SHORT).show();
    }

    /**
     * This overload takes a string resource id, which Toast resolves itself.
     */
    public static void showShort(int strResId) {
        Toast.makeText(BaseApplication.getAppContext(), strResId, Toast.LENGTH_SHORT).show();
    }
}
