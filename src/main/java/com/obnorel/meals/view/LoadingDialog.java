package com.obnorel.meals.view;

import android.app.Activity;
import android.app.Dialog;
import android.view.Window;
import android.widget.TextView;

import com.obnorel.meals.R;

/**
 * One app-wide loading dialog: a spinner with a line of text. showLoading replaces any dialog
 * still showing; stopLoading closes it.
 */
public class LoadingDialog {
    private static Dialog mLoadingDialog;

    public static void showLoading(Activity context) {
        showLoading(context, context.getString(R.string.loading));
    }

    public static void showLoading(Activity context, String msg) {
        stopLoading();
        mLoadingDialog = new Dialog(context);
        mLoadingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mLoadingDialog.setContentView(R.layout.dialog_loading);
        ((TextView) mLoadingDialog.findViewById(R.id.loading_text)).setText(msg);
        // Back still closes it, a tap outside does not.
        mLoadingDialog.setCanceledOnTouchOutside(false);
        mLoadingDialog.show();
    }

    public static void stopLoading() {
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
        mLoadingDialog = null;
    }
}
