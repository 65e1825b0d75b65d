package com.sytator.common.base;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.sytator.common.commonutils.TUtil;

import org.greenrobot.eventbus.EventBus;

/**
 * describe: Fragment基类, set up like BaseFragmentAlertDialog. Each onCreateView binds the views
 * and runs initPresenter and initView again.
 */
public abstract class BaseFragment<T extends BasePresenter, E extends BaseModel> extends Fragment {

    public T mPresenter;
    public E mModel;
    protected View rootView;
    private Unbinder mUnBinder;
    private boolean mEventBus;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (mEventBus) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // rootView is kept, so a view created again reuses the one inflated the first time.
        if (rootView == null) {
            rootView = inflater.inflate(getLayoutResource(), container, false);
        }
        mUnBinder = ButterKnife.bind(this, rootView);
        // 用来找到BasePresent
        mPresenter = TUtil.getT(this, 0);
        mModel = TUtil.getT(this, 1);
        if (mPresenter != null) {
            mPresenter.mContext = this.getActivity();
        }
        // 初始化Presenter
        initPresenter();
        // 初始化控件
        initView();
        return rootView;
    }

    /**
     * Registers this fragment with EventBus in onCreate; so it must be called before super.onCreate.
     */
    protected void enableEventBus() {
        mEventBus = true;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mUnBinder.unbind();
        if (mPresenter != null) {
            mPresenter.onDestroy();//释放资源
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Also covers the fragments that register themselves in initView.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * 引入布局文件
     *
     * @return 布局资源id
     */
    protected abstract int getLayoutResource();

    /**
     * 初始化Presenter
     */
    public abstract void initPresenter();

    /**
     * 初始化View
     */
    protected abstract void initView();
}
