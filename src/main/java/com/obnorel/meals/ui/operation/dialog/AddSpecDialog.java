/*
 * Shows a form for one option value: its display name and an amount, preloaded from the arguments.
 * The three names live in fields and change only when SetProductNameActivity returns. The save
 * button packs them with the trimmed amount into a form map for SpecData.saveProductOption, which
 * reports back through the AddSpecView methods. On success the host list is reloaded and the
 * dialog closes.
 */
package com.obnorel.meals.ui.operation.dialog;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.obnorel.meals.R;
import com.obnorel.meals.ui.operation.activity.SetProductNameActivity;
import com.obnorel.meals.ui.operation.activity.SpecActivity;
import com.obnorel.meals.ui.operation.repository.SpecData;
import com.obnorel.meals.ui.operation.view.AddSpecView;
import com.sytator.common.commonutils.LanguageUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * Adds an option value to the group "option_id", or edits the value "id" when SpecAdapter passes
 * one. The host activity must be a SpecActivity, which is reloaded after a save.
 */
public class AddSpecDialog extends BaseFragmentDialog implements View.OnClickListener, AddSpecView {
    /**
     * Shows the chosen name only; save reads the name fields, never this text.
     */
    EditText input_1;
    EditText input_2;
    /**
     * id and option_id stay as read from the arguments; the three names are replaced when
     * SetProductNameActivity returns.
     */
    String id;
    String option_id;
    String name_zh_cn;
    String name_en;
    String name_de;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without a parent, so the layout root's own size is ignored; BaseFragmentDialog
        // sizes the window.
        View view = inflater.inflate(R.layout.dialog_addspec, null);
        // Arguments must be set before showing: they are read with no null check, and a missing
        // "option_id" or name stays null.
        Bundle mBundle = getArguments();
        // A new value has no "id" argument; "0" is sent for it, as AddOptionDialog does.
        id = mBundle.getString("id", "0");
        option_id = mBundle.getString("option_id");
        name_zh_cn = mBundle.getString("zh_cn_name");
        name_en = mBundle.getString("en_name");
        name_de = mBundle.getString("de_name");
        input_1 = view.findViewById(R.id.input_1);
        input_2 = view.findViewById(R.id.input_2);
        input_1.setText(LanguageUtil.getZhEn(getContext(), name_zh_cn, name_en, name_de));
        // A missing "amount" leaves the field empty.
        input_2.setText(mBundle.getString("amount"));
        view.findViewById(R.id.bt_setname).setOnClickListener(this);
        view.findViewById(R.id.bt_save).setOnClickListener(this);
        view.findViewById(R.id.bt_cancl).setOnClickListener(this);
        return view;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_setname:
                Intent intent = new Intent(getContext(), SetProductNameActivity.class);
                intent.putExtra("name_zh_cn", name_zh_cn);
                intent.putExtra("name_en", name_en);
                intent.putExtra("name_de", name_de);
                // Request code 8 is not checked on return; onActivityResult goes by the result
                // code only.
                startActivityForResult(intent, 8);
                break;
            case R.id.bt_save:
                // Same keys as the value toggle in SpecAdapter; every save publishes the value.
                Map<String, String> map = new HashMap<>();
                map.put("id", id);
                map.put("product_option_type_id", option_id);
                map.put("name_zh_cn", name_zh_cn);
                map.put("name_en", name_en);
                map.put("name_de", name_de);
                // Sent as typed after trimming; an empty amount is not rejected here.
                map.put("amount", input_2.getText().toString().trim());
                map.put("published", "on");
                SpecData.saveProductOption(map, this);
                break;
            case R.id.bt_cancl:
                dismiss();
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // SetProductNameActivity answers 2 (no "tag") with the three names.
        if (resultCode == 2) {
            name_zh_cn = data.getStringExtra("name_zh_cn");
            name_en = data.getStringExtra("name_en");
            name_de = data.getStringExtra("name_de");
            input_1.setText(LanguageUtil.getZhEn(getContext(), name_zh_cn, name_en, name_de));
        }
    }

    @Override
    public void addSpecSuccess() {
        ((SpecActivity) getActivity()).refreshData();
        dismiss();
    }

    @Override
    public void assSpecError() {

    }
}
