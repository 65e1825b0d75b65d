package com.obnorel.meals.ui.main.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.KeyEvent;

import com.obnorel.meals.R;
import com.obnorel.meals.ui.chain.activity.fragment.ChainStoreFragment;
import com.obnorel.meals.ui.user.fragment.UserFragment;
import com.sytator.common.base.BaseActivity;

/**
 * 连锁主页: main screen of a chain account (account_type "4"). Tab 0 shows the per-store figures
 * (ChainStoreFragment), tab 1 the user tab, both kept in fl_body and switched with hide/show.
 */
public class ChainMainActivity extends BaseActivity {
    TabLayout tabLayout;
    private Fragment[] fragments;

    @Override
    public int getLayoutId() {
        return R.layout.act_chain_main;
    }

    @Override
    public void initPresenter() {
    }

    @Override
    public void initView() {
        tabLayout = findViewById(R.id.tab_layout);
        FragmentManager manager = getSupportFragmentManager();
        // After recreation the FragmentManager already holds both fragments under these tags.
        fragments = new Fragment[]{manager.findFragmentByTag("chainStoreFragment"), manager.findFragmentByTag("userFragment")};
        if (fragments[0] == null) {
            fragments = new Fragment[]{new ChainStoreFragment(), new UserFragment()};
            manager.beginTransaction()
                    .add(R.id.fl_body, fragments[0], "chainStoreFragment")
                    .add(R.id.fl_body, fragments[1], "userFragment")
                    .commit();
        }
        switchTo(tabLayout.getSelectedTabPosition());
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                switchTo(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    /**
     * Shows the fragment of the given tab and hides the other one.
     */
    private void switchTo(int position) {
        getSupportFragmentManager().beginTransaction()
                .show(fragments[position])
                .hide(fragments[1 - position])
                .commitAllowingStateLoss();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // As on MainActivity, back sends the task to the background instead of finishing.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            moveTaskToBack(false);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
