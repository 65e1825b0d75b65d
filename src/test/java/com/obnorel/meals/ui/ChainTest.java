/*
 * Robolectric tests of the chain account's screens: each test signs in as the chain, starts
 * ChainMainActivity and compares its list rows, read as "|"-joined texts of id'd views, with the
 * figures the test server sums. A tapped row or custom-range button only records a started intent,
 * which nextStarted hands to start so the next screen runs with it. ChooseDateActivity is started
 * from the main screen's request, and its finished range is expected to reload both the main
 * screen and an already open dishes screen. assertRows polls through waitFor, so rows loaded
 * asynchronously are matched once they arrive.
 */
package com.obnorel.meals.ui;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obnorel.meals.AppTestBase;
import com.obnorel.meals.R;
import com.obnorel.meals.ui.chain.activity.activity.ChainDishesDataActivity;
import com.obnorel.meals.ui.chain.activity.activity.ChooseDateActivity;
import com.obnorel.meals.ui.main.activity.ChainMainActivity;

import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The chain account's screens: per-store totals, dishes per store, a date range. */
public class ChainTest extends AppTestBase {

    /**
     * Each prefix ends with the "|" that texts() appends after a text view, so a whole row reads
     * as prefix plus its figure columns.
     */
    private static final String SQUARE = "Noodle Bowl People's Square|", TEMPLE = "Noodle Bowl Jing'an Temple|";

    @Test
    public void storeTotalsForTodayAndYesterday() throws Exception {
        ChainMainActivity chain = start(ChainMainActivity.class, signIn(CHAIN, CHAIN_PASSWORD));
        // name | orders | dishes | packing | total, as the server sums the completed orders
        assertRows(chain, SQUARE + "1|64.00|2.00|70.00|", TEMPLE + "1|96.00|3.00|103.00|");
        // Switching to yesterday still lists the Jing'an Temple store, with zeros, so a store
        // without orders keeps its row.
        click(chain, R.id.tv_yesterday);
        assertRows(chain, SQUARE + "1|32.00|1.00|37.00|", TEMPLE + "0|0.00|0.00|0.00|");
    }

    @Test
    public void tappedStoreListsItsDishes() throws Exception {
        ChainMainActivity chain = start(ChainMainActivity.class, signIn(CHAIN, CHAIN_PASSWORD));
        assertRows(chain, SQUARE + "1|64.00|2.00|70.00|", TEMPLE + "1|96.00|3.00|103.00|");
        // Child 1 is the second visible row, Jing'an Temple, given the row order just asserted.
        list(chain).getChildAt(1).performClick();
        ChainDishesDataActivity dishes = start(ChainDishesDataActivity.class, nextStarted(chain));
        assertEquals("Noodle Bowl Jing'an Temple", text(dishes, R.id.shop_name));
        // A dishes row is the dish name and its count prefixed with "x".
        assertRows(dishes, "Braised beef noodles|x3|");
        click(dishes, R.id.tv_yesterday);
        // With no expected rows this waits for an empty list: Jing'an Temple sold nothing
        // yesterday, matching its zeros in the first test.
        assertRows(dishes);

        // A store outside the chain: the server refuses and the screen says why.
        Intent other = new Intent().putExtra("restaurant_id", "1");
        // restaurant_id "1" is not one of the chain's stores; the refusal shows as a toast, not as
        // rows, so the test polls the latest toast text.
        start(ChainDishesDataActivity.class, other);
        waitFor(() -> "No such store".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void pickedRangeReachesBothChainScreens() throws Exception {
        ChainMainActivity chain = start(ChainMainActivity.class, signIn(CHAIN, CHAIN_PASSWORD));
        assertRows(chain, SQUARE + "1|64.00|2.00|70.00|", TEMPLE + "1|96.00|3.00|103.00|");
        list(chain).getChildAt(0).performClick();
        ChainDishesDataActivity dishes = start(ChainDishesDataActivity.class, nextStarted(chain));
        assertRows(dishes, "Braised beef noodles|x2|");
        click(dishes, R.id.tv_costomize);
        // Only checks that the dishes screen asks for the chooser; the chooser actually run below
        // comes from the main screen's request.
        assertEquals(ChooseDateActivity.class.getName(), nextStarted(dishes).getComponent().getClassName());
        click(chain, R.id.tv_costomize);

        ChooseDateActivity choose = start(ChooseDateActivity.class, nextStarted(chain));
        LocalDate today = LocalDate.now(), yesterday = today.minusDays(1);
        click(choose, R.id.ll_start);
        pick(yesterday);
        // The start label is built without zero padding (month 3, day 5 read "-3-5"), unlike
        // LocalDate.toString.
        assertEquals(yesterday.getYear() + "-" + yesterday.getMonthValue() + "-" + yesterday.getDayOfMonth(),
                text(choose, R.id.tv_start_date));
        click(choose, R.id.btn_ok);
        // With no end date, OK must leave the chooser open instead of finishing.
        assertFalse("OK with only a start date must post nothing", choose.isFinishing());
        click(choose, R.id.ll_end);
        pick(today);
        click(choose, R.id.btn_ok);
        assertTrue(choose.isFinishing());

        // Both screens load yesterday..today.
        assertRows(chain, SQUARE + "2|96.00|3.00|107.00|", TEMPLE + "1|96.00|3.00|103.00|");
        // The dishes screen opened before the pick also reloads: x2 today plus x1 yesterday gives
        // x3.
        assertRows(dishes, "Braised beef noodles|x3|");
    }

    /** Sets the open date picker to the day and presses its OK button. */
    private static void pick(LocalDate day) {
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePickerDialog counts months from 0 and LocalDate from 1, hence the minus one.
        dialog.updateDate(day.getYear(), day.getMonthValue() - 1, day.getDayOfMonth());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the dialog's listener and any posted view updates before the caller reads the
        // screen.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    private static RecyclerView list(Activity activity) {
        return activity.findViewById(R.id.recycler_view);
    }

    /** Waits until the list rows show these texts (each row: its id'd text views joined by "|"). */
    private static void assertRows(Activity activity, String... expected) throws Exception {
        List<String> want = Arrays.asList(expected);
        try {
            // If waitFor gives up with an AssertionError, the same comparison is repeated with
            // assertEquals so the failure shows both lists.
            waitFor(() -> rows(activity).equals(want));
        } catch (AssertionError e) {
            assertEquals(want, rows(activity));
        }
    }

    private static List<String> rows(Activity activity) {
        RecyclerView list = list(activity);
        List<String> rows = new ArrayList<>();
        // Reads attached children only, the rows currently laid out, not every adapter item.
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(texts(list.getChildAt(i)));
        }
        return rows;
    }

    private static String texts(View view) {
        if (view instanceof TextView) {
            // A text view without an id adds nothing, so unlabelled static text stays out of the
            // row string; an id'd one adds its text and "|".
            return view.getId() == View.NO_ID ? "" : ((TextView) view).getText() + "|";
        }
        StringBuilder s = new StringBuilder();
        // The instanceof test sits in the loop condition, so a view that is neither a TextView nor
        // a ViewGroup yields "".
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            s.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return s.toString();
    }
}
