/*
 * Lists the product categories and lets the user open an editor for one, create one or delete one.
 * The list comes from OperationData.categories and arrives through getCategorySuccess, which
 * refills categoryBeanList in place; the adapter holds that same list. Deleting a row calls
 * CategoryData.delCategory, and DelCategorySuccess then reloads the whole list. Editing and
 * creating both open SetCategoryNameActivity for a result, and onActivityResult reloads when that
 * screen returns result code 1. The product callbacks from ManageView have empty bodies here.
 */
package com.obnorel.meals.ui.operation.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.obnorel.meals.R;
import com.obnorel.meals.bean.CategoryBean;
import com.obnorel.meals.bean.CategoryProductBean;
import com.obnorel.meals.ui.adapter.CagegoryListAdapter;
import com.obnorel.meals.ui.operation.repository.CategoryData;
import com.obnorel.meals.ui.operation.repository.OperationData;
import com.obnorel.meals.ui.operation.view.CategoryView;
import com.obnorel.meals.ui.operation.view.ManageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CategoryListActivity extends OBaseActivity implements ManageView, CategoryView, View.OnClickListener {
    ImageView back_bt;
    TextView bt_new_c;
    RecyclerView recycler;
    CagegoryListAdapter adapter;
    /**
     * Backing list shared with the adapter; it is cleared and refilled, never replaced, so the
     * adapter keeps showing this same instance.
     */
    List<CategoryBean> categoryBeanList = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_categorylist);
        back_bt = findViewById(R.id.back_bt);
        bt_new_c = findViewById(R.id.bt_new_c);
        recycler = findViewById(R.id.recycler);
        recycler.setLayoutManager(new LinearLayoutManager(this));

        // The adapter must exist before the categories request below, because getCategorySuccess
        // calls adapter.notifyDataSetChanged.
        adapter = new CagegoryListAdapter(R.layout.adapter_category_list, categoryBeanList, this);
        recycler.setAdapter(adapter);
        OperationData.categories(this);


        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    // Opens the editor prefilled with the row's id and three names under request
                    // code 1. SetCategoryNameActivity sets result 1 only after a successful save,
                    // and that is what triggers the reload in onActivityResult.
                    case R.id.sufce:
                        Intent intent = new Intent(CategoryListActivity.this, SetCategoryNameActivity.class);
                        intent.putExtra("id", categoryBeanList.get(position).getId());
                        intent.putExtra("name_zh_cn", categoryBeanList.get(position).getName_zh_cn());
                        intent.putExtra("name_en", categoryBeanList.get(position).getName_en());
                        intent.putExtra("name_de", categoryBeanList.get(position).getName_de());
                        startActivityForResult(intent, 1);
                        break;
                    // Sends only the row's id; the row is not removed locally, so the list changes
                    // only when DelCategorySuccess reloads it.
                    case R.id.bottom_wrapper:
                        Map<String, String> map = new HashMap<>();
                        map.put("id", categoryBeanList.get(position).getId());
                        CategoryData.delCategory(map, CategoryListActivity.this);


                        break;

                }
            }
        });
        back_bt.setOnClickListener(this);
        bt_new_c.setOnClickListener(this);
    }

    @Override
    public void getCategorySuccess(List<CategoryBean> data) {
        categoryBeanList.clear();
        categoryBeanList.addAll(data);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void getCategoryError() {

    }

    @Override
    public void DelCategorySuccess() {
        // Fetches the full list again after a delete, so the positions used by the click handler
        // match the newly loaded rows.
        OperationData.categories(this);
    }

    @Override
    public void DelCategoryError() {

    }

    @Override
    public void getProductSuccess(List<CategoryProductBean> data) {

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

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_bt:
                this.finish();
                break;
            case R.id.bt_new_c:
                // No extras are passed, so the editor starts with empty fields and a null id.
                Intent intent = new Intent(this, SetCategoryNameActivity.class);
                startActivityForResult(intent, 1);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);


        // Only resultCode is checked, not requestCode. Back or cancel in the editor finish without
        // setResult, so the code is RESULT_CANCELED (0) and no reload happens.
        if (resultCode == 1) {
            OperationData.categories(this);
        }


    }
}
