/*
 * Builds an AlertDialog whose content view is inflated once from getLayoutResource and reused
 * whenever the dialog is created again. The view is bound with ButterKnife, and the presenter and
 * model come from TUtil.getT with indexes 0 and 1. initPresenter and initView then run before the
 * dialog is created, so subclasses can use bound views and both fields there. onDestroyView
 * unbinds the views and calls the presenter's onDestroy.
 */
package com.sytator.common.base;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.sytator.common.commonutils.TUtil;

/**
 *
 * describe: Fragment基类
 */
public abstract class BaseFragmentAlertDialog<T extends BasePresenter, E extends BaseModel> extends DialogFragment {

    public T mPresenter;
    public E mModel;
    protected View rootView;
    private Unbinder mUnBinder;


    @Override
    @NonNull
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        // 获取布局填充器
        if (rootView == null) {
            LayoutInflater inflater = getActivity().getLayoutInflater();
            // No parent is passed because the AlertDialog attaches the view itself.
            rootView = inflater.inflate(getLayoutResource(), null);
        } else if (rootView.getParent() != null) {
            // A dialog shown again takes the view out of the earlier dialog's container first.
            ((ViewGroup) rootView.getParent()).removeView(rootView);
        }
        builder.setView(rootView);
        // Binding has to happen before initView, or the subclass's injected views would still be
        // null there.
        mUnBinder = ButterKnife.bind(this, rootView);
        // 用来找到BasePresent
        mPresenter = TUtil.getT(this, 0);
        mModel = TUtil.getT(this, 1);
        if (mPresenter != null) {
            // The activity context is set before initPresenter runs, so the presenter can use it
            // there.
            mPresenter.mContext = this.getActivity();
        }
        // 初始化Presenter
        initPresenter();
        // 初始化控件
        initView();
        return builder.create();

    }

    /**
     * 初始化View
     */
    protected abstract void initView();

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife view references; rootView itself stays cached for the next
        // onCreateDialog.
        mUnBinder.unbind();
        if (mPresenter != null) {
            mPresenter.onDestroy();//释放资源
        }

    }

    /**
     * 初始化Presenter
     */
    public abstract void initPresenter();

    /**
     * 引入布局文件
     *
     * @return 布局资源id
     */
    protected abstract int getLayoutResource();
}
