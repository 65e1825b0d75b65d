/*
 * Robolectric tests of the restaurant's daily statistics: openFigures signs in, selects the third
 * tab and stores the fragment's RecyclerView in list, which row, text, tap and pickDate then read.
 * Position 0 holds the today panel with preset buttons, date buttons and range sums, position 1 a
 * title, and each later position one day, so item counts are asserted as 2 plus the number of
 * days. Every interaction idles the main looper so clicks and posted updates finish before
 * assertions. settle runs the looper for a fixed time so that a reply which should not come has
 * had its chance to arrive.
 */
package com.obnorel.meals.ui;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.obnorel.meals.AppTestBase;
import com.obnorel.meals.R;
import com.obnorel.meals.bean.OrderDetailsBean;
import com.obnorel.meals.ui.main.activity.MainActivity;
import com.obnorel.meals.ui.operation.activity.TOrderListActivity;
import com.obnorel.meals.ui.order.activity.OrderDetailsActivity;

import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;
import java.util.Arrays;
import java.util.HashSet;

import static org.junit.Assert.assertEquals;

/** Daily statistics (Management tab) and one day's completed orders. */
public class FiguresTest extends AppTestBase {

    /**
     * Set by openFigures; every test calls it before the row helpers.
     */
    private MainActivity main;
    private RecyclerView list;

    /** Signs in the restaurant and shows the Management tab. */
    private void openFigures() throws Exception {
        signIn(SHOP, SHOP_PASSWORD);
        main = start(MainActivity.class);
        ((TabLayout) main.findViewById(R.id.tab_layout)).getTabAt(2).select();
        // Idling lets the tab's fragment attach, so it can be found by tag and its view read.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        list = main.getSupportFragmentManager().findFragmentByTag("orderMainFragment").getView().findViewById(R.id.recycler);
    }

    /** Row i of the statistics list: 0 the today panel, 1 the title, then one row per day. */
    private View row(int i) {
        // Returns null rather than failing, so waitFor predicates keep polling while the list is
        // still short.
        if (i >= list.getAdapter().getItemCount()) {
            return null;
        }
        // Scrolling first is needed because findViewHolderForAdapterPosition only finds bound
        // holders; a holder still missing counts as no row.
        list.scrollToPosition(i);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
        return holder == null ? null : holder.itemView;
    }

    private String text(int row, int id) {
        View v = row(row);
        // A missing row yields null, which the waits' equals checks treat as not yet.
        return v == null ? null : ((TextView) v.findViewById(id)).getText().toString();
    }

