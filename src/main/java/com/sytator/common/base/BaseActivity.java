package com.sytator.common.base;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.sytator.common.baserx.RxManager;
import com.sytator.common.commonutils.ActivityManager;
import com.sytator.common.commonutils.TUtil;

import org.greenrobot.eventbus.EventBus;

/**
 * describe: Activity基类. Presenter and model come from the class's type arguments (both null for a
 * raw subclass); the layout from getLayoutId().
 */
public abstract class BaseActivity<T extends BasePresenter, E extends BaseModel> extends AppCompatActivity {

    public T mPresenter;
    public E mModel;
    protected RxManager mRxManager;
    private boolean mEventBus;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (mEventBus) {
            EventBus.getDefault().register(this);
        }
        setContentView(getLayoutId());
        // Views are bound before the presenter is set up, so initPresenter and initView can use them.
        ButterKnife.bind(this);
        mRxManager = new RxManager();
        // 用来找到BasePresent
        mPresenter = TUtil.getT(this, 0);
        mModel = TUtil.getT(this, 1);
        if (mPresenter != null) {
            mPresenter.mContext = this;
        }
        // 初始化Presenter
        initPresenter();
        // 初始化控件
        initView();
        ActivityManager.getInstance().addActivity(this);
    }

    /**
     * Registers this activity with EventBus in onCreate; so it must be called before super.onCreate.
     */
    protected void enableEventBus() {
        mEventBus = true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Also covers the screens that register themselves in initView.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        mRxManager.clear();
        if (mPresenter != null) {
            mPresenter.onDestroy();//释放资源
        }
        ActivityManager.getInstance().removeActivity(this);
    }

    /**
     * 引入布局文件
     */
    public abstract int getLayoutId();

    /**
     * 初始化Presenter
     */
    public abstract void initPresenter();

    /**
     * 初始化View
     */
    public abstract void initView();
}
