/*
 * Lists categories so the user can pick one. onCreateView builds the list on the shared `list` and
 * requests categories from OperationData, and getCategorySuccess fills that list. A tap closes the
 * dialog and passes the chosen CategoryBean to the listener given through setListeners. setContext
 * has to be called before the view is built, because the layout manager and adapter use that
 * context. The product callbacks of ManageView do nothing here.
 */
package com.obnorel.meals.ui.operation.dialog;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.obnorel.meals.R;
import com.obnorel.meals.bean.CategoryBean;
import com.obnorel.meals.bean.CategoryProductBean;
import com.obnorel.meals.ui.adapter.DialogCategoryAdapter;
import com.obnorel.meals.ui.operation.repository.OperationData;
import com.obnorel.meals.ui.operation.view.ManageView;

import java.util.ArrayList;
import java.util.List;

public class ChoseCategoryDialog extends BaseFragmentDialog implements ManageView {
    DialogCategoryAdapter adapter;
    List<CategoryBean> list = new ArrayList<>();

    ChoseCategoryListeners listeners;
    /**
     * Supplied through setContext and used in place of the fragment's own context; if it is not
     * set, the layout manager and adapter receive null.
     */
    Context context;
    public void setListeners(ChoseCategoryListeners listeners) {
        this.listeners = listeners;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    @android.support.annotation.Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup container, @android.support.annotation.Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_chosecategory,null);
        RecyclerView recyclerView = view.findViewById(R.id.recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // The adapter shares `list`, so getCategorySuccess refreshes it by mutating the list in
        // place.
        adapter = new DialogCategoryAdapter(R.layout.adapter_dialogcategory,list,context);
        recyclerView.setAdapter(adapter);
        OperationData.categories(this);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The dialog closes before the callback runs; `list` is untouched by dismiss, so
                // the position lookup still works.
                dismiss();
                // A listener is optional; without one, a tap only closes the dialog.
                if (listeners != null){
                    listeners.onItemClick(list.get(position));
                }
            }
        });
        return view;
    }

    @Override
    public void getCategorySuccess(List<CategoryBean> categories) {
        list.clear();
        list.addAll(categories);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void getCategoryError() {

    }

    @Override
    public void getProductSuccess(List<CategoryProductBean> products) {

    }

    @Override
    public void getProductError() {

    }

    @Override
    public void changeProductSuccess() {

    }

    @Override
    public void clearProductSuccess() {

    }

    @Override
    public void changeProductError() {

    }

    /**
     * Implemented by callers to receive the category the user tapped.
     */
    public interface ChoseCategoryListeners{
        void onItemClick(CategoryBean bean);
    }
}
