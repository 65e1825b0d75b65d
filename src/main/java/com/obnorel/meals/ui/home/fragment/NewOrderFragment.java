/*
 * Shows new orders (state "1") in pages of 20 and reloads from the first page whenever the
 * fragment resumes or a push notification reports a confirmed order. Accepting an order arrives as
 * an OrderGetEvent on the EventBus. The handler silences the shared new-order sound and asks the
 * presenter to fetch the order. On success the fragment refreshes the list, requests a tab switch
 * and, if printing was asked for, hands the remembered order to the Bluetooth print service.
 * Bluetooth broadcasts are heard only between onStart and onStop, while the push receiver lives
 * from initView until onDestroy.
 */
package com.obnorel.meals.ui.home.fragment;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.Toast;

import butterknife.BindView;

import cn.jpush.android.api.JPushInterface;

import com.obnorel.meals.R;
import com.obnorel.meals.api.BaseInterceptor;
import com.obnorel.meals.bean.JpushBean;
import com.obnorel.meals.bean.OrderBean;
import com.obnorel.meals.bean.OrderDetailsBean;
import com.obnorel.meals.bt.BtInterface;
import com.obnorel.meals.bt.BtUtil;
import com.obnorel.meals.event.CurrentTimeEvent;
import com.obnorel.meals.event.InitControllerEvent;
import com.obnorel.meals.event.OrderGetEvent;
import com.obnorel.meals.event.SelectTabEvent;
import com.obnorel.meals.print.PrintMsgEvent;
import com.obnorel.meals.print.PrinterMsgType;
import com.obnorel.meals.printset.BtService;
import com.obnorel.meals.ui.home.contract.NewOrderContract;
import com.obnorel.meals.ui.home.holder.OrdersHolder;
import com.obnorel.meals.ui.home.model.NewOrderModel;
import com.obnorel.meals.ui.home.presenter.NewOrderPresenter;
import com.obnorel.meals.ui.main.activity.MainController;
import com.obnorel.meals.ui.main.receiver.MyReceiver;
import com.obnorel.meals.utils.GsonUtil;
import com.obnorel.meals.utils.StringUtils;
import com.obnorel.meals.view.LoadingDialog;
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
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NewOrderFragment extends BaseFragment<NewOrderPresenter, NewOrderModel> implements NewOrderContract.View, ItemOnClick, BtInterface {

    @BindView(R.id.order_rv)
    RecyclerView order_rv;
    @BindView(R.id.refresh_layout)
    TwinklingRefreshLayout refresh_layout;
    /**
     * Backing list for the adapter: a first-page response replaces it, and later pages are
     * appended to it.
     */
    private List<OrderDetailsBean> orderList;
    private BaseRecyclerAdapter<OrderDetailsBean> adapter;
    /**
     * Guards the push receiver so it is registered at most once and unregistered only if it was
     * registered.
     */
    private boolean isRegister;
    private BroadcastReceiver broadcastReceiver;

    /**
     * Order-accept events are acted on only while this is "1".
     */
    private String type = "1";
    /**
     * Last page number the server returned; load-more asks for page + 1.
     */
    private int page = 1;
    /**
     * Set by each accept request and read in orderGetSuccess to decide whether to print.
     */
    private boolean isPrint;
    /**
     * The order handed to the print service; it is only overwritten when an accept asks for
     * printing.
     */
    private OrderDetailsBean orderDetailsBean;
    private BluetoothAdapter mAdapter;

    @Override
    protected int getLayoutResource() {
        return R.layout.fra_new_order;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // This fragment's three @Subscribe handlers depend on EventBus delivery, and the flag is
        // set before the base onCreate runs.
        enableEventBus();
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        orderList = new ArrayList<>();
        adapter = new BaseRecyclerAdapter<>(orderList, R.layout.order_item, OrdersHolder.class);
        order_rv.setLayoutManager(new LinearLayoutManager(getContext()));
        order_rv.setAdapter(adapter);
        // Pull-to-refresh always requests page 1. Load-more requests the page after the last one
        // received, so after page 3 it asks for 4.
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
        registerMessageReceiver();
    }

    /**
     * Routes Bluetooth adapter and device broadcasts to the BtInterface callbacks below and
     * ignores null intents and empty actions. Only the state-change callback does any work.
     */
    protected BroadcastReceiver mBtReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent == null) {
                return;
            }
            String action = intent.getAction();
            if (TextUtils.isEmpty(action)) {
                return;
            }
            //蓝牙设备开始扫描
            if (BluetoothAdapter.ACTION_DISCOVERY_STARTED.equals(action)) {
                btStartDiscovery(intent);
                //蓝牙设备停止扫描
            } else if (BluetoothAdapter.ACTION_DISCOVERY_FINISHED.equals(action)) {
                btFinishDiscovery(intent);
                //蓝牙设备状态改变
            } else if (BluetoothAdapter.ACTION_STATE_CHANGED.equals(action)) {
                btStatusChanged(intent);
                //扫描到蓝牙设备
            } else if (BluetoothDevice.ACTION_FOUND.equals(action)) {
                btFoundDevice(intent);
                //设备绑定状态改变
            } else if (BluetoothDevice.ACTION_BOND_STATE_CHANGED.equals(action)) {
                btBondStatusChange(intent);
                //接收到配对请求
            } else if (BluetoothDevice.ACTION_PAIRING_REQUEST.equals(action)) {
                btPairingRequest(intent);
            }
        }
    };

    @Override
    public void btStartDiscovery(Intent intent) {

    }

    @Override
    public void btFinishDiscovery(Intent intent) {

    }

    @Override
    public void btStatusChanged(Intent intent) {
        // Every adapter state change sets up the print controller again for the current activity.
        MainController.init(mAdapter, getActivity());
    }

    @Override
    public void btFoundDevice(Intent intent) {

    }

    @Override
    public void btBondStatusChange(Intent intent) {

    }

    @Override
    public void btPairingRequest(Intent intent) {

    }

    // 这个方法才是真正注册BroadcastReceiver的方法
    public void registerMessageReceiver() {
        if (!isRegister) {
            broadcastReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    Bundle bundle = intent.getExtras();
                    // Only notification broadcasts are handled; message broadcasts pass the filter
                    // but are ignored here.
                    if (JPushInterface.ACTION_NOTIFICATION_RECEIVED.equals(intent.getAction())) {
                        JpushBean jpushBean = GsonUtil.getInstance().toJpushBean(bundle.getString(JPushInterface.EXTRA_EXTRA));
                        // The list refreshes only for a parsed payload whose type is not
                        // ORDER_STATUS_STOP and whose order_state is order_confirmed. startRefresh
                        // fires onRefresh, which reloads page 1.
                        if (jpushBean != null && !jpushBean.getType().equals("ORDER_STATUS_STOP") && jpushBean.getOrder_state().equals("order_confirmed")) {
                            refresh_layout.startRefresh();
                        }
                    }
                }
            };
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction(JPushInterface.ACTION_MESSAGE_RECEIVED);
            intentFilter.addAction(JPushInterface.ACTION_NOTIFICATION_RECEIVED);
            intentFilter.addCategory("com.obnorel.meals");
            // The receiver is registered on the hosting activity, so onDestroy must unregister it
            // there, guarded by isRegister.
            getActivity().registerReceiver(broadcastReceiver, intentFilter);
            isRegister = true;
        }
    }


    private void orderGetAndPrint(OrderDetailsBean order, boolean isPrint) {
        // isPrint is stored before the request so that orderGetSuccess, which runs later, can
        // decide whether to print.
        this.isPrint = isPrint;
        Map map = new HashMap();
        map.put("order_sn", order.getNumber());
        mPresenter.OrderGet(map);
        // When printing is off, orderDetailsBean keeps the order last accepted with printing.
        if (isPrint) {
            orderDetailsBean = order;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each return to the foreground reloads page 1 through the refresh listener.
        refresh_layout.startRefresh();

    }

    @Override
    public void onStart() {
        super.onStart();
        // Pairs with onStop, so Bluetooth broadcasts only arrive while the fragment is started;
        // the controller is also set up again at each start.
        BtUtil.registerBluetoothReceiver(mBtReceiver, getActivity());
        MainController.init(mAdapter, getActivity());
    }

    @Override
    public void onStop() {
        super.onStop();
        BtUtil.unregisterBluetoothReceiver(mBtReceiver, getActivity());
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        if (isRegister) {
            // Unregisters on the same activity used for registering, and resets the flag so a
            // later initView can register again.
            getActivity().unregisterReceiver(broadcastReceiver);
            isRegister = false;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(PrintMsgEvent event) {
        // Only toast-type print messages are shown; all other types are dropped.
        if (event.type == PrinterMsgType.MESSAGE_TOAST) {
            Toast.makeText(getContext(), event.msg, Toast.LENGTH_SHORT).show();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(InitControllerEvent event) {
        // Lets other components ask this fragment to set up the print controller again.
        MainController.init(mAdapter, getActivity());
    }

    private void getBrowseData(int page) {
        Map map = new HashMap();
        map.put("state", "1");
        map.put("date_type", "2");
        // Both branches produce String.valueOf(page), for example 1 gives "1" and 4 gives "4". The
        // request always carries state 1, date_type 2 and a page size of 20.
        if (page == 1) {
            map.put("page", "1");
        } else {
            map.put("page", String.valueOf(page));
        }
        map.put("pagesize", "20");
        mPresenter.OrderRequest(map);
    }

    private void orderGet(String order_sn) {
        // Row taps accept without printing because isPrint is cleared before the request.
        isPrint = false;
        Map map = new HashMap();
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
        ToastUitl.showShort(msg);
        refresh_layout.finishRefreshing();
        refresh_layout.finishLoadmore();
    }

    @Override
    public void returnOrder(OrderBean orderBean) {
        // The server's page string decides between replacing and appending: "1" replaces the list
        // and ends pull-to-refresh, while "2" appends and ends load-more.
        if (orderBean.getPage().equals("1")) {
            // The server time from a page-1 response is stored in the interceptor only while none
            // is set, and it is announced with CurrentTimeEvent. Later responses leave it
            // unchanged.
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
        // The page counter follows the server's reply, parsed with 1 as fallback, so a reply of
        // "3" makes the next load-more ask for 4.
        page = StringUtils.convertToInt(orderBean.getPage(), 1);
    }

    @Override
    public void orderGetSuccess() {
        // Reloads page 1 after a successful accept.
        refresh_layout.startRefresh();
        //接单成功后停止新订单音乐
        if (MyReceiver.mediaPlayer != null) {
            MyReceiver.mediaPlayer.stop();
            MyReceiver.mediaPlayer.release();
            MyReceiver.mediaPlayer = null;
        }
        // After an accept, tab index 1 is requested through the bus.
        EventBus.getDefault().post(new SelectTabEvent(1));
        //接单成功后打印
        if (isPrint) {
            // The print service receives the stored order as EXTRA_INVOICE under
            // ACTION_PRINT_TEST; this relies on orderGetAndPrint having saved that order.
            Intent intent = new Intent(getContext(), BtService.class);
            intent.setAction(BtService.ACTION_PRINT_TEST);
            intent.putExtra(BtService.EXTRA_INVOICE, orderDetailsBean);
            getActivity().startService(intent);
        }

    }

    @Override
    public void showLoadingDialog() {
        LoadingDialog.showLoading(getActivity(), getActivity().getString(R.string.loading));
    }

    @Override
    public void dismissLoadingDialog() {
        LoadingDialog.stopLoading();
    }

    @Override
    public void onClickCallbaclk(int position) {
        // position indexes orderList, the list the adapter was last given.
        orderGet(orderList.get(position).getNumber());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void orderGet(OrderGetEvent data) {
        //停止新订单音乐
        if (MyReceiver.mediaPlayer != null) {
            MyReceiver.mediaPlayer.stop();
            MyReceiver.mediaPlayer.release();
            MyReceiver.mediaPlayer = null;
        }
        if (type.equals("1")) {
            orderGetAndPrint(data.getOrderDetailsBean(), data.isPrint());
        }
    }
}
