/*
 * Edits a merchant's details. The form is filled from the Merchant passed in the "merchant_info"
 * intent extra, and the right-hand action sends every field to the presenter as strings. The
 * presenter answers through showErrorTip, which shows a toast, or through Success, which closes
 * the screen. initPresenter wires the presenter to this view and model before update can use it.
 */
package com.obnorel.meals.ui.user.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obnorel.meals.R;
import com.obnorel.meals.bean.Merchant;
import com.obnorel.meals.ui.user.contract.UpdateInfoContract;
import com.obnorel.meals.ui.user.model.UpdateInfoModel;
import com.obnorel.meals.ui.user.presenter.UpdateInfoPresenter;
import com.obnorel.meals.util.ToastUtil;
import com.sytator.common.base.BaseActivity;

import java.util.HashMap;
import java.util.Map;

public class UpdateInfoActivity extends BaseActivity<UpdateInfoPresenter, UpdateInfoModel> implements UpdateInfoContract.View {
    @BindView(R.id.top_menu_left)
    ImageView top_menu_left ;
    @BindView(R.id.align_right_tv)
    TextView align_right_tv ;
    @BindView(R.id.name_edit)
    EditText name_edit ;
    @BindView(R.id.name_en_edit)
    EditText name_en_edit ;
    @BindView(R.id.branch_edit)
    EditText branch_edit ;
    @BindView(R.id.branch_en_edit)
    EditText branch_en_edit ;
    @BindView(R.id.address_edit)
    EditText address_edit ;
    @BindView(R.id.address_en_edit)
    EditText address_en_edit ;
    @BindView(R.id.description_edit)
    EditText description_edit ;
    @BindView(R.id.description_en_edit)
    EditText description_en_edit ;
    @BindView(R.id.phone_edit)
    EditText phone_edit ;

    /**
     * Read once in initView; it is null when the extra is missing, which leaves the form empty.
     */
    private Merchant merchant ;
    @Override
    public int getLayoutId() {
        return R.layout.act_update_info;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this,mModel);
    }

    @Override
    public void initView() {
        // getSerializableExtra returns null when the extra is absent, and a value that is not a
        // Merchant would throw ClassCastException at this cast.
        merchant = (Merchant) getIntent().getSerializableExtra("merchant_info");
        if(merchant!=null){
            name_edit.setText(merchant.getName_zh_cn(true));
            name_en_edit.setText(merchant.getName_en());
            branch_edit.setText(merchant.getBranch_zh_cn());
            branch_en_edit.setText(merchant.getBranch_en());
            address_edit.setText(merchant.getOfficial_address_zh_cn(true));
            address_en_edit.setText(merchant.getOfficial_address_en());
            description_edit.setText(merchant.getDescription_zh_cn());
            description_en_edit.setText(merchant.getDescription_en());
            phone_edit.setText(merchant.getPhone());
            // The header icon and the done label are set only inside this branch, so without a
            // merchant they keep the layout's defaults.
            top_menu_left.setImageResource(R.drawable.back_log);
            align_right_tv.setText(R.string.done);
        }
    }
    @OnClick({R.id.top_menu_left,R.id.align_right_layout})
    void onClick(View view){
        // Back closes the screen without saving; the right-hand area submits the form.
        switch (view.getId()){
            case R.id.top_menu_left:
                finish();
                break;
            case R.id.align_right_layout:
                update();
                break;
        }
    }

    /**
     * All nine fields are sent on every save, changed or not, and a cleared field goes as an empty
     * string. Each zh_cn key is paired with an en key of the same prefix.
     */
    private void update(){
        Map<String,String> map = new HashMap<>();
        map.put("name_zh_cn",name_edit.getText().toString());
        map.put("name_en",name_en_edit.getText().toString());
        map.put("branch_zh_cn",branch_edit.getText().toString());
        map.put("branch_en",branch_en_edit.getText().toString());
        map.put("official_address_zh_cn",address_edit.getText().toString());
        map.put("official_address_en",address_en_edit.getText().toString());
        map.put("description_zh_cn",description_edit.getText().toString());
        map.put("description_en",description_en_edit.getText().toString());
        map.put("phone",phone_edit.getText().toString());
        mPresenter.RequestUpdate(map);
    }

    @Override
    public void showLoading(String title) {

    }

    @Override
    public void stopLoading() {

    }

    /**
     * Errors from the presenter appear as a toast, and the screen stays open so the user can edit
     * and retry.
     */
    @Override
    public void showErrorTip(String msg) {
        ToastUtil.showToast(this,msg);
    }

    @Override
    public void Success() {
        // Success only closes the screen; the edited values are not returned to the caller.
        finish();
    }
}
