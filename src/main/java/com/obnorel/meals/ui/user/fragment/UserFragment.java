/*
 * Shows the merchant's logo, name and shop status, and lets the user open or close the shop, dial
 * the listed contact numbers and open settings screens. Every load goes through the
 * pull-to-refresh layout: onResume starts a refresh, and the refresh listener calls
 * mPresenter.Request. MerchantSuccess or showErrorTip then ends the refresh. The loaded Merchant
 * is kept in a field that the stop_order button reads. Both shop actions reload through another
 * refresh on success, so the screen reflects the new state.
 */
package com.obnorel.meals.ui.user.fragment;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obnorel.meals.R;
import com.obnorel.meals.bean.Merchant;
import com.obnorel.meals.printset.BondBtActivity;
import com.obnorel.meals.ui.operation.dialog.AppDialog;
import com.obnorel.meals.ui.user.activity.AccountInfoActivity;
import com.obnorel.meals.ui.user.activity.ClosedActivity;
import com.obnorel.meals.ui.user.activity.LanguageActivity;
import com.obnorel.meals.ui.user.activity.MerchantInfoActivity;
import com.obnorel.meals.ui.user.activity.NotiFicationActivity;
import com.obnorel.meals.ui.user.contract.UserContract;
import com.obnorel.meals.ui.user.model.UserModel;
import com.obnorel.meals.ui.user.presenter.UserPresenter;
import com.obnorel.meals.utils.GlideImgManager;
import com.obnorel.meals.utils.SharePreferenceUtil;
import com.sytator.common.base.BaseFragment;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.Map;

public class UserFragment extends BaseFragment<UserPresenter, UserModel> implements UserContract.View {

    @BindView(R.id.refresh_layout)
    TwinklingRefreshLayout refresh_layout;
    @BindView(R.id.merchant_log)
    ImageView merchant_log;
    @BindView(R.id.merchant_name)
    TextView merchant_name;
    @BindView(R.id.merchat_status)
    Button merchat_status;
    @BindView(R.id.stop_order)
    Button stop_order;
    @BindView(R.id.contact_jss)
    TextView contactJss;
    @BindView(R.id.contact_jss2)
    TextView contactJss2;
    @BindView(R.id.contact_jss3)
    TextView contactJss3;
    @BindView(R.id.ll_user_info)
    LinearLayout llUserInfo;
    /**
     * Set only by MerchantSuccess and null until the first load succeeds; the stop_order case
     * relies on that null to ignore taps.
     */
    private Merchant merchant;
    /**
     * Number to dial, written by the phone click cases just before call() reads it.
     */
    private String tel;

