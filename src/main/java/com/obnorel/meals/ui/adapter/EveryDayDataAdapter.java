/*
 * Feeds a vlayout DelegateAdapter section with one stacked row per EveryDayData, inflating
 * adapter_ev_data and filling four text views straight from the bean's getters. The list arrives
 * through setData after construction, so getItemCount and binding read whatever list was set last.
 * A row click launches TOrderListActivity with that row's days value under the "date" extra, using
 * the context given to the constructor.
 */
package com.obnorel.meals.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.obnorel.meals.R;
import com.obnorel.meals.bean.EveryDayData;
import com.obnorel.meals.ui.operation.activity.TOrderListActivity;

import java.util.List;

/**
 * One row per day (EveryDayData), showing its count and two price totals. Tapping a row opens
 * TOrderListActivity for that day.
 */
public class EveryDayDataAdapter extends DelegateAdapter.Adapter<EDDHolder> {
    List<EveryDayData> data;

    /**
     * Replaces only the reference and does not notify the adapter, so the caller must request a
     * refresh before the new rows appear.
     */
    public void setData(List<EveryDayData> data) {
        this.data = data;

    }

    Context context;

    public EveryDayDataAdapter(Context context) {
        this.context = context;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        // A LinearLayoutHelper lays out this section's rows as a single column.
        return new LinearLayoutHelper();
    }

    @Override
    public EDDHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new EDDHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_ev_data, parent, false));
    }

    @Override
    public void onBindViewHolder(EDDHolder holder, final int position) {
        holder.time.setText(data.get(position).getDays());
        holder.count.setText(data.get(position).getCount());
        holder.total_c_money.setText(data.get(position).getPrice());
        holder.total_r_money.setText(data.get(position).getRestaurant_price());

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(context, TOrderListActivity.class);
                intent.putExtra("date", data.get(position).getDays());
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }
}
