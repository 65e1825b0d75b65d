/*
 * Drives the account screens against the test server the way a user would: password reset, logout
 * and language switch. Each test checks the toasts and the screens opened, and whether the server
 * still accepts the old session. serverErrorCode calls the server directly with a stored user's
 * uid and token, outside the app. restartOpens replays the launcher's country tap to see which
 * screen a fresh start leads to.
 */
package com.obnorel.meals.ui;

import android.app.Activity;
import android.widget.EditText;

import com.google.gson.JsonParser;
import com.obnorel.meals.AppTestBase;
import com.obnorel.meals.R;
import com.obnorel.meals.bean.UserBean;
import com.obnorel.meals.ui.main.activity.ChoiceCountryActivity;
import com.obnorel.meals.ui.main.activity.LoginActivity;
import com.obnorel.meals.ui.main.activity.MainActivity;
import com.obnorel.meals.ui.user.activity.AccountInfoActivity;
import com.obnorel.meals.ui.user.activity.LanguageActivity;
import com.obnorel.meals.ui.user.activity.ResetPasswordActivity;
import com.obnorel.meals.utils.GreenDaoManager;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;


import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class AccountTest extends AppTestBase {

    @Test
    public void resetPasswordChecksFieldsThenNeedsNewLogin() throws Exception {
        // Logging in stores the user row whose uid and token later probe the server.
        signIn(SHOP, SHOP_PASSWORD);
        UserBean user = storedUser();
        AccountInfoActivity account = start(AccountInfoActivity.class);
        click(account, R.id.reset_password_layout);
        // Under Robolectric a tap only records the next Intent, so the reset screen is started
        // from it by hand.
        ResetPasswordActivity reset = start(ResetPasswordActivity.class, nextStarted(account));

        // Each tap with a field still empty must toast the hint for the first empty field, in
        // order: current, new, new again.
        click(reset, R.id.reset_bt);
        assertEquals(reset.getString(R.string.placeholder_current_password), ShadowToast.getTextOfLatestToast());
        type(reset, R.id.old_et, SHOP_PASSWORD);
        assertEquals(reset.getString(R.string.placeholder_new_password), ShadowToast.getTextOfLatestToast());
        type(reset, R.id.new_password_et, "new5678");
        assertEquals(reset.getString(R.string.placeholder_new_password_again), ShadowToast.getTextOfLatestToast());
        // With all three fields filled, the request goes out, and the screen finishes once the
        // server accepts it.
        type(reset, R.id.new_password_agin_et, "new5678");
        waitFor(reset::isFinishing);
        assertEquals(reset.getString(R.string.relogin), ShadowToast.getTextOfLatestToast());
        // An incomplete form sent to the server would have been refused with a toast of its own.
        assertFalse(ShadowToast.showedToast("The old password is wrong"));
        assertFalse(ShadowToast.showedToast("The new passwords do not match"));
        // After a reset the user is sent back to login.
        assertEquals(LoginActivity.class.getName(), nextStarted(reset).getComponent().getClassName());

        // The old token is now refused with 401, and the device has dropped its login, so a fresh
        // start asks for it again.
        assertEquals(401, serverErrorCode(user));
        assertEquals(LoginActivity.class.getName(), restartOpens());
        // The new password works, and this login leads on to MainActivity.
        assertEquals(MainActivity.class.getName(), signIn(SHOP, "new5678").getComponent().getClassName());
    }

    @Test
    public void logoutEndsSessionOnServerAndDevice() throws Exception {
        signIn(SHOP, SHOP_PASSWORD);
        UserBean user = storedUser();
        // Before logout the same probe is accepted with 0, so the later 401 comes from the logout
        // alone.
        assertEquals(0, serverErrorCode(user));
        AccountInfoActivity account = start(AccountInfoActivity.class);
        click(account, R.id.button_logout);
        waitFor(account::isFinishing);
        assertEquals(LoginActivity.class.getName(), nextStarted(account).getComponent().getClassName());
        // The server has ended the token, and the next line checks that the device has forgotten
        // it too.
        assertEquals(401, serverErrorCode(user));
        assertEquals(LoginActivity.class.getName(), restartOpens());
    }

    @Test
    public void languageSwitchChangesTexts() throws Exception {
        // The arrays are parallel by index: a language button, the login label expected
        // afterwards, and the refusal toast expected afterwards.
        int[] buttons = {R.id.language_zh, R.id.language_de, R.id.language_en};
        String[] login = {"登录", "Anmelden", "Log in"};
        String[] refused = {"账号或密码错误", "Wrong email or password", "Wrong email or password"};
        for (int i = 0; i < buttons.length; i++) {
            // A new LanguageActivity is started each round, because choosing a language finishes
            // it.
            LanguageActivity language = start(LanguageActivity.class);
            click(language, buttons[i]);
            assertTrue(language.isFinishing());
            // A new login screen is started so that it inflates its texts under the language just
            // chosen.
            LoginActivity screen = start(LoginActivity.class);
            assertEquals(login[i], text(screen, R.id.left_menu_tv));
            // the server answers in the language header the request carried (zh, else English)
            ShadowToast.reset();
            ((EditText) screen.findViewById(R.id.account_et)).setText(SHOP);
            ((EditText) screen.findViewById(R.id.password_et)).setText("wrong");
            click(screen, R.id.login_bt);
            String expected = refused[i];
            // Waits until the latest toast is the refusal in the expected language.
            waitFor(() -> expected.equals(ShadowToast.getTextOfLatestToast()));
        }
    }

    /**
     * Fills one field and taps reset, so each step of the reset test moves on to the next empty
     * field.
     */
    private static void type(Activity activity, int field, String value) {
        ((EditText) activity.findViewById(field)).setText(value);
        click(activity, R.id.reset_bt);
    }

    private static UserBean storedUser() {
        // The first stored user row; unique() on a limit of 1 gives that row, or null when none is
        // stored.
        return GreenDaoManager.getInstance().getNewSession().getUserBeanDao().queryBuilder().limit(1).unique();
    }

    /** A new start of the launcher screen and a country tap: the screen it opens. */
    private static String restartOpens() {
        ChoiceCountryActivity choice = start(ChoiceCountryActivity.class);
        // Tapping tv_zh makes the launcher choose its next screen, and the Intent it starts shows
        // where a fresh start leads.
        click(choice, R.id.tv_zh);
        return nextStarted(choice).getComponent().getClassName();
    }

    /** The error_code the server answers to a request made with this user's uid and token (0 = accepted). */
    private int serverErrorCode(UserBean user) throws Exception {
        // Sends uid and token as headers with an empty JSON body; only the error_code of the reply
        // is used.
        Request request = new Request.Builder().url(server.url() + "store_v1/merchants/restaurant-info")
                .header("uid", user.getUid()).header("token", user.getToken())
                .post(RequestBody.create(MediaType.get("application/json"), "{}")).build();
        // try-with-resources closes the response once error_code has been read as an int from its
        // JSON body.
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            return new JsonParser().parse(response.body().string()).getAsJsonObject().get("error_code").getAsInt();
        }
    }
}
