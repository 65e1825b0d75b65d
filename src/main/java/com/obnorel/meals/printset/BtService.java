/*
 * Prints one order on the saved Bluetooth printer. Each intent is handled on the IntentService
 * worker thread, so the blocking connect and writes stay off the main thread. The handler checks,
 * in turn, the action, that Bluetooth is on, that a printer is saved or bonded, and that the
 * receipt bytes are not empty. Each failed check posts its own toast text and stops. On success
 * the printer is reset with INIT, the receipt chunks are written in order, and the socket is
 * closed whatever the outcome.
 */
package com.obnorel.meals.printset;

import android.app.IntentService;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.Intent;

import com.obnorel.meals.R;
import com.obnorel.meals.bean.OrderDetailsBean;
import com.obnorel.meals.bt.BtUtil;
import com.obnorel.meals.print.PrintMsgEvent;
import com.obnorel.meals.print.PrinterMsgType;
import com.obnorel.meals.printutil.PrintOrderDataMaker;
import com.obnorel.meals.printutil.PrinterWriter;

import org.greenrobot.eventbus.EventBus;

import java.io.IOException;
import java.io.OutputStream;
import java.util.List;
import java.util.UUID;

/**
 * 蓝牙打印服务：收到 "action_print_test" 时把 "INVOICE" 中的订单做成 58mm 收据，
 * 经 RFCOMM (SPP) 发给选定的蓝牙打印机；结果以 PrintMsgEvent (MESSAGE_TOAST) 通知界面
 */
public class BtService extends IntentService {
    public static final String ACTION_PRINT_TEST = "action_print_test";
    public static final String EXTRA_INVOICE = "INVOICE";
    /**
     * 串口服务 (SPP) 的 UUID
     */
    private static final UUID SPP_UUID = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");
    /**
     * 收据纸宽 (mm)
     */
    private static final int PAPER_WIDTH = 58;

    public BtService() {
        super("BtService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        if (intent == null || !ACTION_PRINT_TEST.equals(intent.getAction())) {
            return;
        }
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (adapter == null || !adapter.isEnabled()) {
            toast(R.string.print_bt_off);
            return;
        }
        BluetoothDevice printer = BtUtil.getPrinter(this, adapter);
        if (printer == null) {
            toast(R.string.print_no_printer);
            return;
        }
        // The order travels as a Serializable extra, which is why OrderDetailsBean and the beans
        // inside it implement Serializable.
        OrderDetailsBean bean = (OrderDetailsBean) intent.getSerializableExtra(EXTRA_INVOICE);
        // 收据不打印二维码，qr 与图片尺寸为空
        List<byte[]> data = new PrintOrderDataMaker(this, "", 0, 0).getPrintData(PAPER_WIDTH, bean);
        // 订单数据不全时 getPrintData 返回空列表
        if (data.isEmpty()) {
            toast(R.string.print_failed);
            return;
        }
        // 扫描会拖慢连接
        adapter.cancelDiscovery();
        BluetoothSocket socket = null;
        try {
            socket = printer.createRfcommSocketToServiceRecord(SPP_UUID);
            // connect blocks until the link is up or throws an IOException, which leads to the
            // failure toast.
            socket.connect();
            OutputStream out = socket.getOutputStream();
            // INIT goes first so that settings left over from an earlier job do not carry into
            // this receipt.
            out.write(PrinterWriter.INIT);
            for (byte[] chunk : data) {
                out.write(chunk);
            }
            out.flush();
            toast(R.string.print_success);
        } catch (IOException e) {
            toast(R.string.print_failed);
        } finally {
            if (socket != null) {
                // The socket is also closed after a failed connect; an error while closing is
                // ignored because the result has already been reported.
                try {
                    socket.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    private void toast(int resId) {
        EventBus.getDefault().post(new PrintMsgEvent(PrinterMsgType.MESSAGE_TOAST, getString(resId)));
    }
}
