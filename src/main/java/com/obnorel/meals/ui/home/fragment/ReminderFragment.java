package com.obnorel.meals.ui.home.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.obnorel.meals.R;
import com.obnorel.meals.api.BaseInterceptor;
import com.obnorel.meals.bean.OrderBean;
import com.obnorel.meals.bean.OrderDetailsBean;
import com.obnorel.meals.event.CurrentTimeEvent;
import com.obnorel.meals.ui.home.contract.NewOrderContract;
import com.obnorel.meals.ui.home.holder.ReminderHolder;
import com.obnorel.meals.ui.home.model.NewOrderModel;
import com.obnorel.meals.ui.home.presenter.NewOrderPresenter;
import com.obnorel.meals.utils.StringUtils;
import com.sytator.common.base.BaseFragment;
import com.sytator.common.base.BaseRecyclerAdapter;
import com.sytator.common.base.ItemOnClick;
import com.sytator.common.commonutils.ToastUitl;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * Shows orders with pending reminders in pages of 20, reusing the new-order layout with reminder
 * rows. Pull-to-refresh, each resume and a successful order request reload page 1. Load-more asks
 * for the page after the last one the server returned. Tapping a row sends that order's number to
 * the presenter's OrderGet, and its success triggers the reload.
 */
public class ReminderFragment extends BaseFragment<NewOrderPresenter, NewOrderModel> implements NewOrderContract.View, ItemOnClick {

    @BindView(R.id.order_rv)
    RecyclerView order_rv;
    @BindView(R.id.refresh_layout)
    TwinklingRefreshLayout refresh_layout;
    /**
     * Backing list: page-1 responses replace it, and later pages are appended to it.
     */
    private List<OrderDetailsBean> orderList;
    private BaseRecyclerAdapter<OrderDetailsBean> adapter;
    /**
     * Last page number the server reported; it starts at 1.
     */
    private int page = 1;

    @Override
    protected int getLayoutResource() {
        return R.layout.fra_new_order;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    protected void initView() {
        orderList = new ArrayList<>();
        adapter = new BaseRecyclerAdapter<>(orderList, R.layout.reminder_item, ReminderHolder.class);
        order_rv.setLayoutManager(new LinearLayoutManager(getContext()));
        order_rv.setAdapter(adapter);
        // Refresh always requests page 1; load-more requests page + 1, so after page 2 it asks for
        // 3.
        refresh_layout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(final TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                getBrowseData(1);
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                getBrowseData(page + 1);
                refresh_layout.finishLoadmore();
            }
        });
        adapter.setItemOnClick(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads the first page each time the fragment resumes.
        refresh_layout.startRefresh();
    }

    private void getBrowseData(int page) {
        Map map = new HashMap();
        // Filters by the reminder flag instead of order state; both page branches produce
        // String.valueOf(page).
        map.put("reminder", "1");
        map.put("date_type", "2");
        if (page == 1) {
            map.put("page", "1");
        } else {
            map.put("page", String.valueOf(page));
        }
        map.put("pagesize", "20");
        mPresenter.OrderRequest(map);
    }

    private void orderGet(String order_sn) {
        Map map = new HashMap();
        // Unlike the new-order tab, no print flag is set, so this request never leads to printing.
        map.put("order_sn", order_sn);
        mPresenter.OrderGet(map);
    }

    @Override
    public void showLoading(String title) {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void showErrorTip(String msg) {
        // Ends both the refresh and load-more indicators so a failed request does not leave a
        // spinner running.
        ToastUitl.showShort(msg);
        refresh_layout.finishRefreshing();
        refresh_layout.finishLoadmore();
    }

    @Override
    public void returnOrder(OrderBean orderBean) {
        // A page of "1" replaces the list and ends refresh; any other page appends and ends
        // load-more.
        if (orderBean.getPage().equals("1")) {
            // The server time is stored only while the shared interceptor has none, so whichever
            // tab's page-1 response arrives first sets it.
            if (BaseInterceptor.getInstance().getCurrentTime() == null) {
                BaseInterceptor.getInstance().setCurrentTime(orderBean.getCurrentTime());
                EventBus.getDefault().post(new CurrentTimeEvent());
            }
            orderList = orderBean.getOrderList();
            adapter.replaceAll(orderList);
            refresh_layout.finishRefreshing();
        } else {
            orderList.addAll(orderBean.getOrderList());
            adapter.replaceAll(orderList);
            refresh_layout.finishLoadmore();
        }
        // page follows the server's reply, with 1 as fallback, so a reply of "3" sets it to 3.
        page = StringUtils.convertToInt(orderBean.getPage(), 1);
    }

    @Override
    public void orderGetSuccess() {
        // Reloads page 1 after the order request succeeds.
        refresh_layout.startRefresh();
    }

    @Override
    public void showLoadingDialog() {

    }

    @Override
    public void dismissLoadingDialog() {

    }

    @Override
    public void onClickCallbaclk(int position) {
        // position indexes orderList, the list last passed to the adapter.
        orderGet(orderList.get(position).getNumber());
    }
}
