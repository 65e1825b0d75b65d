/*
 * Hosts the order tabs: three OnGoingFragment pages in a ViewPager with a TabLayout, plus a date
 * label that opens a date picker. The picked day goes into the static time field, which each page
 * reads when it builds its request, and then the visible page is refreshed. The class also listens
 * on the event bus, where a SelectTabEvent refreshes the first page and switches to it. vpPosition
 * tracks the selected page so the picker refreshes the right one.
 */
package com.obnorel.meals.ui.order.fragment;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obnorel.meals.R;
import com.obnorel.meals.event.CurrentTimeEvent;
import com.obnorel.meals.event.SelectTabEvent;
import com.obnorel.meals.ui.order.contract.OrderContract;
import com.obnorel.meals.ui.order.model.OrderModel;
import com.obnorel.meals.ui.order.presenter.OrderPresenter;
import com.obnorel.meals.utils.TabViewPagerAdapter;
import com.sytator.common.base.BaseFragment;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OrderFragment extends BaseFragment<OrderPresenter, OrderModel> implements OrderContract.View {

      @BindView(R.id.order_tab)
      TabLayout order_tab;
      @BindView(R.id.order_vp)
      ViewPager order_vp;
      @BindView(R.id.order_time)
      TextView order_time;
      private TabViewPagerAdapter viewPagerAdapter;
      /**
       * Index of the selected ViewPager page, kept by onPageSelected; 0 until the user switches.
       */
      private int vpPosition = 0;
      /**
       * Shared with OnGoingFragment.getBrowseData as year-month-day without zero padding; null
       * until a date is picked.
       */
      public static String time;

      @Override
      protected int getLayoutResource() {
            return R.layout.fra_order;
      }

      @Override
      public void initPresenter() {

      }

      @Override
      public void onCreate(@Nullable Bundle savedInstanceState) {
            // Enabled before super.onCreate; the @Subscribe methods below depend on it.
            enableEventBus();
            super.onCreate(savedInstanceState);
      }

      @Override
      protected void initView() {

            List<Fragment> fragmentList = new ArrayList<>();
            List<String> stringList = new ArrayList<>();

            // i = 0 gets type "1", i = 1 gets "3" and i = 2 gets "4", matching the three titles
            // added below in the same order.
            for (int i = 0; i < 3; i++) {
                  OnGoingFragment orderFragment = new OnGoingFragment();
                  Bundle bundle = new Bundle();
                  if (i > 0 ) {
                        bundle.putString("type", String.valueOf(i + 2));
                  } else{
                        bundle.putString("type", String.valueOf(i + 1));
                  }
                  orderFragment.setArguments(bundle);
                  fragmentList.add(orderFragment);
            }

            stringList.add(getResources().getString(R.string.waiting_to_send));
            stringList.add(getResources().getString(R.string.order_sending));
            stringList.add(getResources().getString(R.string.order_completed));

            // Uses the child fragment manager because the pages are nested inside this fragment.
            viewPagerAdapter = new TabViewPagerAdapter(getChildFragmentManager(), fragmentList, stringList);

            order_vp.setAdapter(viewPagerAdapter);
            order_vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                  @Override
                  public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                  }

                  @Override
                  public void onPageSelected(int position) {
                        vpPosition = position;
                  }

                  @Override
                  public void onPageScrollStateChanged(int state) {

                  }
            });
            // Builds the tabs from the adapter's titles, which onSelectTab's getTabAt(0) relies
            // on.
            order_tab.setupWithViewPager(order_vp);
      }

      @Subscribe(threadMode= ThreadMode.MAIN)
      public void onCurrentTime(CurrentTimeEvent data) {
      }

      @Override
      public void onResume() {
            super.onResume();
      }

      /**
       * 切换到待处理tab
       */
      @Subscribe(threadMode= ThreadMode.MAIN)
      public void onSelectTab(SelectTabEvent data) {
            // The cast holds because the adapter was given only OnGoingFragment pages; refresh
            // makes the first tab request page 1.
            OnGoingFragment item = (OnGoingFragment) viewPagerAdapter.getItem(0);
            item.refresh();
            order_tab.getTabAt(0).select();
      }

      @Override
      public void showLoading(String title) {

      }

      @Override
      public void stopLoading() {

      }

      @Override
      public void showErrorTip(String msg) {

      }


      @OnClick({R.id.order_time})
      void onClickBt(View view) {
            switch (view.getId()) {
                  case R.id.order_time:
                        // Opens the picker at today's date with the custom dialog theme.
                        showDatePickerDialog(getActivity(), R.style.MyDatePickerDialogTheme,Calendar.getInstance());
                        break;
                  default:
                        break;
            }
      }

      /**
      * 设置日期
      */
      public void showDatePickerDialog(Activity activity, int themeResId, Calendar calendar) {
            // 直接创建一个DatePickerDialog对话框实例，并将它显示出来
            new DatePickerDialog(activity, themeResId,
                    // 绑定监听器
                    new DatePickerDialog.OnDateSetListener(){
                          @Override
                          public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                                // monthOfYear is zero-based, so a picker month of 2 with day 9
                                // shows as 3-9 and time ends in -3-9.
                                order_time.setText((monthOfYear + 1) + "-" + dayOfMonth);
                                time = year + "-" + (monthOfYear + 1) + "-" + (dayOfMonth);
                                // Only the visible page refreshes now; the other pages use the new
                                // time on their next refresh.
                                OnGoingFragment item = (OnGoingFragment) viewPagerAdapter.getItem(vpPosition);
                                item.refresh();
                          }
                    }
                    // 设置初始日期
                    , calendar.get(Calendar.YEAR)
                    , calendar.get(Calendar.MONTH)
                    , calendar.get(Calendar.DAY_OF_MONTH)).show();
      }
}
