/*
 * Drives the shop's order screens through their real views against the test server: the new-order
 * list, the reminder tab, the Orders tab pages with their date filter, the order details screen
 * and a session ended on the server. Server state is changed underneath the app by posting
 * directly as the signed-in account, and the app only sees it after its next fetch, triggered by a
 * pull, an accept or a tab switch. Fragments are located by walking nested fragment managers, and
 * rows are read from the attached RecyclerView children. OrderFragment.time is static, so it is
 * reset after each test.
 */
package com.obnorel.meals.ui;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.SystemClock;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.obnorel.meals.AppTestBase;
import com.obnorel.meals.R;
import com.obnorel.meals.bean.OrderDetailsBean;
import com.obnorel.meals.bean.UserBean;
import com.obnorel.meals.printset.BtService;
import com.obnorel.meals.ui.home.fragment.HomeFragment;
import com.obnorel.meals.ui.home.fragment.NewOrderFragment;
import com.obnorel.meals.ui.home.fragment.ReminderFragment;
import com.obnorel.meals.ui.main.activity.MainActivity;
import com.obnorel.meals.ui.order.activity.OrderDetailsActivity;
import com.obnorel.meals.ui.order.fragment.OnGoingFragment;
import com.obnorel.meals.ui.order.fragment.OrderFragment;
import com.obnorel.meals.utils.GreenDaoManager;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import stub.server.Server;

import static android.os.Looper.getMainLooper;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The order lists of the main screen and the details screen, against the stand-in server. */
@Config(qualifiers = "h1600dp") // all rows of a list on screen
public class OrdersTest extends AppTestBase {


