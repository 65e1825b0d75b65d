/*
 * Covers startup: the country choice that sets the API host, shop and chain logins with their push
 * id stored on the server account, rejected and unreachable logins, and the main screen's tabs,
 * tab events, bar hide and show, and recreation. ApiConstants host fields are static and are set
 * by these tests. The server's stored accounts are read by reflection, since the test needs the
 * live JSON objects the server keeps.
 */
package com.obnorel.meals.ui;

import android.support.design.widget.TabLayout;
import android.widget.EditText;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.obnorel.meals.AppTestBase;
import com.obnorel.meals.R;
import com.obnorel.meals.api.ApiConstants;
import com.obnorel.meals.app.AppConstant;
import com.obnorel.meals.event.SelectTabEvent;
import com.obnorel.meals.ui.main.activity.ChainMainActivity;
import com.obnorel.meals.ui.main.activity.ChoiceCountryActivity;
import com.obnorel.meals.ui.main.activity.LoginActivity;
import com.obnorel.meals.ui.main.activity.MainActivity;
import com.sytator.common.baserx.RxManager;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.net.ServerSocket;
import java.util.concurrent.TimeUnit;

import cn.jpush.android.api.JPushInterface;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class StartTest extends AppTestBase {

    @Test
    public void choosingCountrySetsHostAndOpensLogin() {
        // A distinct path makes the check below show that the host came from the tap on tv_de.
        ApiConstants.BASE_DE = server.url() + "de/"; // tell the two hosts apart
        ChoiceCountryActivity choice = start(ChoiceCountryActivity.class);
        click(choice, R.id.tv_de);
        assertEquals(ApiConstants.BASE_DE, ApiConstants.BASE_HOST);
        assertEquals(LoginActivity.class.getName(), nextStarted(choice).getComponent().getClassName());
        // The choice screen closes after opening login.
        assertTrue(choice.isFinishing());

        // A second, fresh choice screen, tapping the other country.
        choice = start(ChoiceCountryActivity.class);
        click(choice, R.id.tv_zh);
        assertEquals(ApiConstants.BASE_CHINA, ApiConstants.BASE_HOST);
        assertEquals(LoginActivity.class.getName(), nextStarted(choice).getComponent().getClassName());
    }

    /** Login for both account types, the push id bound, then a cold restart with the stored login. */
    @Test
    public void loginOpensMainScreenAndRestartKeepsIt() throws Exception {
        assertEquals(MainActivity.class.getName(), signIn(SHOP, SHOP_PASSWORD).getComponent().getClassName());
        // The app's JPush registration id is expected to be stored as "jpid" on the server
        // account.
        assertEquals(JPushInterface.getRegistrationID(RuntimeEnvironment.getApplication()),
                account(SHOP).get("jpid").getAsString());
        // A cold restart with the stored login skips the login screen and goes straight to
        // MainActivity.
        assertEquals(MainActivity.class.getName(), restartOpens());

        assertEquals(ChainMainActivity.class.getName(), signIn(CHAIN, CHAIN_PASSWORD).getComponent().getClassName());
        // A chain account restarts into ChainMainActivity instead.
        assertEquals(ChainMainActivity.class.getName(), restartOpens());
    }

    @Test
    public void emptyLoginFieldSendsNothing() throws Exception {
        LoginActivity login = start(LoginActivity.class);
        // Both attempts with an empty field come before the valid one.
        type(login, "", SHOP_PASSWORD);
        type(login, SHOP, "");
        type(login, SHOP, SHOP_PASSWORD);
        // Waits until the valid login has opened the next screen.
        waitFor(() -> nextStarted(login) != null);
        // A login sent with an empty field would have been refused, with a toast, before this one.
        assertFalse(ShadowToast.showedToast("Wrong email or password"));
    }

    @Test
    public void failedLoginShowsServerMessageOrNetError() throws Exception {
        LoginActivity login = start(LoginActivity.class);
        type(login, SHOP, "wrong");
        waitFor(() -> "Wrong email or password".equals(ShadowToast.getTextOfLatestToast()));

        int port;
        // Binding port 0 takes a free port, and closing the socket frees it again, so connecting
        // to it is expected to be refused.
        try (ServerSocket closed = new ServerSocket(0)) {
            port = closed.getLocalPort();
        }
        ApiConstants.BASE_HOST = "http://127.0.0.1:" + port + "/";
        type(login, SHOP, SHOP_PASSWORD);
        waitFor(() -> login.getString(R.string.net_error).equals(ShadowToast.getTextOfLatestToast()));
        // No screen is started after a network failure.
        assertNull(nextStarted(login));
    }

    /** The main screen's tabs, SelectTabEvent and recreation; the push id bound again when the screen is built. */
    @Test
    public void mainScreenRebindsPushIdAndSwitchesTabs() throws Exception {
        signIn(SHOP, SHOP_PASSWORD);
        JsonObject account = account(SHOP);
        // The removal acts on the server's own object, so has() below sees the server store the id
        // again.
        account.remove("jpid");
        // setup runs the activity through create, start and resume.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        waitFor(() -> account.has("jpid"));

        MainActivity main = controller.get();
        TabLayout tabs = main.findViewById(R.id.tab_layout);
        assertEquals(4, tabs.getTabCount());
        // The first tab shows the browse fragment.
        assertEquals("browseMainFragment", shown(main));
        tabs.getTabAt(2).select();
        ShadowLooper.idleMainLooper();
        assertEquals("orderMainFragment", shown(main));
        // SelectTabEvent(1) switches to the cart fragment and also moves the tab selection.
        EventBus.getDefault().post(new SelectTabEvent(1));
        ShadowLooper.idleMainLooper();
        assertEquals("shopCartMainFragment", shown(main));
        assertEquals(1, tabs.getSelectedTabPosition());
        // the bar slides out and back to its full height
        int height = tabs.getHeight();
        new RxManager().post(AppConstant.MENU_SHOW_HIDE, false);
        // One second of looper time lets the bar animation run to its end.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(0, tabs.getLayoutParams().height);
        new RxManager().post(AppConstant.MENU_SHOW_HIDE, true);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(height, tabs.getLayoutParams().height);

        // recreate rebuilds the activity; the tab and fragment shown must survive it.
        main = controller.recreate().get();
        ShadowLooper.idleMainLooper();
        assertEquals("shopCartMainFragment", shown(main));
        assertEquals(1, ((TabLayout) main.findViewById(R.id.tab_layout)).getSelectedTabPosition());
        // Ends the controller's lifecycle once the test is done.
        controller.pause().stop().destroy();
    }

    /** The tags of MainActivity's four tab fragments that are not hidden. */
    private static String shown(MainActivity main) {
        // Tags of visible fragments are concatenated, so two visible ones give e.g.
        // "browseMainFragmentorderMainFragment", and an equality check proves exactly one is
        // shown.
        String shown = "";
        for (String tag : new String[]{"browseMainFragment", "shopCartMainFragment", "orderMainFragment", "accountMainFragment"}) {
            shown += main.getSupportFragmentManager().findFragmentByTag(tag).isHidden() ? "" : tag;
        }
        return shown;
    }

    private static void type(LoginActivity login, String email, String password) {
        ((EditText) login.findViewById(R.id.account_et)).setText(email);
        ((EditText) login.findViewById(R.id.password_et)).setText(password);
        // The fields are filled before the tap, so each login uses the values just typed.
        click(login, R.id.login_bt);
    }

    /** A new start of the launcher screen and a country tap: the screen it opens. */
    private static String restartOpens() {
        // A fresh launcher screen, as after a cold start.
        ChoiceCountryActivity choice = start(ChoiceCountryActivity.class);
        click(choice, R.id.tv_zh);
        return nextStarted(choice).getComponent().getClassName();
    }

    /** The seeded account as the stand-in server holds it now (it exposes no endpoint for the push id). */
    private JsonObject account(String email) throws Exception {
        // backend() is the server's internal state object; its "accounts" field holds a Gson
        // JsonArray.
        Object backend = backend();
        Field accounts = backend.getClass().getDeclaredField("accounts");
        accounts.setAccessible(true);
        for (JsonElement e : (JsonArray) accounts.get(backend)) {
            if (e.getAsJsonObject().get("email").getAsString().equals(email)) {
                // Returns the live object, so later changes on the server show through it.
                return e.getAsJsonObject();
            }
        }
        // An unknown email fails the test with that email as message.
        throw new AssertionError(email);
    }
}
