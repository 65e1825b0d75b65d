package com.obnorel.meals.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.obnorel.meals.R;

/**
 * Holds the views of one daily row (adapter_ev_data): the day, its order count and the two
 * totals. Package-private so EveryDayDataAdapter can bind them directly.
 */
public class EDDHolder extends RecyclerView.ViewHolder {

    TextView time;
    TextView count;
    TextView total_c_money;
    TextView total_r_money;

    public EDDHolder(View itemView) {
        super(itemView);

        time = itemView.findViewById(R.id.time);
        count = itemView.findViewById(R.id.count);
        total_c_money = itemView.findViewById(R.id.total_c_money);
        total_r_money = itemView.findViewById(R.id.total_r_money);
    }
}
