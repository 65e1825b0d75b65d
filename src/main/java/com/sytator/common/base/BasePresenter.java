package com.sytator.common.base;

import android.content.Context;

import com.sytator.common.baserx.RxManager;

/**
 * describe: 基类presenter. T is the view, E the model; mRxManage holds the presenter's requests.
 */
public abstract class BasePresenter<T, E> {
    public Context mContext;
    public E mModel;
    public T mView;
    public RxManager mRxManage = new RxManager();

    public void setVM(T v, E m) {
        this.mView = v;
        this.mModel = m;
    }

    /**
     * Disposes the requests still running, so no result reaches a destroyed view.
     */
    public void onDestroy() {
        mRxManage.clear();
    }
}
