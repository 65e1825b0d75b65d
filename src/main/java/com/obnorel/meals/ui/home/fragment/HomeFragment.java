/*
 * Reports this device's push registration ID and unique device code to the server through the
 * presenter, then shows two swipeable tabs, one for pending new orders and one for pending
 * reminders. Both tab pages are built in initView and handed to a single pager adapter. The tab
 * strip mirrors the pager, so tab titles and page order come from two parallel lists.
 */
package com.obnorel.meals.ui.home.fragment;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import cn.jpush.android.api.JPushInterface;

import com.obnorel.meals.R;
import com.obnorel.meals.app.MyApplication;
import com.obnorel.meals.bean.OrderBean;
import com.obnorel.meals.ui.home.contract.HomeContract;
import com.obnorel.meals.ui.home.model.HomeModel;
import com.obnorel.meals.ui.home.presenter.HomePresenter;
import com.obnorel.meals.utils.DeviceUtils;
import com.obnorel.meals.utils.TabViewPagerAdapter;
import com.sytator.common.base.BaseFragment;
import com.sytator.common.commonutils.ToastUitl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HomeFragment extends BaseFragment<HomePresenter, HomeModel> implements HomeContract.View {

    @BindView(R.id.order_tab)
    TabLayout order_tab;
    @BindView(R.id.order_vp)
    ViewPager order_vp;
    private TabViewPagerAdapter viewPagerAdapter;

    @Override
    protected int getLayoutResource() {
        return R.layout.fra_home;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    protected void initView() {
        // The request carries the push registration ID, read through the application-wide context,
        // and the device code, read through the hosting activity.
        Map map = new HashMap();
        map.put("jpid", JPushInterface.getRegistrationID(MyApplication.mContext));
        map.put("device_code", DeviceUtils.getUniqueId(getActivity()));
        mPresenter.JpushRequest(map);

        // fragmentList and stringList are index-aligned: entry 0 is the new-order page titled
        // pending_new and entry 1 is the reminder page titled pending_reminder. Adding a tab means
        // appending to both lists at the same position.
        List<Fragment> fragmentList = new ArrayList<>();
        List<String> stringList = new ArrayList<>();
        NewOrderFragment orderFragment = new NewOrderFragment();
        ReminderFragment reminderFragment = new ReminderFragment();
        fragmentList.add(orderFragment);
        fragmentList.add(reminderFragment);
        stringList.add(getResources().getString(R.string.pending_new));
        stringList.add(getResources().getString(R.string.pending_reminder));
        // The child fragment manager is used because the pages are nested inside this fragment.
        viewPagerAdapter = new TabViewPagerAdapter(getChildFragmentManager(), fragmentList, stringList);
        order_vp.setAdapter(viewPagerAdapter);
        // This runs after setAdapter so the tab layout can build its tabs from the adapter's page
        // titles and follow swipes.
        order_tab.setupWithViewPager(order_vp);
    }

    @Override
    public void showLoading(String title) {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void showErrorTip(String msg) {
        // A failure is only reported as a short toast; the tabs are still set up.
        ToastUitl.showShort(msg);
    }

    @Override
    public void returnOrder(OrderBean orderBean) {

    }

    @Override
    public void orderGetSuccess() {

    }

    @Override
    public void bindJpushSuccess() {

    }
}
