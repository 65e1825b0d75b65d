/*
 * Lets the user choose a start and an end date with two DatePickerDialogs, each showing its choice
 * in a label. OK sends the pair on the default EventBus as an OperationSelectTimeEvent with an
 * empty third field, then closes, but only once both dates are set. Cancel and the back icon close
 * the screen without posting anything.
 */
package com.obnorel.meals.ui.chain.activity.activity;

import android.app.DatePickerDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obnorel.meals.R;
import com.obnorel.meals.event.OperationSelectTimeEvent;
import com.sytator.common.base.BaseActivity;

import java.util.Calendar;

import org.greenrobot.eventbus.EventBus;

public class ChooseDateActivity extends BaseActivity {
    @BindView(R.id.top_menu_left)
    ImageView topMenuLeft;
    @BindView(R.id.left_menu_tv)
    TextView leftMenuTv;
    /**
     * Null until picked; OK posts only once both are non-empty.
     */
    private String start_time;
    private String end_time;
    @BindView(R.id.tv_start_date)
    TextView tvStartDate;
    @BindView(R.id.tv_end_date)
    TextView tvEndDate;

    @Override
    public int getLayoutId() {
        return R.layout.activity_choose_date;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        topMenuLeft.setImageResource(R.drawable.back_log);
        leftMenuTv.setText(R.string.title_choose_date);
    }


    @OnClick({R.id.btn_ok, R.id.btn_cancel, R.id.ll_start, R.id.ll_end, R.id.top_menu_left})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_ok:
                // With either date missing, OK does nothing and the screen stays open.
                if (!TextUtils.isEmpty(start_time) && !TextUtils.isEmpty(end_time)) {
                    // Subscribers such as ChainDishesDataActivity receive this on the default bus;
                    // the empty third field matches a custom range.
                    EventBus.getDefault().post(new OperationSelectTimeEvent(start_time, end_time, ""));
                    finish();
                }
                break;
            case R.id.btn_cancel:
                finish();
                break;
            case R.id.ll_start:
                Calendar calendar = Calendar.getInstance();
                // Opens on today's date; the zero-based month is shifted by one, so month index 11
                // and day 3 give a string ending in -12-3.
                DatePickerDialog dialog = new DatePickerDialog(this, R.style.MyDatePickerDialogTheme, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
                        start_time = year + "-" + (month + 1) + "-" + dayOfMonth;
                        tvStartDate.setText(start_time);
                    }
                }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
                dialog.show();
                break;
            case R.id.ll_end:
                // Reuses the calendar and dialog variables declared in the previous case, since
                // all cases share one switch scope; they must be assigned again here.
                calendar = Calendar.getInstance();
                dialog = new DatePickerDialog(this, R.style.MyDatePickerDialogTheme, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
                        // Only the stored string and its label change; nothing is posted until OK.
                        end_time = year + "-" + (month + 1) + "-" + dayOfMonth;
                        tvEndDate.setText(end_time);
                    }
                }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
                dialog.show();
                break;
            case R.id.top_menu_left:
                finish();
                break;
        }
    }
}
