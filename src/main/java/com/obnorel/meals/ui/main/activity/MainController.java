/*
 * Checks the Bluetooth adapter and, by its state, either asks the user to turn it on or hands the
 * adapter to BtUtil.getPrinter; it keeps no state.
 */
package com.obnorel.meals.ui.main.activity;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;

import com.obnorel.meals.bt.BtUtil;

/**
 * 让蓝牙为打印做好准备：蓝牙关着时请用户打开（结果由调用的 Activity 以请求码 100 处理），
 * 开着时确保有选定的收据打印机供 BtService 使用
 */
public class MainController {

    /**
     * @param adapter 为 null 时用默认蓝牙适配器
     */
    public static void init(BluetoothAdapter adapter, Activity activity) {
        if (adapter == null) {
            adapter = BluetoothAdapter.getDefaultAdapter();
        }
        // 设备没有蓝牙
        if (adapter == null) {
            return;
        }
        // 只在完全关闭时请求打开，正在打开/关闭的状态变化不再重复弹出
        if (adapter.getState() == BluetoothAdapter.STATE_OFF) {
            activity.startActivityForResult(new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE), MainActivity.OPEN_BLUETOOTH_REQUEST);
        } else if (adapter.isEnabled()) {
            // isEnabled is true only in STATE_ON, so during STATE_TURNING_ON or STATE_TURNING_OFF
            // neither branch runs.
            BtUtil.getPrinter(activity, adapter);
        }
    }
}
