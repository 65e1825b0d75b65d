/*
 * Lets the user pick the receipt printer from nearby Bluetooth devices. The devices list and
 * listAdapter are filled together, first with bonded devices and then with devices found by
 * discovery, so one row position indexes both. Broadcasts reach mBtReceiver only between onStart
 * and onStop and are passed on to the BtInterface callbacks. Choosing a bonded device saves it at
 * once. Choosing an unbonded device stores it in bondingDevice and starts bonding; it is saved
 * when the bond-state broadcast reports success. Each change ends in showPrinter, which redraws
 * the header from BtUtil.getPrinter.
 */
package com.obnorel.meals.printset;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.obnorel.meals.R;
import com.obnorel.meals.bt.BtInterface;
import com.obnorel.meals.bt.BtUtil;
import com.obnorel.meals.ui.main.activity.MainController;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * 打印设置：显示当前收据打印机，搜索蓝牙设备，点击列表中的设备绑定（配对）或选作收据打印机
 */
public class BondBtActivity extends AppCompatActivity implements BtInterface {
    ImageView imgBondIcon;
    TextView txtBondTitle;
    TextView txtBondSummary;
    LinearLayout llBondSearch;
    ListView listBondDevice;

    private BluetoothAdapter mAdapter;
    /**
     * 列表中的设备，与 listAdapter 的行一一对应
     */
    private final List<BluetoothDevice> devices = new ArrayList<>();
    private ArrayAdapter<String> listAdapter;
    /**
     * 正在绑定、绑定成功后选作打印机的设备
     */
    private BluetoothDevice bondingDevice;

    /**
     * 把蓝牙广播交给 BtInterface 的回调，onStart 注册、onStop 注销
     */
    private final BroadcastReceiver mBtReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (BluetoothAdapter.ACTION_DISCOVERY_STARTED.equals(action)) {
                btStartDiscovery(intent);
            } else if (BluetoothAdapter.ACTION_DISCOVERY_FINISHED.equals(action)) {
                btFinishDiscovery(intent);
            } else if (BluetoothAdapter.ACTION_STATE_CHANGED.equals(action)) {
                btStatusChanged(intent);
            } else if (BluetoothDevice.ACTION_FOUND.equals(action)) {
                btFoundDevice(intent);
            } else if (BluetoothDevice.ACTION_BOND_STATE_CHANGED.equals(action)) {
                btBondStatusChange(intent);
            } else if (BluetoothDevice.ACTION_PAIRING_REQUEST.equals(action)) {
                btPairingRequest(intent);
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bond_bt);
        ButterKnife.bind(this);
        mAdapter = BluetoothAdapter.getDefaultAdapter();
        listAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1);
        listBondDevice.setAdapter(listAdapter);
        addBondedDevices();
        showPrinter();
    }

    @Override
    protected void onStart() {
        super.onStart();
        BtUtil.registerBluetoothReceiver(mBtReceiver, this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        BtUtil.unregisterBluetoothReceiver(mBtReceiver, this);
        // Discovery runs on the adapter beyond this screen's life, so it is stopped once the
        // receiver that would handle its results has been unregistered.
        mAdapter.cancelDiscovery();
    }

    /**
     * 搜索蓝牙设备：列表重新列出已绑定设备，扫描到的设备陆续加入。蓝牙关着时先请用户打开
     */
    void searchDevice() {
        if (!mAdapter.isEnabled()) {
            MainController.init(mAdapter, this);
            return;
        }
        // Android 6.0 起扫描结果需要位置权限
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION}, 1);
        }
        // Both lists are cleared together so that row positions keep matching device indexes.
        devices.clear();
        listAdapter.clear();
        addBondedDevices();
        // Cancelling first restarts any scan already running instead of waiting for it to finish.
        mAdapter.cancelDiscovery();
        mAdapter.startDiscovery();
    }

    /**
     * 已绑定的设备直接选作收据打印机，未绑定的先绑定，绑定成功后再选作打印机
     */
    void bondDevice(int position) {
        // position comes from a list row, and it matches the devices index because addDevice
        // appends to both lists.
        BluetoothDevice device = devices.get(position);
        mAdapter.cancelDiscovery();
        if (device.getBondState() == BluetoothDevice.BOND_BONDED) {
            selectPrinter(device);
        } else {
            bondingDevice = device;
            // createBond returns before pairing ends; the outcome arrives later as
            // ACTION_BOND_STATE_CHANGED and is handled in btBondStatusChange.
            device.createBond();
        }
    }

    @Override
    public void btStatusChanged(Intent intent) {
        showPrinter();
    }

    @Override
    public void btStartDiscovery(Intent intent) {
        txtBondSummary.setText(R.string.bond_searching);
    }

    @Override
    public void btFinishDiscovery(Intent intent) {
        // Restores the header text that btStartDiscovery replaced with the searching message.
        showPrinter();
    }

    @Override
    public void btFoundDevice(Intent intent) {
        addDevice(intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE));
    }

    @Override
    public void btPairingRequest(Intent intent) {

    }

    @Override
    public void btBondStatusChange(Intent intent) {
        BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
        // Only the device chosen through bondDevice is accepted, and only once its state reaches
        // BOND_BONDED. A missing state extra reads as BOND_NONE and is ignored, as is the
        // BOND_BONDING step in between.
        if (device != null && device.equals(bondingDevice)
                && intent.getIntExtra(BluetoothDevice.EXTRA_BOND_STATE, BluetoothDevice.BOND_NONE) == BluetoothDevice.BOND_BONDED) {
            bondingDevice = null;
            selectPrinter(device);
        }
    }

    private void addBondedDevices() {
        Set<BluetoothDevice> bonded = mAdapter.getBondedDevices();
        if (bonded != null) {
            for (BluetoothDevice device : bonded) {
                addDevice(device);
            }
        }
    }

    private void addDevice(BluetoothDevice device) {
        // contains relies on BluetoothDevice.equals, which compares addresses, so a device that is
        // already bonded or is found again by a later scan is not listed twice.
        if (device != null && !devices.contains(device)) {
            devices.add(device);
            // A device with no name shows only its address; otherwise the row shows the name with
            // the address below it.
            listAdapter.add(TextUtils.isEmpty(device.getName()) ? device.getAddress() : device.getName() + "\n" + device.getAddress());
        }
    }

    private void selectPrinter(BluetoothDevice device) {
        // The saved device is bonded, so the getPrinter call inside showPrinter finds it and shows
        // it.
        BtUtil.savePrinter(this, device);
        showPrinter();
    }

    /**
     * 显示 BtService 将使用的打印机
     */
    private void showPrinter() {
        // When nothing has been saved, getPrinter also saves the first bonded device, so just
        // opening this screen can choose a printer.
        BluetoothDevice printer = BtUtil.getPrinter(this, mAdapter);
        // The icon is dimmed to 0.4 when there is no printer.
        imgBondIcon.setAlpha(printer == null ? 0.4f : 1f);
        if (printer == null) {
            txtBondTitle.setText(R.string.bond_no_printer);
            txtBondSummary.setText(R.string.bond_hint);
        } else {
            txtBondTitle.setText(TextUtils.isEmpty(printer.getName()) ? printer.getAddress() : printer.getName());
            txtBondSummary.setText(printer.getAddress());
        }
    }
}