    @Override
    protected int getLayoutResource() {
        return R.layout.fra_user;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    protected void initView() {
        // Only pull-down refresh is used; the page holds a single merchant, so loading more is
        // turned off.
        refresh_layout.setEnableLoadmore(false);
        refresh_layout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                // For account type 4 the merchant panel is hidden and no request is sent, so the
                // refresh must be finished here or the spinner would keep running.
                if (SharePreferenceUtil.getAccountType()==4){
                    llUserInfo.setVisibility(View.GONE);
                    refresh_layout.finishRefreshing();
                }else{
                    mPresenter.Request();
                }

            }
        });
        // Country 0 shows two numbers; any other country shows one and leaves contactJss3 empty,
        // so a tap on jss_phone3 then does nothing because call() skips an empty number.
        if (SharePreferenceUtil.getCountry()==0) {
            contactJss2.setText("13800000001");
            contactJss3.setText("13800000002");
        }else{
            contactJss2.setText("004900000000000");
            contactJss3.setText("");
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // Reloads each time the fragment resumes, for example on returning from ClosedActivity, by
        // triggering the onRefresh listener set in initView.
        refresh_layout.startRefresh();
    }

    @Override
    public void showLoading(String title) {
        refresh_layout.finishRefreshing();
    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void showErrorTip(String msg) {
        // On failure the spinner stops and the merchant panel is hidden, so data from an earlier
        // successful load is not left on screen.
        refresh_layout.finishRefreshing();
        llUserInfo.setVisibility(View.GONE);
    }

    @OnClick({R.id.account_layout, R.id.stop_order, R.id.merchant_info_layout, R.id.merchat_status,
            R.id.notification_layout,
            R.id.jss_phone, R.id.ral_account_language, R.id.jss_phone2, R.id.jss_phone3,
            R.id.print_set})
    void onClickbt(View view) {
        switch (view.getId()) {
            case R.id.account_layout:
                startActivity(new Intent(getContext(), AccountInfoActivity.class));
                break;
            case R.id.stop_order:
                // opened is "1" while the shop is open. Closing asks for confirmation first, while
                // reopening goes straight to openEnd. Until a merchant has loaded, a tap does nothing.
                if (merchant == null) {
                    break;
                }
                if (merchant.getOpened().equals("1")) {
                    AppDialog dialog = new AppDialog(getActivity(), "", getActivity().getResources().getString(R.string.close_shop));
                    // OK only sends the close request through closeMerchant and dismisses the
                    // dialog; the outcome arrives later through CloseSuccess.
                    dialog.setOnClick(new AppDialog.OnClick() {
                        @Override
                        public void OnOkCLick() {
                            closeMerchant();
                            dialog.dismiss();
                        }

                        @Override
                        public void OnCancleClick() {
                            dialog.dismiss();
                        }
                    });
                    dialog.show();
                } else {
                    openEnd();
                }
                break;
            case R.id.merchat_status:
                startActivity(new Intent(getContext(), ClosedActivity.class));
                break;
            case R.id.merchant_info_layout:
                startActivity(new Intent(getContext(), MerchantInfoActivity.class));
                break;
            case R.id.notification_layout:
                startActivity(new Intent(getContext(), NotiFicationActivity.class));
                break;
            case R.id.jss_phone:
                tel = "";
                break;
            case R.id.ral_account_language:
                startActivity(new Intent(getActivity(), LanguageActivity.class));
                break;
            case R.id.jss_phone2:
                // The number is read from the label at tap time, so it follows what initView chose
                // for the country.
                tel = contactJss2.getText().toString();
                call();
                break;
            case R.id.jss_phone3:
                tel = contactJss3.getText().toString();
                call();
                break;
            case R.id.print_set:
                startActivity(new Intent(getContext(), BondBtActivity.class));
                break;
            default:
                break;
        }
    }

    private void closeMerchant() {
        // Both keys are always sent, each with an empty value.
        Map<String, String> map = new HashMap<>();
        map.put("close_reason", "");
        map.put("close_time", "");
        mPresenter.RequestClose(map);
    }


    /**
     * Does nothing for an empty number. Otherwise it asks for CALL_PHONE through RxPermissions and
     * opens the dialer with the number filled in only when the permission is granted; a denial is
     * ignored. ACTION_DIAL shows the number without placing the call.
     */
    private void call() {
        if (!TextUtils.isEmpty(tel)) {
            RxPermissions rxPermissions = new RxPermissions(getActivity());
            rxPermissions.request(Manifest.permission.CALL_PHONE)
                    .subscribe(new Consumer<Boolean>() {
                        @Override
                        public void accept(Boolean granted) throws Exception {
                            if (granted) {
                                Intent dialIntent = new Intent(Intent.ACTION_DIAL,
                                        Uri.parse("tel:" + tel));
                                startActivity(dialIntent);
                            }

                        }
                    });
        }
    }


    private void openEnd() {
        Map<String, String> map = new HashMap<>();
        // Sends the opposite of the current flag: opened "1" sends "0", and any other value sends
        // "1". Reached only from stop_order when opened is not "1", so this request reopens the
        // shop.
        if (merchant.getOpened().equals("1")) {
            map.put("opened", "0");
        } else {
            map.put("opened", "1");
        }
        mPresenter.RequestOpenEnd(map);
    }

    @Override
    public void MerchantSuccess(Merchant merchant) {
        // The panel is made visible again because showErrorTip or the account type 4 path may have
        // hidden it.
        llUserInfo.setVisibility(View.VISIBLE);
        this.merchant = merchant;
        refresh_layout.finishRefreshing();
        GlideImgManager.glideLoader(merchant.getLogo_url(), merchant_log);
        merchant_name.setText(merchant.getName_zh_cn());
        // Only the exact string "1" counts as open. Any other value, "0" included, shows the
        // closed label on a yellow badge and start_business on the button, matching the action
        // onClickbt takes on the next tap.
        if (merchant.getOpened().equals("1")) {
            merchat_status.setText(R.string.merchant_status_opening);
            merchat_status.setBackgroundResource(R.drawable.green_bg);
            stop_order.setText(R.string.stop_order);
        } else {
            merchat_status.setText(R.string.merchant_status_closed);
            merchat_status.setBackgroundResource(R.drawable.yellow_bg);
            stop_order.setText(R.string.start_business);
        }
        contactJss.setText(merchant.getJss_contact());

    }

    @Override
    public void OpenEndSuccess() {
        // Reloads instead of changing the labels locally, so the buttons and the stored merchant
        // come from the next MerchantSuccess.
        refresh_layout.startRefresh();
    }

    @Override
    public void CloseSuccess() {
        // Same reload as OpenEndSuccess, which updates merchant.getOpened() and the stop_order
        // label.
        refresh_layout.startRefresh();
    }
}
