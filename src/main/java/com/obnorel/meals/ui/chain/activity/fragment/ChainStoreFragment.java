/*
 * Lists per-store totals for a chain (order count, food, packing and store totals) and reloads
 * them for one of three date-range tabs. Tapping a tab runs setTvState, which selects that
 * TextView, sets date_type to its index plus one and, for the first two tabs, calls getData to
 * send the request through the presenter. The third tab opens ChooseDateActivity and loads only
 * when getEvent receives an OperationSelectTimeEvent. Results come back in getStoreListSuccess,
 * which refills storeList in place for the adapter, and tapping a row opens
 * ChainDishesDataActivity with that store's id and localized name.
 */
package com.obnorel.meals.ui.chain.activity.fragment;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obnorel.meals.R;
import com.obnorel.meals.bean.ChainStoreListBean;
import com.obnorel.meals.event.OperationSelectTimeEvent;
import com.obnorel.meals.ui.chain.activity.activity.ChainDishesDataActivity;
import com.obnorel.meals.ui.chain.activity.activity.ChooseDateActivity;
import com.obnorel.meals.ui.chain.activity.contract.ChainStoreContract;
import com.obnorel.meals.ui.chain.activity.model.ChainStoreModel;
import com.obnorel.meals.ui.chain.activity.presenter.ChainStorePresenter;
import com.obnorel.meals.view.LoadingDialog;
import com.sytator.common.base.BaseFragment;
import com.sytator.common.commonutils.LanguageUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ChainStoreFragment extends BaseFragment<ChainStorePresenter, ChainStoreModel> implements ChainStoreContract.View {
    @BindView(R.id.tv_today)
    TextView tvToday;
    @BindView(R.id.tv_yesterday)
    TextView tvYesterday;
    @BindView(R.id.tv_costomize)
    TextView tvCostomize;
    /**
     * Tab index i maps to date_type i + 1, so this order decides what is requested: index 2 is the
     * custom range, date_type 3.
     */
    TextView[] tvs;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    /**
     * Custom range bounds, set only by getEvent and kept across tab switches; getData sends
     * nothing for date_type 3 while either is empty.
     */
    private String time_start;
    private String time_end;
    BaseQuickAdapter<ChainStoreListBean.ListEntity, BaseViewHolder> adapter;
    /**
     * The adapter is built over this very list, so it must be changed in place, never reassigned,
     * and the click listener can index it by adapter position.
     */
    private List<ChainStoreListBean.ListEntity> storeList = new ArrayList<>();
    private int date_type = 1;

    @Override
    protected int getLayoutResource() {
        return R.layout.fra_chain;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    protected void initView() {
        EventBus.getDefault().register(this);
        tvs = new TextView[]{
                tvToday, tvYesterday, tvCostomize
        };
        // Selects the first tab and sends the first request with date_type 1, so tvs must already
        // be built just above.
        setTvState(0);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        setAdapter();
    }

    private void setAdapter() {
        adapter = new BaseQuickAdapter<ChainStoreListBean.ListEntity, BaseViewHolder>(R.layout.item_chain_store, storeList) {
            @Override
            protected void convert(BaseViewHolder helper, ChainStoreListBean.ListEntity item) {
                helper.setText(R.id.tv_order_num,item.getOrder_total());
                helper.setText(R.id.shop_name, LanguageUtil.getZhEn(getActivity(),item.getRestaurant_info().getName_zh_cn(),item.getRestaurant_info().getName_en(),item.getRestaurant_info().getName_de()));
                helper.setText(R.id.tv_food_fee, item.getProduct_total());
                helper.setText(R.id.tv_box_fee, item.getPacking_total());
                helper.setText(R.id.tv_total_price, item.getStore_total());
            }
        };
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(getActivity(), ChainDishesDataActivity.class);
                intent.putExtra("restaurant_id", storeList.get(position).getRestaurant_id());
                intent.putExtra("shop_name",LanguageUtil.getZhEn(getActivity(),storeList.get(position).getRestaurant_info().getName_zh_cn(),storeList.get(position).getRestaurant_info().getName_en(),storeList.get(position).getRestaurant_info().getName_de()));
                startActivity(intent);
            }
        });
        recyclerView.setAdapter(adapter);
    }

    private void getData() {
        Map<String, String> map = new HashMap<>();
        map.put("date_type", date_type + "");
        // Only the custom range carries bounds: date_type 3 with time_end still empty returns
        // here, leaving the previous list on screen, while date_type 1 or 2 sends just the type.
        if (date_type == 3) {
            if (TextUtils.isEmpty(time_start) || TextUtils.isEmpty(time_end)) {
                return;
            }
            map.put("time_start", time_start);
            map.put("time_end", time_end);
        }
        mPresenter.getDetailsRequest(map);

    }

    @Override
    public void getStoreListSuccess(ChainStoreListBean storeListBean) {
        // Replacing the contents in place keeps the adapter's list reference, after which
        // notifyDataSetChanged redraws every row.
        storeList.clear();
        storeList.addAll(storeListBean.getList());
        adapter.notifyDataSetChanged();

    }

    @Override
    public void showLoading(String title) {
        LoadingDialog.showLoading(getActivity());
    }

    @Override
    public void stopLoading() {
        LoadingDialog.stopLoading();
    }

    @Override
    public void showErrorTip(String msg) {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // initView registers again when the view is created anew.
        EventBus.getDefault().unregister(this);
    }

    @OnClick({R.id.tv_today, R.id.tv_yesterday, R.id.tv_costomize})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_today:
                setTvState(0);
                break;
            case R.id.tv_yesterday:
                setTvState(1);
                break;
            case R.id.tv_costomize:
                setTvState(2);
                startActivity(new Intent(getActivity(), ChooseDateActivity.class));
                break;
        }
    }

    private void setTvState(int index) {
        for (int i = 0; i < tvs.length; i++) {
            if (i == index) {
                tvs[index].setSelected(true);
            } else {
                tvs[i].setSelected(false);
            }
        }
        date_type = index + 1;
        // the custom range is loaded once a time span arrives via getEvent
        if (date_type != 3) {
            getData();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getEvent(OperationSelectTimeEvent event) {
        // The range is used only while the custom tab is selected, so if the user moved to another
        // tab first the event is dropped; ThreadMode.MAIN delivers it on the main thread, where
        // the request and view updates start.
        if (tvs[2].isSelected()) {
            date_type = 3;
            time_start = event.start_time;
            time_end = event.end_time;
            getData();
        }


    }

}
