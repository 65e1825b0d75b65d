/*
 * String keys shared across the app: payment type names, an order tag, and keys for the bottom tab
 * position and for showing the more-menu.
 */
package com.obnorel.meals.app;

/**
 * 类描述:一些必要变量
 */

public class AppConstant {
    public static final String ALIPAY = "aliPay";
    public static final String WXPAY = "aliPay";

    public static final String ORDERGET = "orderget";


    public static final String HOME_CURRENT_TAB_POSITION = "HOME_CURRENT_TAB_POSITION";//更换底部导航id
    public static final String MENU_SHOW_HIDE = "MENU_SHOW_HIDE";//更多按钮的展示和隐藏
}
