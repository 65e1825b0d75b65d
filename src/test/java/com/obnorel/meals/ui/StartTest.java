package com.obnorel.meals.ui;

import android.content.Intent;
import android.widget.EditText;

import com.obnorel.meals.AppTestBase;
import com.obnorel.meals.R;
import com.obnorel.meals.api.ApiConstants;
import com.obnorel.meals.ui.main.activity.ChoiceCountryActivity;
import com.obnorel.meals.ui.main.activity.LoginActivity;
import com.obnorel.meals.ui.main.activity.MainActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class StartTest extends AppTestBase {

    @Test
    public void choosingChinaWithoutLoginOpensLogin() {
        ChoiceCountryActivity choice = start(ChoiceCountryActivity.class);
        click(choice, R.id.tv_zh);
        assertEquals(ApiConstants.BASE_CHINA, ApiConstants.BASE_HOST);
        assertEquals(LoginActivity.class.getName(), nextStarted(choice).getComponent().getClassName());
    }

    @Test
    public void loginOpensMainScreen() throws Exception {
        LoginActivity login = start(LoginActivity.class);
        ((EditText) login.findViewById(R.id.account_et)).setText("shop@example.com");
        ((EditText) login.findViewById(R.id.password_et)).setText("shop1234");
        click(login, R.id.login_bt);
        final Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = nextStarted(login)) != null);
        assertEquals(MainActivity.class.getName(), next[0].getComponent().getClassName());
    }
}
