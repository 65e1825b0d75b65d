/*
 * An editor form for a category's Chinese, English and German names, prefilled from the extras
 * sent by CategoryListActivity. Save sends the id, the trimmed names and an empty position through
 * CategoryData.updateCategory. On success it sets result code 1 and finishes, which tells the
 * caller to reload. Back and cancel finish without setting a result.
 */
package com.obnorel.meals.ui.operation.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.obnorel.meals.R;
import com.obnorel.meals.ui.operation.repository.CategoryData;
import com.obnorel.meals.ui.operation.view.UpdateCategoryView;

import java.util.HashMap;
import java.util.Map;

public class SetCategoryNameActivity extends OBaseActivity implements UpdateCategoryView, View.OnClickListener {

    ImageView back_bt;
    TextView bt_save;
    TextView bt_cancl;
    EditText edit_zh_name;
    EditText edit_en_name;
    EditText edit_de_name;
    /**
     * Category id from the extras. It is null when the caller passed none, as the new-category
     * button does, and is sent as is.
     */
    String id;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rename);
        Intent intent = getIntent();
        id = intent.getStringExtra("id");
        String name_zh_cn = intent.getStringExtra("name_zh_cn");
        String name_en = intent.getStringExtra("name_en");
        String name_de = intent.getStringExtra("name_de");


        edit_zh_name = findViewById(R.id.edit_zh_name);
        edit_en_name = findViewById(R.id.edit_en_name);
        edit_de_name = findViewById(R.id.edit_de_name);
        bt_save = findViewById(R.id.bt_save);
        bt_cancl = findViewById(R.id.bt_cancl);
        back_bt = findViewById(R.id.back_bt);
        edit_zh_name.setText(name_zh_cn);
        edit_en_name.setText(name_en);
        edit_de_name.setText(name_de);

        bt_save.setOnClickListener(this);
        bt_cancl.setOnClickListener(this);
        back_bt.setOnClickListener(this);
    }

    @Override
    public void updateCategorySuccess() {
        // Result code 1 is the value CategoryListActivity.onActivityResult checks before reloading
        // its list.
        setResult(1);
        this.finish();
    }

    @Override
    public void updateCategoryError() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_bt:
                this.finish();
                break;
            case R.id.bt_save:
                Map<String, String> map = new HashMap<>();
                map.put("id", id);
                // Values are trimmed, and an empty field is sent as an empty string rather than
                // left out.
                map.put("name_zh_cn", edit_zh_name.getText().toString().trim());
                map.put("name_en", edit_en_name.getText().toString().trim());
                map.put("name_de", edit_de_name.getText().toString().trim());
                // position is sent as an empty string on every save.
                map.put("position", "");
                CategoryData.updateCategory(map, this);
                break;
            case R.id.bt_cancl:
                this.finish();
                break;
        }
    }
}
