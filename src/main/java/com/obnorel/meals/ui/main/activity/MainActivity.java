/*
 * Hosts four tab fragments in one container and shows one at a time. onCreate prepares the
 * day/night controller and the event bus, then initFragment either fetches the fragments by tag
 * after recreation or creates and adds them, and shows the saved or first tab. Tab clicks,
 * SelectTabEvent posts and restored state all go through SwitchTo, which hides three fragments and
 * shows the fourth. A Boolean on the MENU_SHOW_HIDE channel slides and fades the tab bar, and the
 * back key sends the task to the background instead of closing it.
 */
package com.obnorel.meals.ui.main.activity;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.ViewGroup;

import butterknife.BindView;

import com.flyco.tablayout.listener.CustomTabEntity;
import com.obnorel.meals.R;
import com.obnorel.meals.app.AppConstant;
import com.obnorel.meals.event.InitControllerEvent;
import com.obnorel.meals.event.SelectTabEvent;
import com.obnorel.meals.ui.home.fragment.HomeFragment;
import com.obnorel.meals.ui.operation.fragment.OperationsFragment;
import com.obnorel.meals.ui.order.fragment.OrderFragment;
import com.obnorel.meals.ui.user.fragment.UserFragment;
import com.obnorel.meals.utils.StringUtils;
import com.sytator.common.base.BaseActivity;
import com.sytator.common.commonutils.ToastUitl;
import com.sytator.common.daynightmodeutils.ChangeModeController;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 主页
 */
public class MainActivity extends BaseActivity {
    /**
     * Request code checked in onActivityResult: OK posts InitControllerEvent, while a cancel shows
     * a toast and closes this activity.
     */
    static final int OPEN_BLUETOOTH_REQUEST = 100;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    /**
     * Fragment tags in initFragment are fixed strings. A renamed tag must be changed in both
     * branches, or lookup after recreation returns null.
     */
    private HomeFragment homeFragment;
    private OrderFragment orderFragment;

    private OperationsFragment operationsFragment;
    private UserFragment userFragment;
    /**
     * True only between onResume and onPause of this activity, so other code can check whether the
     * main screen is visible.
     */
    public static boolean isForeground = false;
    private String[] mTitles = {StringUtils.getResString(R.string.pending), StringUtils.getResString(R.string.orders), StringUtils.getResString(R.string.management), StringUtils.getResString(R.string.my)};
    private int[] mIconUnselectIds = {
            R.drawable.home_normal, R.drawable.order_normal,
            R.drawable.operations_normal, R.drawable.user_normal};
    private int[] mIconSelectIds = {
            R.drawable.home_normal, R.drawable.order_normal,
            R.drawable.operations_normal, R.drawable.user_normal};
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    /**
     * Static, so the bar height measured on the first hide is kept for every later show and hide,
     * across activity instances, until the process ends.
     */
    private static int tabLayoutHeight;

    /**
     * Starts this activity from the caller and replaces the default transition with a fade.
     */
    public static void startAction(Activity activity) {
        activity.startActivity(new Intent(activity, MainActivity.class));
        activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_main;


    }

    @Override
    public void initPresenter() {
    }

    @Override
    public void initView() {
        initTab();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        ChangeModeController.getInstance().init(this, R.attr.class);
        enableEventBus();
        // initFragment must come after super.onCreate, which restores the saved fragments that
        // findFragmentByTag looks up.
        super.onCreate(savedInstanceState);
        initFragment(savedInstanceState);
        // Each Boolean on this channel animates the tab bar: false collapses it and true expands
        // it again.
        mRxManager.on(AppConstant.MENU_SHOW_HIDE, new Consumer<Boolean>() {
            @Override
            public void accept(Boolean showOrHide) throws Exception {
                startAnimation(showOrHide);
            }
        });
    }


    private void initTab() {
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                SwitchTo(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }


    private void initFragment(Bundle savedInstanceState) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // Stays 0 on a fresh start; after recreation Bundle.getInt returns the position saved in
        // onSaveInstanceState, or 0 when the key is absent.
        int currentTabPosition = 0;
        /**
         * 解决重叠问题
         */
        if (savedInstanceState != null) {
            // After recreation the fragment manager already holds the four fragments, so they are
            // fetched by tag; adding new ones would stack a second set in fl_body.
            homeFragment = (HomeFragment) getSupportFragmentManager().findFragmentByTag("browseMainFragment");
            orderFragment = (OrderFragment) getSupportFragmentManager().findFragmentByTag("shopCartMainFragment");
            operationsFragment = (OperationsFragment) getSupportFragmentManager().findFragmentByTag("orderMainFragment");
            userFragment = (UserFragment) getSupportFragmentManager().findFragmentByTag("accountMainFragment");
            currentTabPosition = savedInstanceState.getInt(AppConstant.HOME_CURRENT_TAB_POSITION);
        } else {
            homeFragment = new HomeFragment();
            orderFragment = new OrderFragment();
            operationsFragment = new OperationsFragment();
            userFragment = new UserFragment();
            transaction.add(R.id.fl_body, homeFragment, "browseMainFragment");
            transaction.add(R.id.fl_body, orderFragment, "shopCartMainFragment");
            transaction.add(R.id.fl_body, operationsFragment, "orderMainFragment");
            transaction.add(R.id.fl_body, userFragment, "accountMainFragment");
        }
        // On the restore branch this commits an empty transaction; on a fresh start SwitchTo's
        // transaction is committed after this one, so its hides apply to fragments already added.
        transaction.commit();
        // SwitchTo is called directly because select() on a tab that is already selected reaches
        // onTabReselected, which does nothing, so the fragments would otherwise stay as they are.
        SwitchTo(currentTabPosition);
        tabLayout.getTabAt(currentTabPosition).select();
    }


