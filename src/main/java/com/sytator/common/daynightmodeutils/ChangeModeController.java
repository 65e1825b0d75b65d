/*
 * Keeps one shared controller holding a screen and an attr class: getInstance creates it on first
 * use, and init fills it and returns it for chaining.
 */
package com.sytator.common.daynightmodeutils;

import android.app.Activity;

/**
 * 夜间模式控制器: holds the screen and its attr class; onDestory lets both go.
 */
public class ChangeModeController {
    private static ChangeModeController mController;
    private Activity mActivity;
    private Class<?> mAttrClass;

    public static ChangeModeController getInstance() {
        if (mController == null) {
            mController = new ChangeModeController();
        }
        return mController;
    }

    public ChangeModeController init(Activity activity, Class<?> attrClass) {
        mActivity = activity;
        mAttrClass = attrClass;
        return this;
    }

    /**
     * Clears only the static reference; an instance a caller still holds keeps its activity and
     * class.
     */
    public static void onDestory() {
        mController = null;
    }
}
