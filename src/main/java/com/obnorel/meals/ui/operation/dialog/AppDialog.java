package com.obnorel.meals.ui.operation.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.obnorel.meals.R;

/**
 * Confirmation dialog with a title, a message and OK/cancel. The buttons only report to the
 * OnClick set by the caller; dismissing is left to it.
 */
public class AppDialog extends Dialog implements View.OnClickListener {

    private OnClick onClick;

    public AppDialog(Activity activity, String title, String message) {
        super(activity);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_app);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        TextView dialog_title = findViewById(R.id.dialog_title);
        // An empty title hides the title line, so only the message shows.
        dialog_title.setText(title);
        dialog_title.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        ((TextView) findViewById(R.id.dialog_message)).setText(message);
        findViewById(R.id.bt_ok).setOnClickListener(this);
        findViewById(R.id.bt_cancl).setOnClickListener(this);
    }

    public void setOnClick(OnClick onClick) {
        this.onClick = onClick;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_ok:
                onClick.OnOkCLick();
                break;
            case R.id.bt_cancl:
                onClick.OnCancleClick();
                break;
        }
    }

    public interface OnClick {
        void OnOkCLick();

        void OnCancleClick();
    }
}
