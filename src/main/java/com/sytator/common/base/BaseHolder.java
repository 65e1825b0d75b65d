/*
 * A RecyclerView ViewHolder that keeps its item view and context, binds ButterKnife fields and
 * then calls the init hook. It also stores per-item state that an adapter sets: the current item
 * and position, a whole-data object, the list, sizes, a click flag and an ItemOnClick callback.
 * Subclasses read these fields.
 */
package com.sytator.common.base;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

/**
 * describe: 携带响应点击接口的ViewHolder
 */
public class BaseHolder<T> extends RecyclerView.ViewHolder {
    protected Context mContext;
    protected View mView;
    protected ItemOnClick itemOnClick;
    private List<T> mDatas;
    private int dataSize;
    protected T mData;
    protected T allData;
    protected int itemLength;
    protected int datelenght;
    protected int position;
    private boolean isClick = false;

    public BaseHolder(View view) {
        super(view);
        mView = view;
        mContext = mView.getContext();
        ButterKnife.bind(this, mView);
        // init runs inside this superclass constructor, so an override runs before the subclass's
        // own field initializers.
        init();

    }

    public View getView() {
        return mView;
    }

    public void init() {
    }

    public void setData(T data, int position) {
        this.mData = data;
        this.position = position;
    }


    public void setallData(T allData) {
        this.allData = allData;
    }

    public void itemLegith(int length, int datelenght) {
        this.itemLength = length;
        this.datelenght = datelenght;
    }

    public void setIsClick(boolean isClick) {
        this.isClick = isClick;
    }

    public boolean isClick() {
        return isClick;
    }

    public void setListData(List<T> mDatas) {
        this.mDatas = mDatas;
    }

    public List<T> getListData() {
        // A null list gives a new empty list on every call, so items added to it are not kept.
        return null == mDatas ? new ArrayList<T>() : mDatas;
    }

    public void setDataSize(int dataSize) {
        this.dataSize = dataSize;
    }

    public int getDataSize() {
        return dataSize;
    }

    public ItemOnClick getItemOnClick() {
        return itemOnClick;
    }

    public void setItemOnClick(ItemOnClick itemOnClick) {
        this.itemOnClick = itemOnClick;
    }
}
