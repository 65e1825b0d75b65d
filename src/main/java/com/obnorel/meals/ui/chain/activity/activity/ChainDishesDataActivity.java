/*
 * Shows per-dish sales counts for one restaurant, named by intent extras, for the first tab, the
 * second tab or a custom date range. Each tab tap goes through setTvState, which sets date_type to
 * the tab index plus one and, for the first two tabs, requests data through the presenter at once.
 * The third tab opens ChooseDateActivity. The range that screen posts as an
 * OperationSelectTimeEvent arrives in getEvent and triggers the request. Results come back in
 * getDishesDataSuccess and refill the list the adapter displays.
 */
package com.obnorel.meals.ui.chain.activity.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obnorel.meals.R;
import com.obnorel.meals.bean.DishesBean;
import com.obnorel.meals.event.OperationSelectTimeEvent;
import com.obnorel.meals.ui.chain.activity.contract.ChainDishesDataContract;
import com.obnorel.meals.ui.chain.activity.model.ChainDishesDataModel;
import com.obnorel.meals.ui.chain.activity.presenter.ChainDishesDataPresenter;
import com.obnorel.meals.view.LoadingDialog;
import com.sytator.common.base.BaseActivity;
import com.sytator.common.commonutils.LanguageUtil;
import com.sytator.common.commonutils.ToastUitl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ChainDishesDataActivity extends BaseActivity<ChainDishesDataPresenter, ChainDishesDataModel> implements ChainDishesDataContract.View {
    @BindView(R.id.top_menu_left)
    ImageView topMenuLeft;
    @BindView(R.id.left_menu_tv)
    TextView leftMenuTv;
    @BindView(R.id.tv_today)
    TextView tvToday;
    @BindView(R.id.tv_yesterday)
    TextView tvYesterday;
    @BindView(R.id.tv_costomize)
    TextView tvCostomize;
    @BindView(R.id.shop_name)
    TextView shopName;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    /**
     * Read from the intent in initView and sent with every request.
     */
    private String restaurant_id;
    /**
     * Backing list of the adapter, so it is refilled in place rather than replaced.
     */
    private List<DishesBean.Product_listEntity> productList;
    BaseQuickAdapter<DishesBean.Product_listEntity, BaseViewHolder> adapter;
    TextView[] tvs;
    /**
     * 1, 2 or 3 for the first, second or third tab, always set from the tab index plus one.
     */
    private int date_type = 1;
    /**
     * Set only from an accepted OperationSelectTimeEvent and sent only when date_type is 3.
     */
    private String time_start;
    private String time_end;

    @Override
    public int getLayoutId() {
        return R.layout.activity_chain_dishes_data;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        // Registered at startup so a range posted by ChooseDateActivity, or by any other poster of
        // this event type, reaches getEvent.
        EventBus.getDefault().register(this);
        topMenuLeft.setImageResource(R.drawable.back_log);
        leftMenuTv.setText(R.string.dishes_data);
        restaurant_id = getIntent().getStringExtra("restaurant_id");
        shopName.setText(getIntent().getStringExtra("shop_name"));
        tvs = new TextView[]{tvToday, tvYesterday, tvCostomize};
        // Selects the first tab, which also issues the first request.
        setTvState(0);
        productList = new ArrayList<>();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        setAdapter();

    }

    private void getData() {
        Map<String, String> map = new HashMap<>();
        map.put("restaurant_id", restaurant_id);
        map.put("date_type", "" + date_type);
        // A custom range needs both dates; if either is missing no request is sent, so selecting
        // the third tab alone never loads data.
        if (date_type == 3) {
            if (TextUtils.isEmpty(time_start) || TextUtils.isEmpty(time_end))
                return;
            map.put("time_start", time_start);
            map.put("time_end", time_end);
        }
        mPresenter.getDetailsRequest(map);

    }

    private void setAdapter() {
        // Each row shows the name LanguageUtil.getZhEn picks from the three language fields and
        // the count prefixed with x, so 4 shows as x4.
        adapter = new BaseQuickAdapter<DishesBean.Product_listEntity, BaseViewHolder>(R.layout.item_chain_dishes_data, productList) {
            @Override
            protected void convert(BaseViewHolder helper, DishesBean.Product_listEntity item) {
                helper.setText(R.id.tv_name, LanguageUtil.getZhEn(ChainDishesDataActivity.this, item.getName_zh_cn(), item.getName_en(), item.getName_de()));
                helper.setText(R.id.tv_count, "x" + item.getProduct_number());
            }
        };
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void showLoading(String title) {
        LoadingDialog.showLoading(this);
    }

    @Override
    public void stopLoading() {
        LoadingDialog.stopLoading();
    }

    @Override
    public void showErrorTip(String msg) {
        ToastUitl.showShort(msg);

    }

    @OnClick({R.id.top_menu_left, R.id.tv_today, R.id.tv_yesterday, R.id.tv_costomize})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.top_menu_left:
                finish();
                break;
            case R.id.tv_today:
                setTvState(0);
                break;
            case R.id.tv_yesterday:
                setTvState(1);
                break;
            case R.id.tv_costomize:
                setTvState(2);
                // The tab is selected before the date screen opens so that getEvent, which checks
                // the third tab, accepts the range once it is posted.
                startActivity(new Intent(this, ChooseDateActivity.class));
                break;
        }
    }

    private void setTvState(int index) {
        for (int i = 0; i < tvs.length; i++) {
            if (i == index) {
                tvs[index].setSelected(true);
            } else
                tvs[i].setSelected(false);
        }
        // Example: index 1 gives date_type 2 and an immediate request; index 2 gives 3 and waits
        // for dates.
        date_type = index + 1;
        if (date_type != 3)
            getData();
    }

    @Override
    public void getDishesDataSuccess(DishesBean dishesBean) {
        // Clear and addAll act on the same list the adapter holds, followed by a full refresh.
        productList.clear();
        productList.addAll(dishesBean.getProduct_list());
        adapter.notifyDataSetChanged();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getEvent(OperationSelectTimeEvent event) {
        // Any event of this type is ignored unless the third tab is selected; when accepted it
        // forces type 3 and requests with the posted start and end.
        if (tvs[2].isSelected()) {
            date_type = 3;
            time_start = event.start_time;
            time_end = event.end_time;
            getData();
        }
    }
}
