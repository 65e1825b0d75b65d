/*
 * Lists option groups (OptionBean) in a vlayout section, and each group row nests its own
 * RecyclerView of SpecChildAdapter rows for the group's products, so one screen edits both levels.
 * The add and edit buttons open AddSpecDialog or AddOptionDialog with the current values in a
 * Bundle. The online/offline buttons send a field map through SpecData and pass this adapter as
 * the AddSpecView callback. A successful save makes SpecActivity refresh, so the context must be
 * that activity. The dialogs also need it to be an AppCompatActivity for its fragment manager.
 */
package com.obnorel.meals.ui.adapter;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.obnorel.meals.R;
import com.obnorel.meals.bean.OptionBean;
import com.obnorel.meals.ui.operation.activity.SpecActivity;
import com.obnorel.meals.ui.operation.dialog.AddOptionDialog;
import com.obnorel.meals.ui.operation.dialog.AddSpecDialog;
import com.obnorel.meals.ui.operation.repository.SpecData;
import com.obnorel.meals.ui.operation.view.AddSpecView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SpecAdapter extends DelegateAdapter.Adapter<SpecAdapter.VlayoutHolder> implements AddSpecView {


    /**
     * The constructor stores the caller's list reference. Click handlers index into this same list
     * at the moment the click happens.
     */
    List<OptionBean> list;

    Context context;

    public SpecAdapter(List<OptionBean> list, Context context) {
        this.list = list;
        this.context = context;
    }


    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new LinearLayoutHelper();
    }

    @Override
    public VlayoutHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_spec_parent, parent, false);

        return new VlayoutHolder(view);
    }

    @Override
    public void onBindViewHolder(final VlayoutHolder holder, final int position) {
        // A new layout manager and child adapter are built on every bind, so a recycled holder
        // never keeps the previous group's products.
        LinearLayoutManager manager = new LinearLayoutManager(context);
        holder.recycler_view.setLayoutManager(manager);
        // The group's published value is passed down so that child rows can decide whether to tint
        // their backgrounds.
        final SpecChildAdapter adapter = new SpecChildAdapter(list.get(position).getProduct(), context,list.get(position).getPublished());
        holder.recycler_view.setAdapter(adapter);
        holder.input_1.setText(list.get(position).getName_zh_cn());
        holder.input_2.setText(list.get(position).getMin_select());
        holder.input_3.setText(list.get(position).getMax_select());


        // The background treats any value other than "0" as online, while the button label below
        // checks for "1". A value of "2", for example, gets a white row with the make_online
        // label.
        if (list.get(position).getPublished().equals("0")) {//下架
            holder.bg_layout.setBackgroundColor(context.getResources().getColor(R.color.gray_bg_9));
        } else {
            holder.bg_layout.setBackgroundColor(context.getResources().getColor(R.color.white));
        }

        holder.change_option.setText(list.get(position).getPublished().equals("1") ? context.getResources().getString(R.string.make_offline) : context.getResources().getString(R.string.make_online));
        //添加规格
        holder.bt_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only option_id goes into this Bundle; the edit path below also passes the spec's
                // id, names and amount.
                AddSpecDialog dialog = new AddSpecDialog();
                Bundle bundle = new Bundle();
                bundle.putString("option_id", list.get(position).getId());
                dialog.setArguments(bundle);
                dialog.show(((AppCompatActivity) context).getSupportFragmentManager(), "o");
            }
        });

        // pos indexes this group's products and the captured position selects the group, so both
        // are needed to reach a product.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int pos) {
                switch (view.getId()) {

                    case R.id.bt_edit_spec:
                        AddSpecDialog dialog = new AddSpecDialog();
                        Bundle bundle = new Bundle();
                        bundle.putString("id", list.get(position).getProduct().get(pos).getId());
                        bundle.putString("option_id", list.get(position).getId());
                        bundle.putString("zh_cn_name", list.get(position).getProduct().get(pos).getName_zh_cn());
                        bundle.putString("en_name", list.get(position).getProduct().get(pos).getName_en());
                        bundle.putString("de_name", list.get(position).getProduct().get(pos).getName_de());
                        bundle.putString("amount", list.get(position).getProduct().get(pos).getAmount());
                        dialog.setArguments(bundle);
                        dialog.show(((AppCompatActivity) context).getSupportFragmentManager(), "o");
                        break;

                    // The product's current fields are sent with the group id as
                    // product_option_type_id; only the published key varies.
                    case R.id.change_option:

                        Map<String, String> map = new HashMap<>();
                        map.put("id", list.get(position).getProduct().get(pos).getId());
                        map.put("product_option_type_id", list.get(position).getId());
                        map.put("name_zh_cn", list.get(position).getProduct().get(pos).getName_zh_cn());
                        map.put("name_en", list.get(position).getProduct().get(pos).getName_en());
                        map.put("name_de", list.get(position).getProduct().get(pos).getName_de());
                        map.put("amount", list.get(position).getProduct().get(pos).getAmount());
                        // When the product is currently "0", the map carries published=on; for any
                        // other state the key is left out entirely.
                        if (list.get(position).getProduct().get(pos).getPublished().equals("0")) {//下架

                            map.put("published", "on");
                        }
                        // This adapter is passed as the AddSpecView, and its addSpecSuccess
                        // triggers the activity refresh.
                        SpecData.saveProductOption(map, SpecAdapter.this);
                        break;
                }


            }
        });

        //编辑option
        holder.bt_edit_option.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Every group field shown on the row, plus product_id, goes into the Bundle for
                // AddOptionDialog to read.
                AddOptionDialog dialog = new AddOptionDialog();
                Bundle bundle = new Bundle();
                bundle.putString("option_id", list.get(position).getId());
                bundle.putString("product_id", list.get(position).getProduct_id());
                bundle.putString("name_zh_cn", list.get(position).getName_zh_cn());
                bundle.putString("name_en", list.get(position).getName_en());
                bundle.putString("name_de", list.get(position).getName_de());
                bundle.putString("max_select", list.get(position).getMax_select());
                bundle.putString("min_select", list.get(position).getMin_select());
                dialog.setArguments(bundle);
                dialog.show(((AppCompatActivity) context).getSupportFragmentManager(), "x");
            }
        });

        // Mirrors the product toggle above at group level. The same fields as the edit dialog go
        // into the map, published=on is added only when the group is "0", and the request goes to
        // saveProductOptionCategroy instead.
        holder.change_option.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Map<String, String> map = new HashMap<>();
                map.put("id", list.get(position).getId());
                map.put("product_id", list.get(position).getProduct_id());
                map.put("name_zh_cn", list.get(position).getName_zh_cn());
                map.put("name_en", list.get(position).getName_en());
                map.put("name_de", list.get(position).getName_de());
                map.put("max_select", list.get(position).getMax_select());
                map.put("min_select",list.get(position).getMin_select());
                if (list.get(position).getPublished().equals("0")) {//下架

                    map.put("published", "on");
                }
                SpecData.saveProductOptionCategroy(map, SpecAdapter.this);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Casts the constructor's context to SpecActivity and asks it to refresh its data. Any other
     * context type throws ClassCastException here.
     */
    @Override
    public void addSpecSuccess() {
        ((SpecActivity) context).refreshData();
    }

    @Override
    public void assSpecError() {

    }


    /**
     * Holds the group row's views: the nested product list, three text fields for the name and the
     * min and max select counts, the add and edit buttons, the online/offline label, and the
     * background layout tinted by published state.
     */
    public class VlayoutHolder extends RecyclerView.ViewHolder {

        RecyclerView recycler_view;
        TextView input_1;
        TextView input_2;
        TextView input_3;
        RelativeLayout bt_add;
        RelativeLayout bt_edit_option;
        TextView change_option;
        LinearLayout bg_layout;

        public VlayoutHolder(View itemView) {
            super(itemView);

            recycler_view = itemView.findViewById(R.id.recycler_view);
            input_1 = itemView.findViewById(R.id.input_1);
            input_2 = itemView.findViewById(R.id.input_2);
            input_3 = itemView.findViewById(R.id.input_3);
            bt_add = itemView.findViewById(R.id.bt_add);
            bt_edit_option = itemView.findViewById(R.id.bt_edit_option);
            change_option = itemView.findViewById(R.id.change_option);
            bg_layout = itemView.findViewById(R.id.bg_layout);

        }
    }
}