    @Test
    public void newOrderListShowsStateOneOrdersAndFollowsTheServer() throws Exception {
        NewOrderFragment list = find(main(), NewOrderFragment.class);
        // rows() sorts the numbers, so this compares which orders are shown, not their order on
        // screen.
        waitFor(() -> rows(list).equals(asList("1001001", "1001002", "1001003")));
        // The row of 1001001 is expected to show the ASAP label from resources in its
        // delivery-time field.
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.asap_time),
                ((TextView) row(list, "1001001").findViewById(R.id.delivery_time)).getText().toString());

        // The app is not told of this change; it shows up only after the refresh pulled below.
        post(server, "merchants/merchant-confirm", "{\"order_sn\":\"1001001\"}"); // accepted on another device
        View layout = list.getView().findViewById(R.id.refresh_layout);
        // A positive dy drags downward, which the refresh layout takes as pull-to-refresh.
        pull(layout, 300);
        waitFor(() -> rows(list).equals(asList("1001002", "1001003")));
        // Load more asks for page 2, which is empty: the rows of page 1 stay.
        pull(layout, -300);
        // Load-more is taken as finished once a loading dialog exists and is no longer showing;
        // checking the rows earlier could pass before page 2 arrived.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && !ShadowDialog.getLatestDialog().isShowing());
        assertEquals(asList("1001002", "1001003"), rows(list));
    }

    @Test
    public void acceptingAnOrderMovesItToTheOrdersTab() throws Exception {
        MainActivity main = main();
        NewOrderFragment list = find(main, NewOrderFragment.class);
        waitFor(() -> rows(list).size() == 3);
        // Accept on the row; the checks below expect the main tabs to move to position 1 and show
        // OrderFragment.
        row(list, "1001001").findViewById(R.id.order_get).performClick();
        TabLayout tabs = main.findViewById(R.id.tab_layout);
        waitFor(() -> tabs.getSelectedTabPosition() == 1 && find(main, OrderFragment.class).isVisible());
        // The Orders page of type "1" now holds the accepted 1001001 next to the seeded 1001004.
        waitFor(() -> rows(page(main, "1")).equals(asList("1001001", "1001004")));
        tabs.getTabAt(0).select();
        // Back on the first tab the new-order list has dropped 1001001.
        waitFor(() -> rows(list).equals(asList("1001002", "1001003")));

        // "Accept and print" also hands the order to the print service.
        View print = row(list, "1001002").findViewById(R.id.order_get_and_print);
        print.performClick();
        assertFalse(print.isEnabled()); // no second tap until the row is bound again
        // A one-element array lets the lambda store the intent, since a captured local must be
        // effectively final.
        Intent[] job = new Intent[1];
        // getNextStartedService consumes the intent, so the lambda keeps the first non-null one it
        // sees.
        waitFor(() -> (job[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null);
        assertEquals(BtService.ACTION_PRINT_TEST, job[0].getAction());
        assertEquals("1001002", ((OrderDetailsBean) job[0].getSerializableExtra(BtService.EXTRA_INVOICE)).getNumber());
    }

    @Test
    public void reminderTabListsChasedOrders() throws Exception {
        // Index 1 of HomeFragment's inner order_tab is the reminder list.
        MainActivity main = main();
        ((TabLayout) find(main, HomeFragment.class).getView().findViewById(R.id.order_tab)).getTabAt(1).select();
        ReminderFragment list = find(main, ReminderFragment.class);
        // 1001003 is in both this list and the new-order list.
        waitFor(() -> rows(list).equals(asList("1001003", "1001004")));
    }

    @Test
    public void ordersTabListsEachStateAndFiltersByDate() throws Exception {
        MainActivity main = main();
        ((TabLayout) main.findViewById(R.id.tab_layout)).getTabAt(1).select();
        // Pages "1" and "3" are checked as soon as the Orders tab is selected.
        waitFor(() -> rows(page(main, "1")).equals(asList("1001004")) && rows(page(main, "3")).equals(asList("1001005")));
        View orders = find(main, OrderFragment.class).getView();
        ((TabLayout) orders.findViewById(R.id.order_tab)).getTabAt(2).select();
        // Page "4" is checked after its inner tab at index 2 is selected; unfiltered it holds four
        // orders.
        waitFor(() -> rows(page(main, "4")).equals(asList("1001006", "1001007", "1001008", "1001009")));

        orders.findViewById(R.id.order_time).performClick();
        // The tap on order_time is expected to have opened a DatePickerDialog as the latest
        // dialog.
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        Calendar yesterday = Calendar.getInstance();
        yesterday.add(Calendar.DAY_OF_MONTH, -1);
        // Calendar.MONTH is zero-based, the same as updateDate expects, so the value passes
        // through unchanged.
        picker.updateDate(yesterday.get(Calendar.YEAR), yesterday.get(Calendar.MONTH), yesterday.get(Calendar.DAY_OF_MONTH));
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // With yesterday chosen, only 1001008 remains on page "4".
        waitFor(() -> rows(page(main, "4")).equals(asList("1001008")));
    }

    @Test
    public void tappingARowShowsTheOrderDetails() throws Exception {
        OrderDetailsActivity details = details("1001001");
        // Index 1 of order_status_array is the status text expected for this order.
        assertEquals(details.getResources().getStringArray(R.array.order_status_array)[1], text(details, R.id.order_status));
        assertEquals("1001001", text(details, R.id.order_number));
        assertEquals("48.00", text(details, R.id.dish_total));
        assertEquals("2.00", text(details, R.id.packing_fee));
        // Dish total plus packing fee: 48.00 + 2.00 = 50.00.
        assertEquals("50.00", text(details, R.id.order_total));
        // 50.00 × (1 − 0.15) = 42.50.
        assertEquals("42.50", text(details, R.id.order_receivable)); // less the 15 % cost rate
        RecyclerView products = details.findViewById(R.id.product_rv);
        List<String> lines = new ArrayList<>();
        // Lines are collected in child order, unsorted, so the expected list also fixes the
        // product order.
        for (int i = 0; i < products.getChildCount(); i++) {
            View line = products.getChildAt(i);
            lines.add(((TextView) line.findViewById(R.id.product_rv)).getText() + " " + ((TextView) line.findViewById(R.id.quantity_rv)).getText());
        }
        assertEquals(asList("宫保鸡丁 x1", "可乐 x2"), lines);
    }

    @Test
    public void anEndedSessionShowsTheServersMessage() throws Exception {
        // signIn returns the intent for the next screen, which is started only after the server
        // has ended the session.
        Intent next = signIn(SHOP, SHOP_PASSWORD);
        post(server, "admin/logout", "{}"); // e.g. a password reset on another device
        NewOrderFragment list = find(start(MainActivity.class, next), NewOrderFragment.class);
        // The expected toast is the server's own message text, not a resource string.
        waitFor(() -> "Your session has expired, please log in again".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(rows(list).isEmpty());
    }

    // ---- helpers, also used by PrintTest and PushTest -------------------------------------------

    @After
    public void resetDate() {
        // Without this a date picked in one test would filter the Orders pages of the next.
        OrderFragment.time = null;
    }

    static MainActivity main() throws Exception {
        // Each call signs in again and starts a fresh MainActivity.
        return start(MainActivity.class, signIn(SHOP, SHOP_PASSWORD));
    }

    /** Taps the order's row in the new-order list and opens the screen that starts. */
    static OrderDetailsActivity details(String number) throws Exception {
        MainActivity main = main();
        NewOrderFragment list = find(main, NewOrderFragment.class);
        waitFor(() -> rows(list).contains(number));
        row(list, number).performClick();
        // The tap started the details screen; its intent is taken and the activity started from
        // it.
        return start(OrderDetailsActivity.class, nextStarted(main));
    }

    static <F extends Fragment> F find(MainActivity main, Class<F> cls) {
        // A null type means any fragment of the class matches.
        return find(main.getSupportFragmentManager(), cls, null);
    }

    /**
     * Depth-first: each fragment is tested before its children, and the first match in
     * fragment-manager order is returned; null if none matches.
     */
    private static <F extends Fragment> F find(FragmentManager fm, Class<F> cls, String type) {
        for (Fragment f : fm.getFragments()) {
            // With a type given, the fragment's "type" argument must equal it, which tells apart
            // the Orders pages that share OnGoingFragment.
            if (cls.isInstance(f) && (type == null || type.equals(f.getArguments().getString("type")))) {
                return cls.cast(f);
            }
            F inner = find(f.getChildFragmentManager(), cls, type);
            if (inner != null) {
                return inner;
            }
        }
        return null;
    }

    /** The Orders tab page built with the given "type" argument. */
    private static OnGoingFragment page(MainActivity main, String type) {
        return find(main.getSupportFragmentManager(), OnGoingFragment.class, type);
    }

    /** The order numbers the list shows, sorted. */
    static List<String> rows(Fragment list) {
        List<String> numbers = new ArrayList<>();
        // A missing fragment or view yields an empty list instead of failing, so wait conditions
        // can be polled before the list exists.
        if (list != null && list.getView() != null) {
            RecyclerView rv = list.getView().findViewById(R.id.order_rv);
            // Only attached children are read, not adapter items.
            for (int i = 0; i < rv.getChildCount(); i++) {
                numbers.add(((TextView) rv.getChildAt(i).findViewById(R.id.order_number)).getText().toString());
            }
        }
        Collections.sort(numbers);
        return numbers;
    }

    private static View row(Fragment list, String number) {
        RecyclerView rv = list.getView().findViewById(R.id.order_rv);
        for (int i = 0; i < rv.getChildCount(); i++) {
            if (number.equals(((TextView) rv.getChildAt(i).findViewById(R.id.order_number)).getText().toString())) {
                return rv.getChildAt(i);
            }
        }
        // A missing row fails the test at once.
        throw new AssertionError("no row " + number);
    }

    /** Drags a finger dy pixels down (or up) over the refresh layout and lets go. */
    private static void pull(View layout, int dy) {
        // All events share one down and event time, so the gesture has no duration.
        long t = SystemClock.uptimeMillis();
        float x = layout.getWidth() / 2f, y = layout.getHeight() / 2f;
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        for (int i = 0; i < actions.length; i++) {
            // The y offset is dy × min(i, 2) / 2: for dy = 300 the events sit at 0, 150, 300 and
            // 300 pixels, so the UP lands where the last MOVE ended.
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t, actions[i], x, y + dy * Math.min(i, 2) / 2f, 0));
        }
        // Runs the work the gesture posted on the main looper before returning.
        shadowOf(getMainLooper()).idle();
    }

    /** Calls the server as the signed-in account would from another device (path under store_v1/). */
    static void post(Server server, String path, String json) throws Exception {
        // Takes the first stored user, which is assumed to be the account just signed in.
        UserBean user = GreenDaoManager.getInstance().getNewSession().getUserBeanDao().queryBuilder().limit(1).unique();
        Request request = new Request.Builder().url(server.url() + "store_v1/" + path)
                .header("uid", user.getUid()).header("token", user.getToken())
                .post(RequestBody.create(MediaType.get("application/json"), json)).build();
        // The response is closed to release the connection; its status is not checked.
        new OkHttpClient().newCall(request).execute().close();
    }
}
