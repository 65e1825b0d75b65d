/*
 * A two-pane management screen: categories on the left, and the products of the selected category
 * on the right. onResume requests the categories. getCategorySuccess keeps categoryPosition inside
 * the new list, requests that category's products and caches its three names. getProductSuccess
 * fills the right pane and sets the heading from those cached names. Toggling a product's
 * published flag or clearing it calls OperationData. The matching success callback then reloads
 * the products of categoryBeanList.get(categoryPosition), so categoryPosition is the state that
 * every handler shares.
 */
package com.obnorel.meals.ui.operation.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.obnorel.meals.R;
import com.obnorel.meals.bean.CategoryBean;
import com.obnorel.meals.bean.CategoryProductBean;
import com.obnorel.meals.ui.adapter.LeftAdapter;
import com.obnorel.meals.ui.adapter.RightAdapter;
import com.obnorel.meals.ui.operation.repository.OperationData;
import com.obnorel.meals.ui.operation.view.ManageView;
import com.sytator.common.commonutils.LanguageUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 管理更改
 */
public class ManageActivity extends OBaseActivity implements ManageView, View.OnClickListener {

    ImageView back_bt;
    TextView bt_new_c;
    RecyclerView recycler_left;
    RecyclerView recycler_right;
    RelativeLayout bt_manager;
    /**
     * Backing lists for the left and right adapters; both are refilled in place so the adapters
     * keep the same instances.
     */
    List<CategoryBean> categoryBeanList = new ArrayList<>();
    List<CategoryProductBean> productBeanList = new ArrayList<>();
    LeftAdapter leftAdapter;
    RightAdapter rightAdapter;
    TextView category_name_text;
    /**
     * Names of the selected category in three languages. They are set on a left click and on every
     * category reload, and read for the heading and for the extras passed to EditProductActivity.
     */
    String category_zh_ch_name = "";
    String category_en_name = "";
    String category_de_name = "";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_manage);

        back_bt = findViewById(R.id.back_bt);
        bt_new_c = findViewById(R.id.bt_new_c);
        category_name_text = findViewById(R.id.category_name);
        recycler_left = findViewById(R.id.recycler_left);
        recycler_right = findViewById(R.id.recycler_right);
        bt_manager = findViewById(R.id.bt_manager);
        recycler_left.setLayoutManager(new LinearLayoutManager(this));
        recycler_right.setLayoutManager(new LinearLayoutManager(this));
        leftAdapter = new LeftAdapter(R.layout.adapter_left, categoryBeanList);
        rightAdapter = new RightAdapter(R.layout.adapter_right, productBeanList, this);
        recycler_left.setAdapter(leftAdapter);
        recycler_right.setAdapter(rightAdapter);

        leftAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Records the clicked category's names and position before requesting its
                // products. The heading only changes later, in getProductSuccess.
                category_zh_ch_name = categoryBeanList.get(position).getName_zh_cn();
                category_en_name = categoryBeanList.get(position).getName_en();
                category_de_name = categoryBeanList.get(position).getName_de();
                categoryPosition = position;
                Map<String, String> map = new HashMap<>();
                map.put("category_id", categoryBeanList.get(position).getId());
                OperationData.product(map, ManageActivity.this);


            }
        });
        rightAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.c_down:
                        Map<String, Object> map = new HashMap<>();
                        map.put("product_id", productBeanList.get(position).getId());
                        // Sends the opposite of the current flag: a product whose published is "1"
                        // is sent 0, and any other value is sent 1.
                        map.put("published", productBeanList.get(position).getPublished().equals("1") ? 0 : 1);
                        OperationData.changeProduct(map, ManageActivity.this);

                        break;
                    case R.id.tv_clear:
                        Map<String, Object> map2 = new HashMap<>();
                        map2.put("product_id", productBeanList.get(position).getId());
                        // Only the product id is sent. The right pane is refreshed by
                        // clearProductSuccess, not here.
                        OperationData.clearProduct(map2, ManageActivity.this);
                        break;

                }
            }
        });


        rightAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                //修改產品
                Intent intent = new Intent(ManageActivity.this, EditProductActivity.class);
                // Copies every editable product field and the cached category names into extras.
                // The editor is started without a result, and the screen picks up changes through
                // the reload in onResume when it comes back.
                intent.putExtra("productID", productBeanList.get(position).getId());
                intent.putExtra("product_zh_ch_name", productBeanList.get(position).getName_zh_cn());
                intent.putExtra("product_en_name", productBeanList.get(position).getName_en());
                intent.putExtra("product_de_name", productBeanList.get(position).getName_de());
                intent.putExtra("product_zh_cn_des", productBeanList.get(position).getDescription_zh_cn());
                intent.putExtra("product_en_des", productBeanList.get(position).getDescription_en());
                intent.putExtra("product_de_des", productBeanList.get(position).getDescription_de());
                intent.putExtra("imageUrl", productBeanList.get(position).getImage());
                intent.putExtra("categoryID", productBeanList.get(position).getCategory_id());
                intent.putExtra("category_zh_cn_Name", category_zh_ch_name);
                intent.putExtra("category_en_Name", category_en_name);
                intent.putExtra("category_de_Name", category_de_name);



                intent.putExtra("price",productBeanList.get(position).getPrice());



                intent.putExtra("promotion_price",productBeanList.get(position).getPromotion_price());
                intent.putExtra("min_select",productBeanList.get(position).getMin_select());
                intent.putExtra("max_select",productBeanList.get(position).getMax_select());
                intent.putExtra("packing_fee",productBeanList.get(position).getPacking_fee());

                intent.putExtra("published",productBeanList.get(position).getPublished());


                startActivity(intent);
            }
        });

        back_bt.setOnClickListener(this);
        bt_manager.setOnClickListener(this);
        bt_new_c.setOnClickListener(this);
    }

    /**
     * Index into categoryBeanList of the selected category. It defaults to 0 and is used by each
     * handler that reloads products.
     */
    int categoryPosition;

    @Override
    public void getCategorySuccess(List<CategoryBean> data) {
        categoryBeanList.clear();
        categoryBeanList.addAll(data);
        leftAdapter.notifyDataSetChanged();
        // With an empty list nothing is selected, and the right pane is emptied too.
        if (categoryBeanList.isEmpty()) {
            productBeanList.clear();
            rightAdapter.notifyDataSetChanged();
        } else {
            // the selected category may have been deleted meanwhile
            if (categoryPosition >= categoryBeanList.size()) {
                // For example, if the selection is 4 and the reloaded list has 4 categories, 4 >=
                // 4 resets the selection to the first category.
                categoryPosition = 0;
            }

            Map<String, String> map = new HashMap<>();
            map.put("category_id", categoryBeanList.get(categoryPosition).getId());
            OperationData.product(map, this);
            // Re-reading the names from the reloaded list keeps the heading and the editor extras
            // in step with the current selection, even if a category was renamed elsewhere.
            category_zh_ch_name = categoryBeanList.get(categoryPosition).getName_zh_cn();
            category_en_name = categoryBeanList.get(categoryPosition).getName_en();
            category_de_name = categoryBeanList.get(categoryPosition).getName_de();

        }


    }

    @Override
    public void getCategoryError() {

    }

    @Override
    public void getProductSuccess(List<CategoryProductBean> data) {
        productBeanList.clear();
        productBeanList.addAll(data);
        rightAdapter.notifyDataSetChanged();

        // The heading is set here, after the products arrive, so it changes together with the
        // right pane. LanguageUtil.getZhEn picks one of the three cached names.
        category_name_text.setText(LanguageUtil.getZhEn(ManageActivity.this, category_zh_ch_name, category_en_name, category_de_name));

    }

    @Override
    public void getProductError() {

    }

    @Override
    public void changeProductSuccess() {
        Map<String, String> map = new HashMap<>();
        // Reloads the selected category's products so the changed published state shows. This
        // relies on categoryPosition being a valid index into categoryBeanList.
        map.put("category_id", categoryBeanList.get(categoryPosition).getId());
        OperationData.product(map, this);
    }

    @Override
    public void clearProductSuccess() {
        Map<String, String> map = new HashMap<>();
        // The same reload as after a publish change, here after a product was cleared.
        map.put("category_id", categoryBeanList.get(categoryPosition).getId());
        OperationData.product(map, this);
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
            case R.id.bt_manager:
                // Category edits made in that screen show up here through the reload in onResume
                // on return.
                startActivity(new Intent(this, CategoryListActivity.class));
                break;
            case R.id.bt_new_c:
                // Opened with no extras, so the editor starts without a product id or prefilled
                // fields.
                startActivity(new Intent(this, EditProductActivity.class));
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The only place categories are fetched. It runs after onCreate and again on each return
        // from a child screen, which refreshes both panes.
        OperationData.categories(this);
    }
}
