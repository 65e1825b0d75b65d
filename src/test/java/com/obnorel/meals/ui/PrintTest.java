package com.obnorel.meals.ui;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.widget.ListView;

import com.obnorel.meals.AppTestBase;
import com.obnorel.meals.R;
import com.obnorel.meals.bt.BtUtil;
import com.obnorel.meals.printset.BondBtActivity;
import com.obnorel.meals.printset.BtService;
import com.obnorel.meals.ui.main.activity.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowBluetoothDevice;
import org.robolectric.shadows.ShadowToast;

import java.io.PipedInputStream;
import java.io.PipedOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.HashSet;
import java.util.UUID;

import static android.os.Looper.getMainLooper;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Bluetooth readiness, printing a receipt, choosing the printer; Robolectric's Bluetooth shadows play the devices. */
public class PrintTest extends AppTestBase {

    private final BluetoothAdapter bt = BluetoothAdapter.getDefaultAdapter();

    @Test
    public void bluetoothOffAsksToTurnItOnAndRefusingClosesTheScreen() throws Exception {
        shadowOf(bt).setEnabled(false);
        MainActivity main = OrdersTest.main();
        ShadowActivity.IntentForResult ask = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(BluetoothAdapter.ACTION_REQUEST_ENABLE, ask.intent.getAction());
        assertEquals(100, ask.requestCode);
        shadowOf(main).receiveResult(ask.intent, Activity.RESULT_CANCELED, null);
        assertEquals(main.getString(R.string.refuse_open_bluetooth), ShadowToast.getTextOfLatestToast());
        assertTrue(main.isFinishing());
    }

    @Test
    public void printerButtonPrintsTheReceiptOnTheBondedPrinter() throws Exception {
        shadowOf(bt).setEnabled(true);
        shadowOf(bt).setBondedDevices(new HashSet<>());
        Activity details = OrdersTest.details("1001001");
        print(details);
        waitFor(() -> details.getString(R.string.print_no_printer).equals(ShadowToast.getTextOfLatestToast()));

        BluetoothDevice printer = ShadowBluetoothDevice.newInstance("00:11:22:33:44:55");
        // BtService opens the SPP socket of the device; give it room for a whole receipt (~1.4 KB).
        PipedInputStream paper = new PipedInputStream(1 << 20);
        shadowOf(printer.createRfcommSocketToServiceRecord(UUID.fromString("00001101-0000-1000-8000-00805F9B34FB")))
                .setOutputStream(new PipedOutputStream(paper));
        shadowOf(bt).setBondedDevices(Collections.singleton(printer));
        print(details);
        waitFor(() -> details.getString(R.string.print_success).equals(ShadowToast.getTextOfLatestToast()));
        byte[] bytes = new byte[paper.available()];
        paper.read(bytes);
        String receipt = new String(bytes, StandardCharsets.ISO_8859_1);
        assertTrue(receipt.contains("1001001"));
        // The customer copy's total: 48.00 dishes, 2.00 packing and 5.00 delivery.
        assertTrue(receipt.contains("55.00"));
        // Business and customer copy, each ending in a partial cut (GS V 66 0).
        assertEquals(3, receipt.split("\u001dVB\u0000", -1).length);
    }

    @Test
    public void bondScreenSelectsOrBondsThePrinter() throws Exception {
        shadowOf(bt).setEnabled(true);
        BluetoothDevice a = device("0A", "Printer A"), b = device("0B", "Printer B"), c = device("0C", "Printer C");
        shadowOf(a).setBondState(BluetoothDevice.BOND_BONDED);
        shadowOf(b).setBondState(BluetoothDevice.BOND_BONDED);
        shadowOf(bt).setBondedDevices(new HashSet<>(asList(a, b)));
        BondBtActivity screen = start(BondBtActivity.class, null);
        ListView list = screen.findViewById(R.id.list_bond_device);
        assertEquals(2, list.getCount());
        pick(list, "Printer B");
        assertEquals("Printer B", text(screen, R.id.txt_bond_title));

        click(screen, R.id.ll_bond_search);
        assertTrue(bt.isDiscovering());
        screen.sendBroadcast(new Intent(BluetoothDevice.ACTION_FOUND).putExtra(BluetoothDevice.EXTRA_DEVICE, c));
        shadowOf(getMainLooper()).idle();
        pick(list, "Printer C"); // not bonded: the app asks to bond, the printer stays until that succeeds
        assertEquals("Printer B", text(screen, R.id.txt_bond_title));
        shadowOf(c).setBondState(BluetoothDevice.BOND_BONDED);
        shadowOf(bt).setBondedDevices(new HashSet<>(asList(a, b, c)));
        screen.sendBroadcast(new Intent(BluetoothDevice.ACTION_BOND_STATE_CHANGED).putExtra(BluetoothDevice.EXTRA_DEVICE, c)
                .putExtra(BluetoothDevice.EXTRA_BOND_STATE, BluetoothDevice.BOND_BONDED));
        shadowOf(getMainLooper()).idle();
        assertEquals("Printer C", text(screen, R.id.txt_bond_title));
        assertSame(c, BtUtil.getPrinter(screen, bt)); // the device BtService prints on
    }

    /** Taps the printer icon and runs the service it starts. */
    private static void print(Activity details) {
        click(details, R.id.align_right_layout);
        Intent job = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        Robolectric.buildIntentService(BtService.class, job).create().startCommand(0, 1);
    }

    private static BluetoothDevice device(String end, String name) {
        BluetoothDevice device = ShadowBluetoothDevice.newInstance("00:11:22:33:44:" + end);
        shadowOf(device).setName(name);
        return device;
    }

    private static void pick(ListView list, String name) {
        for (int i = 0; i < list.getCount(); i++) {
            if (list.getItemAtPosition(i).toString().startsWith(name)) {
                list.performItemClick(list.getAdapter().getView(i, null, list), i, i);
                shadowOf(getMainLooper()).idle();
                return;
            }
        }
        throw new AssertionError("no device " + name);
    }
}
