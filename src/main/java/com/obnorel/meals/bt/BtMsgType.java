/*
 * Integer message code that tags Bluetooth status-change messages.
 */
package com.obnorel.meals.bt;

public class BtMsgType {

    public static final int BLUETOOTH_STATUS_CHANGE = 1;//蓝牙状态变化
}
