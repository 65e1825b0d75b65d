package com.sytator.common.base;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * describe: 通用RecyclerView适配器. Every row is the given layout, held by a BaseHolder subclass
 * built through its (View) constructor.
 */
public class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<BaseHolder<T>> {
    private List<T> mDatas;
    private int layoutId;
    private Class<? extends BaseHolder> holderClass;
    private ItemOnClick itemOnClick;

    public BaseRecyclerAdapter(List<T> datas, int layoutId, Class<? extends BaseHolder> holderClass) {
        this.mDatas = datas;
        this.layoutId = layoutId;
        this.holderClass = holderClass;
    }

    public BaseRecyclerAdapter(int layoutId, Class<? extends BaseHolder> holderClass) {
        this(new ArrayList<T>(), layoutId, holderClass);
    }

    @Override
    @SuppressWarnings("unchecked")
    public BaseHolder<T> onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
        try {
            return holderClass.getConstructor(View.class).newInstance(view);
        } catch (Exception e) {
            throw new IllegalStateException("cannot create " + holderClass.getName(), e);
        }
    }

    @Override
    public void onBindViewHolder(BaseHolder<T> holder, int position) {
        holder.setItemOnClick(itemOnClick);
        holder.setData(mDatas.get(position), position);
    }

    @Override
    public int getItemCount() {
        return mDatas == null ? 0 : mDatas.size();
    }

    /**
     * The adapter shows the given list itself from now on.
     */
    public void setData(List<T> datas) {
        this.mDatas = datas;
        notifyDataSetChanged();
    }

    /**
     * Copies the items into the adapter's list, so the caller may pass that same list again.
     */
    public void replaceAll(List<T> datas) {
        List<T> items = new ArrayList<>(datas);
        mDatas.clear();
        mDatas.addAll(items);
        notifyDataSetChanged();
    }

    /**
     * The live list; after changing its items call notifyDataSetChanged.
     */
    public List<T> getData() {
        return mDatas;
    }

    public void setItemOnClick(ItemOnClick itemOnClick) {
        this.itemOnClick = itemOnClick;
    }
}
