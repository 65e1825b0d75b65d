/*
 * Shows two switches for the vibration and cycle settings and writes each change both to
 * BaseInterceptor and to the first stored UserBean row. initView sets the header, sets each
 * switch's starting state, and only then attaches the listeners, so the initial setToggleOn and
 * setToggleOff calls run before these listeners exist. The back icon closes the screen.
 */
package com.obnorel.meals.ui.user.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obnorel.meals.R;
import com.obnorel.meals.api.BaseInterceptor;
import com.obnorel.meals.bean.UserBean;
import com.obnorel.meals.greendao.UserBeanDao;
import com.obnorel.meals.utils.GreenDaoManager;
import com.obnorel.meals.view.ToggleButton;
import com.sytator.common.base.BaseActivity;

public class NotiFicationActivity extends BaseActivity {

    @BindView(R.id.vibration_bt)
    ToggleButton vibration_bt;
    @BindView(R.id.cycle_bt)
    ToggleButton cycle_bt;
    @BindView(R.id.top_menu_left)
    ImageView top_menu_left ;

    @BindView(R.id.left_menu_tv)
    TextView left_menu_tv ;

    @Override
    public int getLayoutId() {
        return R.layout.act_notification;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        top_menu_left.setImageResource(R.drawable.back_log);
        left_menu_tv.setText(R.string.order_reminder);
        // cycle_bt and vibration_bt start from BaseInterceptor's current flags, so the switches
        // show the stored settings.
        if(BaseInterceptor.getInstance().isCycle())
        cycle_bt.setToggleOn();
        else
            cycle_bt.setToggleOff();
        if(BaseInterceptor.getInstance().isVibration())
        vibration_bt.setToggleOn();
        else
            vibration_bt.setToggleOff();
        vibration_bt.setOnToggleChanged(new ToggleButton.OnToggleChanged() {
            @Override
            public void onToggle(ToggleButton toggleButton, boolean on) {
                // The guard skips the database when the reported state already equals the current
                // flag.
                if(on!=BaseInterceptor.getInstance().isVibration()){
                    UserBeanDao mBeanDao = GreenDaoManager.getInstance().getNewSession().getUserBeanDao();
                    // limit(1).unique() reads at most one row. With no stored user nothing is
                    // written, not even BaseInterceptor's flag, so the switch can then show a
                    // state that the flag does not hold.
                    UserBean userBean = mBeanDao.queryBuilder().limit(1).unique();
                    if (userBean != null) {
                        // The flag changes only together with the row, so the in-memory value and
                        // the stored value move in step.
                        BaseInterceptor.getInstance().setVibration(on);
                        userBean.setIsVibration(on);
                        mBeanDao.updateInTx(userBean);
                    }
                }

            }
        });
        // Same flow as the vibration listener, but for the cycle flag, and the row is saved with
        // insertOrReplace instead of updateInTx.
        cycle_bt.setOnToggleChanged(new ToggleButton.OnToggleChanged() {
            @Override
            public void onToggle(ToggleButton toggleButton, boolean on) {
                if(on!=BaseInterceptor.getInstance().isCycle()){
                    UserBeanDao mBeanDao = GreenDaoManager.getInstance().getNewSession().getUserBeanDao();
                    UserBean userBean = mBeanDao.queryBuilder().limit(1).unique();
                    if (userBean != null) {
                        BaseInterceptor.getInstance().setCycle(on);
                        userBean.setIsCycle(on);
                        mBeanDao.insertOrReplace(userBean);
                    }
                }

            }
        });
    }

    @OnClick({R.id.top_menu_left})
    void onClickBt(View view){
        // Only top_menu_left is wired to this method, so the switch has a single case, which
        // closes the screen.
        switch (view.getId()){
            case R.id.top_menu_left:
                finish();
                break;
        }
    }


}
