/*
 * Shows the options of one product, identified by the "productID" extra, with the product's name
 * in the header. It uses vlayout: a VirtualLayoutManager, and a DelegateAdapter holding a single
 * SpecAdapter over list. Options are requested through SpecData.productOptionList, and
 * getProductOptionListSuccess refills list in place. The new button opens AddOptionDialog with the
 * product id. refreshData repeats the same request.
 */
package com.obnorel.meals.ui.operation.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.obnorel.meals.R;
import com.obnorel.meals.bean.OptionBean;
import com.obnorel.meals.ui.adapter.SpecAdapter;
import com.obnorel.meals.ui.operation.dialog.AddOptionDialog;
import com.obnorel.meals.ui.operation.repository.SpecData;
import com.obnorel.meals.ui.operation.view.SpecView;
import com.sytator.common.commonutils.LanguageUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SpecActivity extends OBaseActivity implements SpecView, View.OnClickListener {

    RecyclerView recycler;
    ImageView bt_new_c;
    ImageView back_bt;
    /**
     * Read once in onCreate and reused for the first load, for the dialog arguments and in
     * refreshData.
     */
    String productID;
    TextView text_product_name;
    SpecAdapter adapter;
    List<OptionBean> list = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_spec);
        Intent intent = getIntent();
        productID = intent.getStringExtra("productID");


        recycler = findViewById(R.id.recycler);
        bt_new_c = findViewById(R.id.bt_new_c);
        text_product_name = findViewById(R.id.text_product_name);
        // The header shows one of the three product-name extras, chosen by LanguageUtil.getZhEn.
        text_product_name.setText(LanguageUtil.getZhEn(this, intent.getStringExtra("product_zh_cn_name"), intent.getStringExtra("product_en_name"), intent.getStringExtra("product_de_name")));
        back_bt = findViewById(R.id.back_bt);
        back_bt.setOnClickListener(this);
        bt_new_c.setOnClickListener(this);
        // The manager is created first because DelegateAdapter takes it in its constructor, and
        // the RecyclerView must use the same instance.
        final VirtualLayoutManager manager = new VirtualLayoutManager(this);
        recycler.setLayoutManager(manager);

        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        recycler.setRecycledViewPool(viewPool);
        // Lets the pool keep up to 10 recycled views of view type 0.
        viewPool.setMaxRecycledViews(0, 10);
        DelegateAdapter delegateAdapter = new DelegateAdapter(manager);
        recycler.setAdapter(delegateAdapter);

        // The adapter wraps the same list that the success callback clears and refills, so
        // notifyDataSetChanged is enough to show new data.
        adapter = new SpecAdapter(list, this);
        delegateAdapter.addAdapter(adapter);


        Map<String, String> map = new HashMap<>();
        map.put("product_id", productID);
        SpecData.productOptionList(map, this);

    }

    @Override
    public void getProductOptionListSuccess(List<OptionBean> data) {
        // Replaces the contents rather than the list object, because SpecAdapter holds this
        // instance.
        list.clear();
        list.addAll(data);

        adapter.notifyDataSetChanged();
    }

    @Override
    public void getProductOptionListError() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_bt:
                this.finish();
                break;
            case R.id.bt_new_c:
                AddOptionDialog dialog = new AddOptionDialog();
                Bundle bundle = new Bundle();
                // The product id reaches the dialog through its arguments Bundle under
                // "product_id", the same key the option request uses.
                bundle.putString("product_id", productID);
                dialog.setArguments(bundle);

                dialog.show(getSupportFragmentManager(), "op");
                break;
        }
    }

    /**
     * Public so code outside this class can reload the options. It sends the same request as
     * onCreate, and the result arrives through getProductOptionListSuccess.
     */
    public void refreshData() {
        Map<String, String> map = new HashMap<>();
        map.put("product_id", productID);
        SpecData.productOptionList(map, this);

    }
}
