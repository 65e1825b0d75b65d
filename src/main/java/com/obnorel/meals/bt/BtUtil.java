/*
 * Wraps the Bluetooth broadcast registration used by the printer settings screen and keeps the
 * receipt printer's address in private SharedPreferences. savePrinter writes the address, and
 * getPrinter reads it back and matches it against the devices bonded at that moment. A saved
 * printer that has since been unpaired is therefore no longer returned. BondBtActivity and
 * BtService both find the printer through getPrinter.
 */
package com.obnorel.meals.bt;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.content.SharedPreferences;

import java.util.Set;

/**
 * 蓝牙工具：注册/注销蓝牙广播，记住选作收据打印机的设备
 */
public class BtUtil {
    private static final String PREF_NAME = "bt_printer";
    private static final String KEY_ADDRESS = "printer_address";

    /**
     * 注册蓝牙广播：扫描开始/结束、蓝牙状态变化、发现设备、绑定状态变化、配对请求
     */
    public static void registerBluetoothReceiver(BroadcastReceiver receiver, Activity activity) {
        IntentFilter filter = new IntentFilter();
        filter.addAction(BluetoothAdapter.ACTION_DISCOVERY_STARTED);
        filter.addAction(BluetoothAdapter.ACTION_DISCOVERY_FINISHED);
        filter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
        filter.addAction(BluetoothDevice.ACTION_FOUND);
        filter.addAction(BluetoothDevice.ACTION_BOND_STATE_CHANGED);
        filter.addAction(BluetoothDevice.ACTION_PAIRING_REQUEST);
        // Each registration must be paired with unregisterBluetoothReceiver on the same activity.
        activity.registerReceiver(receiver, filter);
    }

    public static void unregisterBluetoothReceiver(BroadcastReceiver receiver, Activity activity) {
        activity.unregisterReceiver(receiver);
    }

    /**
     * 记下收据打印机的地址（BondBtActivity 选中的设备）
     */
    public static void savePrinter(Context context, BluetoothDevice device) {
        prefs(context).edit().putString(KEY_ADDRESS, device.getAddress()).apply();
    }

    /**
     * 收据打印机：记下的且仍已绑定的设备；否则第一个已绑定的设备（并记下）；没有已绑定设备时为 null
     */
    public static BluetoothDevice getPrinter(Context context, BluetoothAdapter adapter) {
        Set<BluetoothDevice> bonded = adapter.getBondedDevices();
        if (bonded == null || bonded.isEmpty()) {
            return null;
        }
        // If no address has been saved yet, the lookup returns null, no bonded address equals it,
        // and the loop falls through to the first device.
        String address = prefs(context).getString(KEY_ADDRESS, null);
        for (BluetoothDevice device : bonded) {
            if (device.getAddress().equals(address)) {
                return device;
            }
        }
        // The first device is whatever the Set's iterator yields first, so when several devices
        // are bonded the pick does not follow pairing order.
        BluetoothDevice first = bonded.iterator().next();
        savePrinter(context, first);
        return first;
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }
}
