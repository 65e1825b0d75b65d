/*
 * Shows one order's details, which arrive as a serializable bean in the launching intent. It fills
 * the header texts and the product list, and on a tap of the print area it starts BtService with
 * that order. A Bluetooth broadcast receiver is registered only between onStart and onStop; it
 * passes each known Bluetooth action to a handler method, and only the state-change handler does
 * anything, which is to re-run MainController.init. Print messages come back through EventBus and
 * are shown as toasts. The bean read in initView is the one state shared by setData and the print
 * click.
 */
package com.obnorel.meals.ui.order.activity;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.obnorel.meals.R;
import com.obnorel.meals.bean.OrderDetailsBean;
import com.obnorel.meals.bean.ProductBean;
import com.obnorel.meals.bt.BtInterface;
import com.obnorel.meals.bt.BtUtil;
import com.obnorel.meals.print.PrintMsgEvent;
import com.obnorel.meals.print.PrinterMsgType;
import com.obnorel.meals.printset.BtService;
import com.obnorel.meals.ui.main.activity.MainController;
import com.obnorel.meals.ui.order.contract.OrderDetailsContract;
import com.obnorel.meals.ui.order.holder.OrderDetailsHolder;
import com.obnorel.meals.ui.order.model.OrderDetailsModel;
import com.obnorel.meals.ui.order.presenter.OrderDetailsPresenter;
import com.obnorel.meals.utils.BigDecimalUtils;
import com.obnorel.meals.utils.StringUtils;
import com.sytator.common.base.BaseActivity;
import com.sytator.common.base.BaseRecyclerAdapter;
import com.sytator.common.commonutils.ToastUitl;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OrderDetailsActivity extends BaseActivity<OrderDetailsPresenter, OrderDetailsModel> implements OrderDetailsContract.View, BtInterface {
    @BindView(R.id.top_menu_left)
    ImageView top_menu_left;
    @BindView(R.id.left_menu_tv)
    TextView left_menu_tv;
    @BindView(R.id.align_right_img)
    ImageView align_right_img;
    @BindView(R.id.order_status)
    TextView order_status; //订单状态
    @BindView(R.id.order_number)
    TextView order_number; //订单号
    @BindView(R.id.order_time)
    TextView order_time; //下单时间
    @BindView(R.id.delivery_time)
    TextView delivery_time; //送达时间
    @BindView(R.id.order_notes)
    TextView order_notes; //平台备注
    @BindView(R.id.customer_note)
    TextView customer_note; //客户备注
    @BindView(R.id.fapiao)
    TextView fapiao; //发票
    @BindView(R.id.dish_total)
    TextView dish_total; //菜品小计
    @BindView(R.id.packing_fee)
    TextView packing_fee; //打包费
    @BindView(R.id.order_total)
    TextView order_total; //订单总计
    @BindView(R.id.order_receivable)
    TextView order_receivable; //应收总计
    @BindView(R.id.product_rv)
    RecyclerView product_rv;
    private BaseRecyclerAdapter<ProductBean> adapter;
    private String orderNumber;

    private OrderDetailsBean orderDetailsBean;
    @Override
    public int getLayoutId() {
        return R.layout.act_order_details;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate; the PrintMsgEvent subscriber further down relies on EventBus
        // being enabled for this activity.
        enableEventBus();
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView() {
        top_menu_left.setImageResource(R.drawable.back_log);
        left_menu_tv.setText(R.string.order_details);
        align_right_img.setImageResource(R.drawable.printer_log);
        // If the intent has no "bundle" extra, getBundleExtra returns null and this line throws
        // NullPointerException. If the bundle lacks "orderDetails", the bean is null and setData
        // leaves every view as laid out.
        orderDetailsBean = (OrderDetailsBean) getIntent().getBundleExtra("bundle").getSerializable("orderDetails");
        adapter = new BaseRecyclerAdapter<>(R.layout.product_item, OrderDetailsHolder.class);
        product_rv.setLayoutManager(new LinearLayoutManager(this));
        product_rv.setAdapter(adapter);

        // Must come after the adapter is built, because setData hands the product list to it.
        setData(orderDetailsBean);
    }

    @OnClick({R.id.align_right_layout, R.id.top_menu_left})
    void onClickBt(View view) {
        switch (view.getId()) {
            case R.id.align_right_layout://打印
                // The order goes to BtService as EXTRA_INVOICE with the print-test action; any
                // result reaches this screen later as a PrintMsgEvent, not as a return value.
                Intent intent = new Intent(this, BtService.class);
                intent.setAction(BtService.ACTION_PRINT_TEST);
                intent.putExtra(BtService.EXTRA_INVOICE, orderDetailsBean);
                startService(intent);

                break;
            case R.id.top_menu_left:
                finish();
                break;
        }
    }

    /**
     * Ignores null intents and empty actions; any action not matched below falls through with no
     * effect.
     */
    protected BroadcastReceiver mBtReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null) {
                String action = intent.getAction();

                if (!TextUtils.isEmpty(action)) {
                    if (BluetoothAdapter.ACTION_DISCOVERY_STARTED.equals(action)) {
                        btStartDiscovery(intent);
                    } else if (BluetoothAdapter.ACTION_DISCOVERY_FINISHED.equals(action)) {
                        btFinishDiscovery(intent);
                    } else if (BluetoothAdapter.ACTION_STATE_CHANGED.equals(action)) {
                        btStatusChanged(intent);
                    } else if (BluetoothDevice.ACTION_FOUND.equals(action)) {
                        btFoundDevice(intent);
                    } else if (BluetoothDevice.ACTION_BOND_STATE_CHANGED.equals(action)) {
                        btBondStatusChange(intent);
                    } else if (BluetoothDevice.ACTION_PAIRING_REQUEST.equals(action)) {
                        btPairingRequest(intent);
                    }
                }
            }
        }
    };

    @Override
    protected void onStart() {
        super.onStart();
        // Paired with the unregister in onStop, so Bluetooth broadcasts reach this screen only
        // while it is started; MainController.init is then re-run on every start.
        BtUtil.registerBluetoothReceiver(mBtReceiver, this);
        MainController.init(mAdapter, this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        BtUtil.unregisterBluetoothReceiver(mBtReceiver, this);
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

    @Override
    public void returnDetails(OrderDetailsBean orderDetailsBean) {

    }

    //蓝牙相关
    private BluetoothAdapter mAdapter;

    @Override
    public void btStartDiscovery(Intent intent) {

    }

    @Override
    public void btFinishDiscovery(Intent intent) {

    }

    @Override
    public void btStatusChanged(Intent intent) {
        // The one Bluetooth callback that acts: any change in adapter state repeats the same init
        // as onStart.
        MainController.init(mAdapter, this);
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

    /**
     * Request code checked in onActivityResult to recognise the reply to a request to turn
     * Bluetooth on.
     */
    static final int OPEN_BLUETOOTH_REQUEST = 100;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // RESULT_OK re-runs the controller init, while RESULT_CANCELED shows a refusal toast and
        // closes the screen. Other request codes or results are ignored.
        if (requestCode == OPEN_BLUETOOTH_REQUEST && resultCode == Activity.RESULT_OK) {
            MainController.init(mAdapter, this);
        } else if (requestCode == OPEN_BLUETOOTH_REQUEST && resultCode == Activity.RESULT_CANCELED) {
            ToastUitl.showShort(R.string.refuse_open_bluetooth);
            finish();
        }
    }

    /**
     * Delivered on the main thread, as Toast requires; only MESSAGE_TOAST events are handled and
     * any other type is dropped.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(PrintMsgEvent event) {
        switch (event.type) {
            case PrinterMsgType.MESSAGE_TOAST:
                Toast.makeText(this, event.msg, Toast.LENGTH_SHORT).show();
                break;
        }
    }

    private void setData(OrderDetailsBean orderDetailsBean) {
        // A null bean leaves the views untouched.
        if (orderDetailsBean != null) {
            adapter.setData(orderDetailsBean.getOrderProduct());
            String[] statusArray = StringUtils.getResStringAyyay(R.array.order_status_array);
            // The status string becomes an index into order_status_array, with 0 passed as the
            // fallback; for example "2" selects the third entry. An index past the end of the
            // array throws ArrayIndexOutOfBoundsException.
            order_status.setText(statusArray[StringUtils.convertToInt(orderDetailsBean.getOrder_status(), 0)]);
            order_number.setText(orderDetailsBean.getNumber());
            order_time.setText(orderDetailsBean.getCreated_at());
            // An empty reservation time means the order has no set delivery time, so the ASAP text
            // is shown instead.
            if(orderDetailsBean.getReserved_at().isEmpty()){
                delivery_time.setText(R.string.asap_time);
            }else{
                delivery_time.setText(orderDetailsBean.getReserved_at());
            }

            order_notes.setText(orderDetailsBean.getBackend_special_instructions());
            customer_note.setText(orderDetailsBean.getSpecial_instructions());
            // Title and tax number are joined with no separator, so "Title" and "T123" show as
            // "TitleT123".
            fapiao.setText(orderDetailsBean.getInvoice_title() + orderDetailsBean.getInvoice_taxno());
            dish_total.setText(orderDetailsBean.getLine_items_total());
            packing_fee.setText(orderDetailsBean.getPacking_fee());

            // The order total is worked out here as dish subtotal plus packing fee, with 2 passed
            // to BigDecimalUtils.add, for example "30.5" plus "2". The receivable below is taken
            // as-is from restaurant_total.
            order_total.setText(BigDecimalUtils.add(orderDetailsBean.getLine_items_total(), orderDetailsBean.getPacking_fee(), 2));
            order_receivable.setText(orderDetailsBean.getRestaurant_total());
        }
    }

}
