package com.obnorel.meals.ui;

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
        assertEquals(MainActivity.class.getName(), signIn(SHOP, SHOP_PASSWORD).getComponent().getClassName());
    }
}
