/*
 * Collects the current password and the new one twice, checks that none is empty, and passes them
 * to the presenter as a map. The presenter answers through showErrorTip or reSetSuccess. On
 * success the saved login is dropped, both the token in BaseInterceptor and every stored UserBean
 * row, and the login screen opens. initPresenter must hand the presenter this view and the model
 * before reset can use it.
 */
package com.obnorel.meals.ui.user.activity;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obnorel.meals.R;
import com.obnorel.meals.api.BaseInterceptor;
import com.obnorel.meals.ui.main.activity.LoginActivity;
import com.obnorel.meals.ui.user.contract.ResetContract;
import com.obnorel.meals.ui.user.model.ResetModel;
import com.obnorel.meals.ui.user.presenter.ResetPresenter;
import com.obnorel.meals.utils.GreenDaoManager;
import com.sytator.common.base.BaseActivity;
import com.sytator.common.commonutils.ToastUitl;

import java.util.HashMap;
import java.util.Map;

public class ResetPasswordActivity extends BaseActivity<ResetPresenter, ResetModel> implements ResetContract.View
{
    @BindView(R.id.left_belwo_title)
    TextView left_belwo_title;
    @BindView(R.id.left_menu_title)
    TextView left_menu_title;
    @BindView(R.id.new_password_et)
    EditText new_password_et ;
    @BindView(R.id.new_password_agin_et)
    EditText new_password_agin_et;
    @BindView(R.id.old_et)
    EditText old_et ;

    @BindView(R.id.align_right_img)
    ImageView align_right_img ;
    @Override
    public int getLayoutId() {
        return R.layout.act_reset_password;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this,mModel);
    }

    @Override
    public void initView() {
        left_menu_title.setText(R.string.password_reset);
        left_belwo_title.setVisibility(View.GONE);
        align_right_img.setImageResource(R.drawable.close_log);
    }

    /**
     * The reset button and the close area share this handler, which branches on the clicked view's
     * id.
     */
    @OnClick({R.id.reset_bt,R.id.align_right_layout})
    void onClickBt(View view){
        switch (view.getId()){
            case R.id.reset_bt:
                reset();
                break;
            case R.id.align_right_layout:
                finish();
                break;
        }
    }


    private void reset(){
        // The checks stop at the first empty field and show one toast. For example, an empty
        // current password shows placeholder_current_password even when the other two fields are
        // also empty.
        if(old_et.getText()==null||old_et.getText().toString().isEmpty()){
            ToastUitl.showShort(R.string.placeholder_current_password);
        }else if(new_password_et.getText()==null||new_password_et.getText().toString().isEmpty()){
            ToastUitl.showShort(R.string.placeholder_new_password);
        }else if(new_password_agin_et.getText()==null||new_password_agin_et.getText().toString().isEmpty()){
            ToastUitl.showShort(R.string.placeholder_new_password_again);
        }else{
            // The three values are put into the map exactly as entered, with no trimming.
            Map<String,String> map = new HashMap<>();
            map.put("old_pwd",old_et.getText().toString());
            map.put("new_pwd",new_password_et.getText().toString());
            map.put("confirm_pwd",new_password_agin_et.getText().toString());
            mPresenter.RequestReSet(map);
        }
    }

    /**
     * No progress indicator is shown while the request runs; both loading callbacks are empty.
     */
    @Override
    public void showLoading(String title) {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void showErrorTip(String msg) {
        ToastUitl.showShort(msg);
    }

    @Override
    public void reSetSuccess() {
        ToastUitl.showShort(R.string.relogin);
        // The token is cleared and the user rows are deleted before LoginActivity starts, so none
        // of the old credentials remain when the login screen opens.
        BaseInterceptor.getInstance().clearToken();
        GreenDaoManager.getInstance().getNewSession().getUserBeanDao().deleteAll();
        Intent intent = new Intent(this, LoginActivity.class);
        intent.putExtra("exit",0);
        startActivity(intent);
        // Finishing removes this screen, so pressing back from the login screen does not return to
        // the form.
        finish();
    }

    @Override
    public void LogOut() {
    }
}
