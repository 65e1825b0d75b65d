/*
 * Edits a product's three names on the same layout as the category editor, but saves nothing
 * itself. Save puts the trimmed names into a result Intent and finishes. The result code depends
 * on whether the caller passed a non-empty "tag" extra. Back and cancel finish with no result
 * data.
 */
package com.obnorel.meals.ui.operation.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.obnorel.meals.R;

public class SetProductNameActivity extends OBaseActivity implements View.OnClickListener {

    ImageView back_bt;
    TextView bt_save;
    TextView bt_cancl;
    EditText edit_zh_name;
    EditText edit_en_name;
    EditText edit_de_name;
    /**
     * The launching Intent is kept so onClick can read its "tag" extra when saving.
     */
    Intent intent;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rename);
        intent = getIntent();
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
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_bt:
                this.finish();
                break;
            case R.id.bt_save:
                Intent result = new Intent();
                // The returned extras use the same keys as the incoming ones, so a caller can read
                // them back under the names it sent.
                result.putExtra("name_zh_cn", edit_zh_name.getText().toString().trim());
                result.putExtra("name_en", edit_en_name.getText().toString().trim());
                result.putExtra("name_de", edit_de_name.getText().toString().trim());
                // TextUtils.isEmpty is true for both null and "". A caller that sends no tag, or
                // an empty one, gets 2; a caller whose tag is "x" gets 1.
                if (TextUtils.isEmpty(intent.getStringExtra("tag"))) {
                    setResult(2, result);
                } else {
                    setResult(1, result);
                }
                this.finish();
                break;
            case R.id.bt_cancl:
                // Finishing without setResult gives the caller RESULT_CANCELED and no data.
                this.finish();
                break;
        }
    }
}
