/*
 * Screen for closing the merchant for ordering. It loads a list of close reasons as soon as the
 * presenter is set up and shows them in a RecyclerView where tapping one selects it. The reason's
 * id and a date picked in a dialog are kept in fields, and confirming sends both to the presenter,
 * which finishes the screen on success. Both values must be set before the request goes out; the
 * reason is checked first.
 */
package com.obnorel.meals.ui.user.activity;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obnorel.meals.R;
import com.obnorel.meals.bean.ConfigBean;
import com.obnorel.meals.bean.ConfigItem;
import com.obnorel.meals.ui.user.contract.ClosedContract;
import com.obnorel.meals.ui.user.holder.ConfigHolder;
import com.obnorel.meals.ui.user.model.ClosedModel;
import com.obnorel.meals.ui.user.presenter.ClosedPresenter;
import com.obnorel.meals.util.ToastUtil;
import com.sytator.common.base.BaseActivity;
import com.sytator.common.base.BaseRecyclerAdapter;
import com.sytator.common.base.ItemOnClick;

import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ClosedActivity extends BaseActivity<ClosedPresenter, ClosedModel> implements ClosedContract.View, ItemOnClick {

    @BindView(R.id.top_menu_left)
    ImageView top_menu_left;
    @BindView(R.id.left_menu_tv)
    TextView left_menu_tv;
    @BindView(R.id.recycler)
    RecyclerView recycler;

    /**
     * Holds the reason list; ConfigSuccess fills it and the tap callback reads and updates it.
     */
    private BaseRecyclerAdapter<ConfigItem> adapter;
    /**
     * Id of the tapped reason; it stays null until a row is tapped and becomes the close_reason
     * value.
     */
    private String closeId;

    /**
     * The date picked on this screen; each visit starts without one.
     */
    private String time;

    @Override
    public void showLoading(String title) {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void showErrorTip(String msg) {
        ToastUtil.showToast(this, msg);
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_closed;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
        // The reason list is requested once, when the screen is set up; ConfigSuccess receives it.
        mPresenter.RequestConfig();
    }

    @Override
    public void initView() {
        top_menu_left.setImageResource(R.drawable.back_log);
        left_menu_tv.setText(R.string.stop_order);
        recycler.setLayoutManager(new LinearLayoutManager(this));
        adapter = new BaseRecyclerAdapter<>(R.layout.config_item, ConfigHolder.class);
        // Taps on a reason row come back to onClickCallbaclk through this activity.
        adapter.setItemOnClick(this);
        recycler.setAdapter(adapter);
    }

    @OnClick({R.id.top_menu_left, R.id.back, R.id.sure_bt, R.id.time_layout})
    void onClick(View v) {
        switch (v.getId()) {
            case R.id.top_menu_left:
                finish();
                break;
            case R.id.back:
                finish();
                break;
            case R.id.sure_bt:
                closeMerchant();
                break;
            case R.id.time_layout:
                // The dialog always opens on the current date, not on a date picked earlier.
                showDatePickerDialog(this, R.style.MyDatePickerDialogTheme, Calendar.getInstance());
                break;
        }
    }

    private void closeMerchant() {
        // A missing reason is reported before a missing date, so with neither set only the reason
        // prompt shows.
        if (closeId == null || closeId.isEmpty()) {
            ToastUtil.showToast(this, R.string.please_reason);
        } else if (time == null || time.isEmpty()) {
            ToastUtil.showToast(this, R.string.please_business);
        } else {
            // Keys are close_reason and close_time, filled from closeId and time.
            Map<String, String> request = new HashMap<>();
            request.put("close_reason", closeId);
            request.put("close_time", time);
            mPresenter.RequestClose(request);
        }
    }

    public void showDatePickerDialog(Activity activity, int theme, Calendar calendar) {
        DatePickerDialog.OnDateSetListener onDateSetListener = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datePicker, int year, int monthOfYear, int dayOfMonth) {
                // DatePicker months start at 0, so monthOfYear 2 with day 5 gives "year-3-5";
                // month and day are not zero-padded.
                time = year + "-" + (monthOfYear + 1) + "-" + dayOfMonth;
            }
        };
        DatePickerDialog datePickerDialog = new DatePickerDialog(activity,
                theme, onDateSetListener, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        datePickerDialog.show();
    }

    @Override
    public void ConfigSuccess(ConfigBean bean) {
        adapter.setData(bean.getList());
    }

    @Override
    public void CloseSuccess() {
        finish();
    }

    @Override
    public void onClickCallbaclk(int position) {
        // Only the tapped position ends up checked; with three rows and position 1 the flags
        // become false, true, false. A position outside the list checks no row and leaves closeId
        // unchanged.
        List<ConfigItem> list = adapter.getData();
        for (int i = 0; i < list.size(); i++) {
            if (i == position) {
                list.get(i).setCheck(true);
                closeId = list.get(i).getId();
            } else
                list.get(i).setCheck(false);
        }
        // The whole list is redrawn so the row that lost its check updates too.
        adapter.notifyDataSetChanged();
    }
}
