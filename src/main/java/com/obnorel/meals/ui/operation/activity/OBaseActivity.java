package com.obnorel.meals.ui.operation.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;

/**
 * Base of the operation screens. There is no presenter or ButterKnife here: each subclass sets its
 * own layout after super.onCreate and finds its views with findViewById.
 */
public class OBaseActivity extends AppCompatActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
