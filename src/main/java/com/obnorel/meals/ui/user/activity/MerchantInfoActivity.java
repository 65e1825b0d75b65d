/*
 * Shows the merchant's profile and opens an editor for it. Each time the screen comes to the
 * front, onResume starts a pull-refresh, and the refresh listener asks UserPresenter to load the
 * merchant. MerchantSuccess stops the refresh, keeps the merchant and fills the logo, hours, name,
 * description, phone and address views. The edit action hands the kept merchant to
 * UpdateInfoActivity. When that screen closes, onResume runs again, so the profile reloads. The
 * open and close callbacks have no effect here.
 */
package com.obnorel.meals.ui.user.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obnorel.meals.R;
import com.obnorel.meals.bean.Merchant;
import com.obnorel.meals.ui.user.contract.UserContract;
import com.obnorel.meals.ui.user.model.UserModel;
import com.obnorel.meals.ui.user.presenter.UserPresenter;
import com.obnorel.meals.utils.GlideImgManager;
import com.sytator.common.base.BaseActivity;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

public class MerchantInfoActivity extends BaseActivity<UserPresenter, UserModel> implements UserContract.View {

    @BindView(R.id.top_menu_left)
    ImageView top_menu_left;
    @BindView(R.id.left_menu_tv)
    TextView left_menu_tv;
    @BindView(R.id.align_right_tv)
    TextView align_right_tv;


    @BindView(R.id.merchant_log)
    ImageView merchant_log;
    @BindView(R.id.opening_time_tv)
    TextView opening_time_tv;
    @BindView(R.id.merchant_name_tv)
    TextView merchant_name_tv;
    @BindView(R.id.merchant_introduction_tv)
    TextView merchant_introduction_tv;
    @BindView(R.id.contact_info_tv)
    TextView contact_info_tv;
    @BindView(R.id.address_tv)
    TextView address_tv;

    @BindView(R.id.refresh_layout)
    TwinklingRefreshLayout refresh_layout;

    /**
     * Set only by MerchantSuccess; it is the object the edit action passes on.
     */
    private Merchant merchant;

    @Override
    public int getLayoutId() {
        return R.layout.act_merchant_info;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        top_menu_left.setImageResource(R.drawable.back_log);
        left_menu_tv.setText(R.string.merchant_info);
        align_right_tv.setText(R.string.edit);
        // Only pull-to-refresh is used; loading more at the bottom is turned off.
        refresh_layout.setEnableLoadmore(false);
        refresh_layout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                // This listener is the only place the merchant load is requested.
                mPresenter.Request();
            }
        });
    }

    private void initData() {
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This runs on every return to the screen, including coming back from the editor, so edits
        // show up without a manual pull.
        refresh_layout.startRefresh();
    }

    @OnClick({R.id.top_menu_left, R.id.align_right_layout})
    void onClickBt(View view) {
        switch (view.getId()) {
            case R.id.top_menu_left:
                finish();
                break;
            case R.id.align_right_layout:
                Intent intent = new Intent(this, UpdateInfoActivity.class);
                // putExtra takes this object only because Merchant is Serializable or Parcelable;
                // the editor reads it back under the key merchant_info.
                intent.putExtra("merchant_info", merchant);
                startActivity(intent);
                break;
        }
    }

    @Override
    public void showLoading(String title) {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void showErrorTip(String msg) {
        // On failure the refresh indicator is stopped so it does not spin forever; no message is
        // shown.
        refresh_layout.finishRefreshing();
    }

    @Override
    public void MerchantSuccess(Merchant merchant) {
        // The indicator is stopped before the views are filled, on success as on failure.
        refresh_layout.finishRefreshing();
        this.merchant = merchant;
        // GlideImgManager loads the logo from its URL into merchant_log.
        GlideImgManager.glideLoader(merchant.getLogo_url(), merchant_log);
        opening_time_tv.setText(merchant.getOpening_hours_zh_cn());
        merchant_name_tv.setText(merchant.getName_zh_cn());
        merchant_introduction_tv.setText(merchant.getDescription_zh_cn());
        contact_info_tv.setText(merchant.getPhone());
        address_tv.setText(merchant.getOfficial_address_zh_cn());
    }

    @Override
    public void OpenEndSuccess() {

    }

    @Override
    public void CloseSuccess() {

    }
}