    private void tap(int row, int id) {
        // Unlike text, this assumes the row exists and throws if it does not.
        row(row).findViewById(id).performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    /** Picks a day in the date dialog that the button opens. */
    private void pickDate(int button, LocalDate day) {
        // The date buttons live in the panel at position 0.
        tap(0, button);
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // The dialog's months start at 0, LocalDate's at 1.
        dialog.updateDate(day.getYear(), day.getMonthValue() - 1, day.getDayOfMonth());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the looper a while, for checking that nothing arrives. */
    private static void settle() throws Exception {
        // 25 rounds of idling and 20 ms sleeps give about half a second.
        for (int i = 0; i < 25; i++) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    @Test
    public void todayAndPresetsShowServerFiguresAndSums() throws Exception {
        openFigures();
        waitFor(() -> "2".equals(text(0, R.id.today_count)));
        assertEquals("93.00", text(0, R.id.today_money));

        tap(0, R.id.rb3); // the last 7 days, oldest first
        // The 7-day preset gives 2 + 7 = 9 items, oldest first: position 2 is today minus 6,
        // position 7 yesterday and position 8 today.
        waitFor(() -> list.getAdapter().getItemCount() == 2 + 7);
        LocalDate today = LocalDate.now();
        assertEquals(today.minusDays(6).toString(), text(2, R.id.time));
        assertEquals(today.minusDays(1) + " 1 90.00 72.25", text(7, R.id.time) + " " + text(7, R.id.count)
                + " " + text(7, R.id.total_c_money) + " " + text(7, R.id.total_r_money));
        // summed as floats, the restaurant's 64.60 + 72.25 + 74.80 would read 211.65001
        assertEquals("4 264.00 211.65", text(0, R.id.order_totalcount) + " " + text(0, R.id.order_total_c)
                + " " + text(0, R.id.order_total_r));

        tap(0, R.id.rb2); // yesterday
        waitFor(() -> list.getAdapter().getItemCount() == 2 + 1);
        // The yesterday preset leaves a single day row, at position 2.
        assertEquals(today.minusDays(1).toString(), text(2, R.id.time));
        assertEquals("1 90.00 72.25", text(0, R.id.order_totalcount) + " " + text(0, R.id.order_total_c)
                + " " + text(0, R.id.order_total_r));

        // a day row opens that day's completed orders
        row(2).performClick();
        // The row's click starts TOrderListActivity, with the day as a LocalDate.toString string
        // in the "date" extra.
        Intent next = nextStarted(main);
        assertEquals(TOrderListActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(today.minusDays(1).toString(), next.getStringExtra("date"));
    }

    @Test
    public void aDateRangeIsSentOnlyWhenBothDatesAreSet() throws Exception {
        openFigures();
        waitFor(() -> "2".equals(text(0, R.id.today_count)));
        LocalDate today = LocalDate.now(), yesterday = today.minusDays(1);

        pickDate(R.id.start_bt, yesterday);
        settle();
        // Only the two fixed rows: a start date alone sends no request.
        assertEquals(2, list.getAdapter().getItemCount()); // no end date yet: nothing asked
        // The button shows the picked start date, unpadded.
        assertEquals(yesterday.getYear() + "-" + yesterday.getMonthValue() + "-" + yesterday.getDayOfMonth(),
                text(0, R.id.start_bt));
        pickDate(R.id.end_bt, today);
        // Two days give 4 items; sums: yesterday's 1 order plus today's 2 is 3, 90.00 + 93.00 =
        // 183.00, and restaurant money 72.25 + 74.80 = 147.05.
        waitFor(() -> list.getAdapter().getItemCount() == 2 + 2);
        assertEquals("3 183.00 147.05", text(0, R.id.order_totalcount) + " " + text(0, R.id.order_total_c)
                + " " + text(0, R.id.order_total_r));

        // a preset clears both dates, so one newly picked date asks nothing again
        tap(0, R.id.rb0);
        // rb0 shows a single day row, today's, as asserted below.
        waitFor(() -> list.getAdapter().getItemCount() == 2 + 1);
        // The preset reset the end button to its R.string.select label.
        assertEquals(main.getString(R.string.select), text(0, R.id.end_bt));
        pickDate(R.id.start_bt, today.minusDays(2));
        settle();
        // Still three items with today's row: one date picked after the reset asks nothing.
        assertEquals(2 + 1, list.getAdapter().getItemCount());
        assertEquals(today.toString(), text(2, R.id.time));
    }

    @Test
    public void todaysCompletedOrdersListAndOpenDetails() throws Exception {
        openFigures();
        waitFor(() -> "2".equals(text(0, R.id.today_count)));
        // today_bt starts the order list for today's date.
        tap(0, R.id.today_bt);
        Intent next = nextStarted(main);
        assertEquals(LocalDate.now().toString(), next.getStringExtra("date"));

        TOrderListActivity orders = start(TOrderListActivity.class, next);
        assertEquals(LocalDate.now().toString(), text(orders, R.id.time));
        RecyclerView rows = orders.findViewById(R.id.recycler);
        // The two orders may come in either order, so their numbers are compared as sets.
        waitFor(() -> rows.getChildCount() == 2);
        String first = ((TextView) rows.getChildAt(0).findViewById(R.id.order_number)).getText().toString();
        String second = ((TextView) rows.getChildAt(1).findViewById(R.id.order_number)).getText().toString();
        assertEquals(new HashSet<>(Arrays.asList("1001006", "1001007")), new HashSet<>(Arrays.asList(first, second)));

        rows.getChildAt(0).performClick();
        Intent details = nextStarted(orders);
        assertEquals(OrderDetailsActivity.class.getName(), details.getComponent().getClassName());
        // The details intent carries a Bundle under "bundle" holding the order's OrderDetailsBean
        // under "orderDetails"; its number must match the tapped row.
        assertEquals(first, ((OrderDetailsBean) details.getBundleExtra("bundle").getSerializable("orderDetails")).getNumber());
    }
}
