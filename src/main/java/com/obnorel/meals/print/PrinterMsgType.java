/*
 * Integer message codes for printer connection-state changes and toast requests.
 */
package com.obnorel.meals.print;

public class PrinterMsgType {

    public static final int MESSAGE_STATE_CHANGE = 1;// 连接状态

    public static final int MESSAGE_TOAST = 2;
}
