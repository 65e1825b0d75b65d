/*
 * Operations statistics screen. A VirtualLayoutManager list stacks three adapters: a summary, a
 * title row and per-day rows. initView registers with EventBus and calls OperationData.complete to
 * load the summary, and pull-to-refresh repeats that call; both complete callbacks stop the
 * refresh spinner. An OperationSelectTimeEvent, delivered on the main thread, requests statistics
 * for the chosen range. getStatisticalSuccess then replaces the day rows and writes their count
 * and amount totals into the summary adapter.
 */
package com.obnorel.meals.ui.operation.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.obnorel.meals.R;
import com.obnorel.meals.bean.EveryDayData;
import com.obnorel.meals.bean.OrderCountBean;
import com.obnorel.meals.event.OperationSelectTimeEvent;
import com.obnorel.meals.ui.adapter.EveryDayDataAdapter;
import com.obnorel.meals.ui.adapter.TitleAdapter;
import com.obnorel.meals.ui.adapter.TodayDataAdapter;
import com.obnorel.meals.ui.operation.repository.OperationData;
import com.obnorel.meals.ui.operation.view.OperationView;
import com.obnorel.meals.utils.BigDecimalUtils;
import com.sytator.common.base.BaseFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OperationsFragment extends BaseFragment implements OperationView, SwipeRefreshLayout.OnRefreshListener {
    RecyclerView recycler;
    DelegateAdapter delegateAdapter;
    TodayDataAdapter todayDataAdapter;
    EveryDayDataAdapter everyDayDataAdapter;
    /**
     * Shared with everyDayDataAdapter through setData, so it is refilled in place on every
     * statistics result.
     */
    List<EveryDayData> data = new ArrayList<>();
    SwipeRefreshLayout refresh_layout;

    @Override
    protected int getLayoutResource() {
        return R.layout.fra_operations;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    protected void initView() {
        EventBus.getDefault().register(this);
        refresh_layout = rootView.findViewById(R.id.refresh_layout);
        refresh_layout.setOnRefreshListener(this);
        recycler = rootView.findViewById(R.id.recycler);
        VirtualLayoutManager layoutManager = new VirtualLayoutManager(getContext());
        recycler.setLayoutManager(layoutManager);
        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        recycler.setRecycledViewPool(viewPool);
        // Lets the pool keep up to 10 recycled views of view type 0.
        viewPool.setMaxRecycledViews(0, 10);
        delegateAdapter = new DelegateAdapter(layoutManager);
        List<DelegateAdapter.Adapter> adapterList = new ArrayList<>();
        todayDataAdapter = new TodayDataAdapter(getContext());
        everyDayDataAdapter = new EveryDayDataAdapter(getContext());
        everyDayDataAdapter.setData(data);
        // The order of adapterList sets the order on screen: summary first, then the title, then
        // the day rows.
        adapterList.add(todayDataAdapter);
        adapterList.add(new TitleAdapter());
        adapterList.add(everyDayDataAdapter);
        delegateAdapter.setAdapters(adapterList);
        recycler.setAdapter(delegateAdapter);

        // Only the summary loads at start; the day rows stay empty until a time-selection event
        // arrives.
        OperationData.complete(this);
    }

    @Override
    public void onRefresh() {
        OperationData.complete(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getEvent(OperationSelectTimeEvent event) {
        // This branch needs both dates set. The date_type check below is separate, so an event
        // that carries only a date type still triggers a request, with whatever dates it has.
        if (!TextUtils.isEmpty(event.start_time) && !TextUtils.isEmpty(event.end_time)) {
            Map<String, String> map = new HashMap<>();
            map.put("start_date", event.start_time);
            map.put("end_date", event.end_time);
            map.put("date_type", event.date_type);
            OperationData.statistical(map, this);
        }
        if (!TextUtils.isEmpty(event.date_type)) {
            Map<String, String> map = new HashMap<>();
            map.put("start_date", event.start_time);
            map.put("end_date", event.end_time);
            map.put("date_type", event.date_type);
            OperationData.statistical(map, this);
        }
    }

    @Override
    public void getStatisticalSuccess(List<EveryDayData> days) {
        data.clear();
        data.addAll(days);
        everyDayDataAdapter.setData(data);
        everyDayDataAdapter.notifyDataSetChanged();
        // Sums every day row. Counts are parsed as ints, and amounts have their commas removed and
        // are added at scale 2, so "1,234.50" is added as "1234.50".
        int totalCount = 0;
        String totalPrice = "0.00";
        String totalRu = "0.00";
        // A count or amount that fails to parse ends the loop early; the totals keep what was
        // summed before that row and are still shown.
        try {
            for (EveryDayData d : data) {
                totalCount += Integer.parseInt(d.getCount());
                totalPrice = BigDecimalUtils.add(totalPrice, d.getPrice().replace(",", ""), 2);
                totalRu = BigDecimalUtils.add(totalRu, d.getRestaurant_price().replace(",", ""), 2);
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        // Amount totals show two decimals like the day rows, e.g. a price total of 12 shows as "12.00".
        todayDataAdapter.setTotalCount(totalCount + "");
        todayDataAdapter.setTotalPrice(totalPrice);
        todayDataAdapter.setTotalRu(totalRu);
        todayDataAdapter.notifyDataSetChanged();
    }

    @Override
    public void getStatisticalError() {

    }

    @Override
    public void getCompleteSuccess(OrderCountBean bean) {
        // Only the summary adapter is updated here; the day rows are left as they are.
        todayDataAdapter.setBean(bean);
        todayDataAdapter.notifyDataSetChanged();
        refresh_layout.setRefreshing(false);
    }

    @Override
    public void getCompleteError() {
        // Stops the spinner on failure as well, so a failed refresh does not leave it spinning.
        refresh_layout.setRefreshing(false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // initView registers again when the view is created anew.
        EventBus.getDefault().unregister(this);
    }
}