    /**
     * Builds one transaction that hides the other three fragments and shows the requested one,
     * e.g. position 2 hides home, order and user and shows operations. commitAllowingStateLoss
     * lets it run after onSaveInstanceState without throwing IllegalStateException. A position
     * outside 0 to 3 commits nothing and leaves the screen unchanged.
     */
    private void SwitchTo(int position) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        switch (position) {
            case 0:
                transaction.hide(orderFragment);
                transaction.hide(operationsFragment);
                transaction.hide(userFragment);
                transaction.show(homeFragment);
                transaction.commitAllowingStateLoss();
                break;
            case 1:
                transaction.hide(homeFragment);
                transaction.hide(operationsFragment);
                transaction.hide(userFragment);
                transaction.show(orderFragment);
                transaction.commitAllowingStateLoss();
                break;
            case 2:
                transaction.hide(homeFragment);
                transaction.hide(orderFragment);
                transaction.hide(userFragment);
                transaction.show(operationsFragment);
                transaction.commitAllowingStateLoss();
                break;
            case 3:
                transaction.hide(homeFragment);
                transaction.hide(orderFragment);
                transaction.hide(operationsFragment);
                transaction.show(userFragment);
                transaction.commitAllowingStateLoss();
                break;
            default:
                break;
        }

    }

    /**
     * Runs a 500 ms AnimatorSet that changes the bar's layout height and its alpha together. With
     * a measured height of 150 px, hiding goes from height 150 to 0 and alpha 1 to 0, and showing
     * goes from 0 to 150 and alpha 0 to 1. A show before any hide finds tabLayoutHeight still 0,
     * so the height stays 0 while only the alpha changes.
     */
    private void startAnimation(boolean showOrHide) {
        ValueAnimator valueAnimator;
        ObjectAnimator alpha;
        final ViewGroup.LayoutParams layoutParams = tabLayout.getLayoutParams();
        if (showOrHide == false) {
            // The full height is taken from the bar the first time it hides.
            if (tabLayoutHeight == 0) {
                tabLayoutHeight = tabLayout.getHeight();
            }
            valueAnimator = ValueAnimator.ofInt(tabLayoutHeight, 0);
            alpha = ObjectAnimator.ofFloat(tabLayout, "alpha", 1f, 0f);
        } else {
            valueAnimator = ValueAnimator.ofInt(0, tabLayoutHeight);
            alpha = ObjectAnimator.ofFloat(tabLayout, "alpha", 0f, 1f);
        }
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                // Each frame writes the animated int into the shared LayoutParams and reapplies
                // them so the bar is laid out again at the new height.
                layoutParams.height = (int) valueAnimator.getAnimatedValue();
                tabLayout.setLayoutParams(layoutParams);
            }

        });
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setDuration(500);
        animatorSet.playTogether(valueAnimator, alpha);
        animatorSet.start();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Moves the task behind others while keeping the activity alive; returning true consumes
        // the key, so the default back handling does not run.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            moveTaskToBack(false);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Delivered on the main thread, so fragment transactions and view calls are allowed here.
     * SwitchTo runs first because select() alone would not switch fragments when the tab is
     * already selected.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSelectTab(SelectTabEvent data) {
        SwitchTo(data.getTabIndex());
        tabLayout.getTabAt(data.getTabIndex()).select();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // initFragment reads this position back under the same key.
        if (tabLayout != null) {
            outState.putInt(AppConstant.HOME_CURRENT_TAB_POSITION, tabLayout.getSelectedTabPosition());
        }
    }

    @Override
    protected void onResume() {
        isForeground = true;
        super.onResume();
    }


    @Override
    protected void onPause() {
        isForeground = false;
        super.onPause();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes, and other result codes for this one, are handled only by super.
        if (requestCode == OPEN_BLUETOOTH_REQUEST && resultCode == RESULT_OK) {
            EventBus.getDefault().post(new InitControllerEvent());
        } else if (requestCode == OPEN_BLUETOOTH_REQUEST && resultCode == RESULT_CANCELED) {
            ToastUitl.showShort(R.string.refuse_open_bluetooth);
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ChangeModeController.onDestory();
    }
}
