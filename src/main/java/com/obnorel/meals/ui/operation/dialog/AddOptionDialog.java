/*
 * Creates or edits a product option category. The arguments supply the option id (default "0"),
 * the product id, three localized names and the min/max selection counts. The name row opens
 * SetProductNameActivity with request code 8, and onActivityResult takes the edited names back
 * when the result code is 2. Save sends all fields to SpecData.saveProductOptionCategroy.
 * addSpecSuccess then tells the hosting SpecActivity to refresh and closes the dialog, so this
 * dialog must be shown from a SpecActivity. onStart pins the window to the top of the screen at
 * full width.
 */
package com.obnorel.meals.ui.operation.dialog;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obnorel.meals.R;
import com.obnorel.meals.app.MyApplication;
import com.obnorel.meals.ui.operation.activity.SetProductNameActivity;
import com.obnorel.meals.ui.operation.activity.SpecActivity;
import com.obnorel.meals.ui.operation.repository.SpecData;
import com.obnorel.meals.ui.operation.view.AddSpecView;
import com.sytator.common.commonutils.LanguageUtil;

import java.util.HashMap;
import java.util.Map;

public class AddOptionDialog extends DialogFragment implements View.OnClickListener,AddSpecView {
    TextView bt_save;
    TextView bt_cancl;
    RelativeLayout bt_setname;
    EditText input_1;
    EditText input_2;
    EditText input_3;
    /**
     * All three names are kept here because input_1 shows only one of them; save sends these
     * fields, not the text of input_1.
     */
    String name_zh_cn;
    String name_en;
    String name_de;
    /**
     * Falls back to "0" when the arguments carry no option_id.
     */
    String id;
    String product_id;
    String min_select;
    String max_select;
    @android.support.annotation.Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup container, @android.support.annotation.Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_addoption,null);
        // Arguments must be set before the dialog is shown; a null bundle fails on the next line.
        Bundle mBundle = getArguments();
        id = mBundle.getString("option_id","0");
        product_id=mBundle.getString("product_id");
        name_zh_cn= mBundle.getString("name_zh_cn");
        name_en=mBundle.getString("name_en");
        name_de=mBundle.getString("name_de");
        max_select=mBundle.getString("max_select");
        min_select=mBundle.getString("min_select");
        bt_save = view.findViewById(R.id.bt_save);
        bt_cancl = view.findViewById(R.id.bt_cancl);
        input_1 = view.findViewById(R.id.input_1);
        input_2 = view.findViewById(R.id.input_2);
        input_3 = view.findViewById(R.id.input_3);
        bt_setname = view.findViewById(R.id.bt_setname);
        bt_setname.setOnClickListener(this);
        bt_save.setOnClickListener(this);
        bt_cancl.setOnClickListener(this);
        input_2.setText(min_select);
        input_3.setText(max_select);
        // The displayed name is the one of the three that LanguageUtil.getZhEn picks.
        input_1.setText(LanguageUtil.getZhEn(MyApplication.getAppContext(),name_zh_cn,name_en,name_de));


        return view;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.bt_setname:
                Intent intent = new Intent(getContext(), SetProductNameActivity.class);
                intent.putExtra("name_zh_cn",name_zh_cn);
                intent.putExtra("name_en",name_en);
                intent.putExtra("name_de",name_de);
                // Started from the fragment so the result comes back to this dialog's
                // onActivityResult.
                startActivityForResult(intent,8);
                break;
            case R.id.bt_save:
                // Min and max go out as trimmed text, with no numeric check on this side.
                String minSelect = input_2.getText().toString().trim();
                String maxSelect = input_3.getText().toString().trim();
                Map<String,String> map = new HashMap<>();
                map.put("id",id);
                map.put("product_id",product_id);
                map.put("name_zh_cn",name_zh_cn);
                map.put("name_en",name_en);
                map.put("name_de",name_de);
                map.put("max_select",maxSelect);
                map.put("min_select",minSelect);
                // Every save from this dialog marks the category as published.
                map.put("published","on");
                SpecData.saveProductOptionCategroy(map,this);
                break;
            case R.id.bt_cancl:
                dismiss();
                break;
        }
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 2 is handled and the request code is not checked; any other result
        // leaves the names as they were. With code 2, data is read directly, so the result must
        // carry an Intent.
        switch (resultCode) {
            case 2:
                name_en = data.getStringExtra("name_en");
                name_de= data.getStringExtra("name_de");
                name_zh_cn = data.getStringExtra("name_zh_cn");
                input_1.setText(LanguageUtil.getZhEn(MyApplication.getAppContext(),name_zh_cn,name_en,name_de));
                break;
        }
    }

    @Override
    public void addSpecSuccess() {
        ((SpecActivity)getActivity()).refreshData();
        dismiss();
    }

    @Override
    public void assSpecError() {

    }

    @Override
    public void onStart() {
        super.onStart();
        Window win = getDialog().getWindow();
        // The transparent window background lets the layout's own background and shape show
        // through.
        win.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        WindowManager.LayoutParams params = win.getAttributes();
        // Top gravity with MATCH_PARENT width and WRAP_CONTENT height makes the dialog a
        // full-width panel sized to its content.
        params.gravity = Gravity.TOP;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        win.setAttributes(params);
    }
}
