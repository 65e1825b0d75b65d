/*
 * Renders a single-row dashboard section inside a vlayout DelegateAdapter: summary figures from
 * three string fields and an OrderCountBean, plus buttons that open other screens and controls
 * that choose a time range. Picking a start or end date, or tapping one of five filter views,
 * posts an OperationSelectTimeEvent on the default EventBus for subscribers to react to. The event
 * carries the shared start_time and end_time fields plus a code. The code is empty for a picked
 * date and one of 1, 3, 4, 5 or 6 for a filter. Filter highlighting goes through setSelected,
 * which works on the tvs array that each bind rebuilds.
 */
package com.obnorel.meals.ui.adapter;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.TextView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.obnorel.meals.R;
import com.obnorel.meals.bean.OrderCountBean;
import com.obnorel.meals.event.OperationSelectTimeEvent;
import com.obnorel.meals.ui.operation.activity.ManageActivity;
import com.obnorel.meals.ui.operation.activity.TOrderListActivity;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;

public class TodayDataAdapter extends DelegateAdapter.Adapter<DataHolder> {
    /**
     * Summary strings shown as-is in the top counters; each setter only stores its value, so new
     * text appears on the next bind, not at once.
     */
    private String totalCount;
    private String totalPrice;
    private String totalRu;

    /**
     * Custom range as unpadded year-month-day strings, shared by the start, end and filter
     * listeners; null until first picked, emptied by any filter tap, and both are sent together in
     * every posted event.
     */
    public String start_time;
    public String end_time;
    /**
     * The five filter views from the latest bind, in the order rb0, rb2, rb3, rb4, rb5;
     * setSelected indexes into this array, so this order decides which view each index means.
     */
    private TextView[] tvs;

    public void setTotalCount(String totalCount) {
        this.totalCount = totalCount;
    }

    public void setTotalPrice(String totalPrice) {
        this.totalPrice = totalPrice;
    }

    public void setTotalRu(String totalRu) {
        this.totalRu = totalRu;
    }

    /**
     * Starts as an empty bean and setBean ignores null, so onBindViewHolder can always call its
     * getters.
     */
    OrderCountBean bean = new OrderCountBean();

    public void setBean(OrderCountBean bean) {
        if (bean!=null)
        this.bean = bean;
    }

    Context context;

    public TodayDataAdapter(Context context) {
        this.context = context;
    }


    @Override
    public LayoutHelper onCreateLayoutHelper() {
        // One plain linear section; getItemCount keeps it to a single row.
        return new LinearLayoutHelper();
    }

    @Override
    public DataHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new DataHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_data_today, parent, false));
    }

    @Override
    public void onBindViewHolder(DataHolder holder, int position) {
        holder.order_totalcount.setText(totalCount);
        holder.order_total_c.setText(totalPrice);
        holder.order_total_r.setText(totalRu);
        holder.today_money.setText(bean.getTotal_price());
        holder.today_count.setText(bean.getTotal_count());
        // Rebuilt on every bind so setSelected acts on the views of the holder bound most
        // recently.
        tvs = new TextView[]{holder.rb0, holder.rb2, holder.rb3, holder.rb4, holder.rb5};
        holder.to_manage_bt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                context.startActivity(new Intent(context, ManageActivity.class));
            }
        });
        holder.start_bt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Calendar calendar = Calendar.getInstance();
                // Opens on today's date; DatePicker months are zero-based, hence the month + 1
                // below.
                DatePickerDialog dialog = new DatePickerDialog(context, R.style.MyDatePickerDialogTheme, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker datePicker, int year, int month, int day) {
                        // Example: month index 0 and day 5 give the text ending in -1-5, with no
                        // zero padding. The event takes whatever end_time holds, so a start pick
                        // alone posts a null or empty end.
                        start_time = year + "-" + (month + 1) + "-" + day;
                        EventBus.getDefault().post(new OperationSelectTimeEvent(start_time,end_time,""));
                        holder.start_bt.setText(start_time);
                    }
                }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
                dialog.show();
            }
        });
        holder.end_bt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Calendar calendar = Calendar.getInstance();
                DatePickerDialog dialog = new DatePickerDialog(context, R.style.MyDatePickerDialogTheme, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker datePicker, int year, int month, int day) {
                        end_time = year + "-" + (month + 1) + "-" + day;
                        // Mirrors the start picker; the current start_time, which may be null or
                        // empty, goes out with the new end.
                        EventBus.getDefault().post(new OperationSelectTimeEvent(start_time,end_time,""));
                        holder.end_bt.setText(end_time);
                    }
                }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
                dialog.show();
            }
        });
        holder.today_bt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, TOrderListActivity.class);
                // Unlike the picker strings this date is zero-padded, so the third month is
                // written 03.
                intent.putExtra("date", new SimpleDateFormat("yyyy-MM-dd").format(new Date()));
                context.startActivity(intent);
            }
        });
        // Each filter tap highlights its view, clears the custom range and resets both date
        // buttons to the select label, then posts empty times with a period code: 1, 3, 4, 5, 6
        // for rb0, rb2, rb3, rb4, rb5.
        holder.rb0.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setSelected(0);
                start_time = "";
                end_time = "";
                holder.start_bt.setText(context.getResources().getString(R.string.select));
                holder.end_bt.setText(context.getResources().getString(R.string.select));
                EventBus.getDefault().post(new OperationSelectTimeEvent(start_time,end_time,"1"));
            }
        });
        holder.rb2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The index into tvs and the posted code differ here: index 1 sends code 3.
                setSelected(1);
                start_time = "";
                end_time = "";
                holder.start_bt.setText(context.getResources().getString(R.string.select));
                holder.end_bt.setText(context.getResources().getString(R.string.select));
                EventBus.getDefault().post(new OperationSelectTimeEvent(start_time,end_time,"3"));
            }
        });
        holder.rb3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setSelected(2);
                start_time = "";
                end_time = "";
                holder.start_bt.setText(context.getResources().getString(R.string.select));
                holder.end_bt.setText(context.getResources().getString(R.string.select));
                EventBus.getDefault().post(new OperationSelectTimeEvent(start_time,end_time,"4"));
            }
        });
        holder.rb4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setSelected(3);
                start_time = "";
                end_time = "";
                holder.start_bt.setText(context.getResources().getString(R.string.select));
                holder.end_bt.setText(context.getResources().getString(R.string.select));
                EventBus.getDefault().post(new OperationSelectTimeEvent(start_time,end_time,"5"));
            }
        });
        holder.rb5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setSelected(4);
                start_time = "";
                end_time = "";
                holder.start_bt.setText(context.getResources().getString(R.string.select));
                holder.end_bt.setText(context.getResources().getString(R.string.select));
                EventBus.getDefault().post(new OperationSelectTimeEvent(start_time,end_time,"6"));
            }
        });
    }

    @Override
    public int getItemCount() {
        // Always exactly one row, holding the whole section.
        return 1;
    }

    /**
     * Selects only the view at position and gives it white text, and gives every other view yellow
     * text; a position outside 0 to 4 leaves all five unselected.
     */
    private void setSelected(int position) {
        for (int i = 0; i < tvs.length; i++) {
            if (i == position) {
                tvs[i].setSelected(true);
                tvs[i].setTextColor(context.getResources().getColor(R.color.white));
            } else {
                tvs[i].setSelected(false);
                tvs[i].setTextColor(context.getResources().getColor(R.color.yellow_text));
            }
        }
    }
}
