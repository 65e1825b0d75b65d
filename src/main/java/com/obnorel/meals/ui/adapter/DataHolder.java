/*
 * Keeps direct references to the views of one item layout, found once in the constructor, so
 * binding code can set text and listeners without calling findViewById on every bind. The fields
 * are package-private, so adapters in this package read and write them directly.
 */
package com.obnorel.meals.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obnorel.meals.R;

public class DataHolder extends RecyclerView.ViewHolder {

    RelativeLayout to_manage_bt;
    TextView today_money;
    TextView today_count;
    TextView start_bt;
    TextView end_bt;
    TextView order_totalcount;
    TextView order_total_c;
    TextView order_total_r;
    LinearLayout today_bt;
    TextView rb0;
    TextView rb2;
    TextView rb3;
    TextView rb4;
    TextView rb5;

    /**
     * findViewById returns null for an id that the inflated itemView lacks, so the layout passed
     * in must contain all fourteen ids, or a later use of the missing field fails.
     */
    public DataHolder(View itemView) {
        super(itemView);

        to_manage_bt = itemView.findViewById(R.id.to_manage_bt);
        today_money = itemView.findViewById(R.id.today_money);
        today_count = itemView.findViewById(R.id.today_count);
        start_bt = itemView.findViewById(R.id.start_bt);
        end_bt = itemView.findViewById(R.id.end_bt);
        order_totalcount = itemView.findViewById(R.id.order_totalcount);
        order_total_c = itemView.findViewById(R.id.order_total_c);
        order_total_r = itemView.findViewById(R.id.order_total_r);
        today_bt = itemView.findViewById(R.id.today_bt);
        rb0 = itemView.findViewById(R.id.rb0);
        rb2 = itemView.findViewById(R.id.rb2);
        rb3 = itemView.findViewById(R.id.rb3);
        rb4 = itemView.findViewById(R.id.rb4);
        rb5 = itemView.findViewById(R.id.rb5);

    }
}
