/*
 * Shows one tab of paged orders in a RecyclerView under a pull-to-refresh layout. A refresh or
 * load-more gesture builds a filter map from the tab's type argument, the shared date in
 * OrderFragment.time and the page number, and sends it through the presenter's OrderRequest. The
 * reply arrives in returnOrder, which replaces or extends the list and stops the spinner, while
 * errors arrive in showErrorTip, which also stops it. Each resume starts a refresh, so page 1 is
 * requested again whenever the fragment resumes.
 */
package com.obnorel.meals.ui.order.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.obnorel.meals.R;
import com.obnorel.meals.bean.OrderBean;
import com.obnorel.meals.bean.OrderDetailsBean;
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

public class OnGoingFragment extends BaseFragment<NewOrderPresenter, NewOrderModel> implements NewOrderContract.View , ItemOnClick {
      @BindView(R.id.refresh_layout)
      TwinklingRefreshLayout refresh_layout;
      @BindView(R.id.order_rv)
      RecyclerView order_rv;
      private BaseRecyclerAdapter<OrderDetailsBean> adapter;
      private List<OrderDetailsBean> orderList;
      /**
       * Server time from the last reply; getBrowseData compares its characters 5 to 9 with the
       * picked date.
       */
      private String defultTime;
      /**
       * Last page the server reported; load-more asks for page + 1, so after page 2 arrives the
       * next request is page 3.
       */
      private int page = 1;
      private String type;
      @Override
      protected int getLayoutResource() {
            return R.layout.fra_new_order;
      }

      @Override
      public void initPresenter() {
        mPresenter.setVM(this,mModel);
      }
      @Override
      protected void initView() {
            // Needs the "type" argument from the creator; a missing bundle fails here and a
            // missing key fails at type.equals in getBrowseData.
            type = getArguments().getString("type");
            orderList = new ArrayList<>();
            adapter = new BaseRecyclerAdapter<>(orderList, R.layout.reminder_item, ReminderHolder.class);
            order_rv.setLayoutManager(new LinearLayoutManager(getContext()));
            order_rv.setAdapter(adapter);

            refresh_layout.setOnRefreshListener(new RefreshListenerAdapter() {
                  @Override
                  public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                        super.onRefresh(refreshLayout);
                        // Pull-to-refresh always restarts from page 1.
                        getBrowseData(1);
                  }
                  @Override
                  public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                        super.onLoadMore(refreshLayout);
                        getBrowseData(page + 1);
                  }
                  });
            adapter.setItemOnClick(this);
      }

      @Override
      public void onResume() {
          super.onResume();
          refresh_layout.startRefresh();
      }

      /**
       * Called from OrderFragment; the null check skips a fragment whose views are not bound.
       */
      public void refresh(){
          if (refresh_layout != null) {
              refresh_layout.startRefresh();
          }
      }

      /** 获取浏览数据*/
      private void getBrowseData(int page) {
            Map<String, String> map = new HashMap<>();
            // Type 2 filters on reserved orders; types 1, 3 and 4 filter on state 2, 3 and 4.
            if (type.equals("2")) {
                  map.put("reserved", "1");
            }else if (type.equals("1")){
                  map.put("state", "2");
            }else if (type.equals("3")){
                  map.put("state", "3");
            }else if (type.equals("4")){
                  map.put("state","4");
            }
            map.put("date_type", "2");
          // Type 2 sends no date range. Other types send the picked day as a full-day range only
          // when both times are known and differ; otherwise both bounds are empty strings.
          if (!type.equals("2")) {
              if (defultTime !=null && OrderFragment.time != null && !defultTime.substring(5,10).equals(OrderFragment.time)) {
                  map.put("start_date", OrderFragment.time+" 00:00:00");
                  map.put("end_date", OrderFragment.time+" 23:59:59");
              }else{
                  map.put("start_date", "");
                  map.put("end_date", "");
              }
          }
            if (page == 1) {
                  map.put("page", "1");
            } else {
                  map.put("page", String.valueOf(page));
            }
            map.put("pagesize", "20");
            mPresenter.OrderRequest(map);
      }



      @Override
      public void showLoading(String title) {

      }

      @Override
      public void stopLoading() {

      }

      @Override
      public void showErrorTip(String msg) {
            // Ends both refresh and load-more because either gesture may have started the failed
            // request.
            ToastUitl.showShort(msg);
            refresh_layout.finishRefreshing();
            refresh_layout.finishLoadmore();
      }

      @Override
      public void showLoadingDialog() {

      }

      @Override
      public void dismissLoadingDialog() {

      }

      @Override
      public void returnOrder(OrderBean orderBean) {
            defultTime = orderBean.getCurrentTime();
            if (orderBean.getPage().equals("1")) {
                  // A page-1 reply replaces the list object itself, so later pages are appended to
                  // the list that came from the server.
                  orderList = orderBean.getOrderList();
                  adapter.replaceAll(orderList);
                  refresh_layout.finishRefreshing();
            }else{
                  orderList.addAll(orderBean.getOrderList());
                  adapter.replaceAll(orderList);
                  refresh_layout.finishLoadmore();
            }
            // Page is taken from the reply via StringUtils.convertToInt with 1 as its second
            // argument, not from the number that was requested.
            page= StringUtils.convertToInt(orderBean.getPage(), 1);
      }

      @Override
      public void orderGetSuccess() {

      }


      @Override
      public void onClickCallbaclk(int position) {

      }

}
