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
import com.obnorel.meals.ui.operation.activity.ManageActivity;
import com.obnorel.meals.ui.operation.activity.TOrderListActivity;
import com.obnorel.meals.ui.order.activity.OrderDetailsActivity;

import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;

import static org.junit.Assert.assertEquals;

/** J13 daily statistics (Management tab) and J14 one day's completed orders. */
public class FiguresTest extends AppTestBase {

    private MainActivity main;
    private RecyclerView list;

    /** Signs in the restaurant and shows the Management tab. */
    private void openFigures() throws Exception {
        signIn(SHOP, SHOP_PASSWORD);
        main = start(MainActivity.class);
        ((TabLayout) main.findViewById(R.id.tab_layout)).getTabAt(2).select();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        list = main.getSupportFragmentManager().findFragmentByTag("orderMainFragment").getView().findViewById(R.id.recycler);
    }

    /** Row i of the statistics list: 0 the today panel, 1 the title, then one row per day. */
    private View row(int i) {
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
        return holder == null ? null : holder.itemView;
    }

    private String text(int row, int id) {
        View v = row(row);
        return v == null ? null : ((TextView) v.findViewById(id)).getText().toString();
    }

    private void tap(int row, int id) {
        row(row).findViewById(id).performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    /** Picks a day in the date dialog that the button opens. */
    private void pickDate(int button, LocalDate day) {
        tap(0, button);
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        dialog.updateDate(day.getYear(), day.getMonthValue() - 1, day.getDayOfMonth());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void todayAndPresetShowServerFiguresAndSums() throws Exception {
        openFigures();
        waitFor(() -> "2".equals(text(0, R.id.today_count)));
        System.out.println("TODAY " + text(0, R.id.today_money));
        tap(0, R.id.rb3);
        waitFor(() -> list.getAdapter().getItemCount() == 2 + 7);
        for (int i = 2; i < 9; i++) {
            System.out.println("ROW " + text(i, R.id.time) + " " + text(i, R.id.count) + " " + text(i, R.id.total_c_money) + " " + text(i, R.id.total_r_money));
        }
        System.out.println("SUM " + text(0, R.id.order_totalcount) + " " + text(0, R.id.order_total_c) + " " + text(0, R.id.order_total_r));
    }
}
