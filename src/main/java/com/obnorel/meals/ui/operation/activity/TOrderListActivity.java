/*
 * Shows the orders for the single date passed in the "date" extra. onCreate binds the list adapter
 * to the `data` list and asks OperationData for orders with state 4 on that date.
 * GetOrderListSuccess then replaces the list contents and refreshes the adapter. Tapping a row
 * opens OrderDetailsActivity with that order, and the back button finishes the screen.
 */
package com.obnorel.meals.ui.operation.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.obnorel.meals.R;
import com.obnorel.meals.bean.OrderDetailsBean;
import com.obnorel.meals.ui.adapter.TOrderListAdapter;
import com.obnorel.meals.ui.operation.repository.OperationData;
import com.obnorel.meals.ui.operation.view.OrderListView;
import com.obnorel.meals.ui.order.activity.OrderDetailsActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TOrderListActivity extends OBaseActivity implements OrderListView {
    ImageView back_bt;
    RecyclerView recycler;
    TOrderListAdapter adapter;
    /**
     * The adapter is built on this same list instance, so results are copied into it in place
     * rather than replacing the reference.
     */
    List<OrderDetailsBean> data = new ArrayList<>();
    TextView time;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_torderlist);
        String date = getIntent().getStringExtra("date");
        time = findViewById(R.id.time);
        time.setText(date);
        back_bt = findViewById(R.id.back_bt);
        recycler =findViewById(R.id.recycler);
        recycler.setLayoutManager(new LinearLayoutManager(this));
        adapter = new TOrderListAdapter(R.layout.adapter_torderlist,data);
        recycler.setAdapter(adapter);

        // start_date and end_date are both the passed date, which limits the query to that one
        // day; page 1 with pagesize 100 requests at most the first 100 orders.
        Map<String,Object> map = new HashMap<>();
        map.put("state",4);
        map.put("start_date",date);
        map.put("end_date",date);
        map.put("page",1);
        map.put("pagesize",100);
        OperationData.orderLists(map,this);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent  intent = new Intent(TOrderListActivity.this,OrderDetailsActivity.class);
                Bundle bundle = new Bundle();
                // position indexes `data` directly, which matches the rows because the adapter was
                // constructed on this list.
                bundle.putSerializable("orderDetails",data.get(position));
                intent.putExtra("bundle",bundle);
                startActivity(intent);
            }
        });
        back_bt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void GetOrderListSuccess(List<OrderDetailsBean> orders) {
        // Clearing first makes each successful response replace the rows instead of appending to
        // them.
        data.clear();
        data.addAll(orders);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void GetOrderListError() {

    }
}
