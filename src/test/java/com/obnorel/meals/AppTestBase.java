package com.obnorel.meals;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.obnorel.meals.api.ApiConstants;
import com.obnorel.meals.api.BaseInterceptor;
import com.obnorel.meals.ui.main.activity.LoginActivity;
import com.obnorel.meals.utils.GreenDaoManager;
import com.sytator.common.commonutils.ActivityManager;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import stub.server.Server;

import static org.junit.Assert.fail;

/**
 * Starts the stand-in backend on loopback for each test and points the app's hosts at it.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    /** The seeded accounts of stubs/server/seed.json: a restaurant (type 1) and a chain (type 4). */
    protected static final String SHOP = "shop@example.com", SHOP_PASSWORD = "shop1234";
    protected static final String CHAIN = "chain@example.com", CHAIN_PASSWORD = "chain1234";

    protected Server server;
    private static final List<ActivityController<?>> OPEN = new ArrayList<>();

    @Before
    public void startServer() throws Exception {
        server = Server.start(0);
        ApiConstants.BASE_CHINA = server.url();
        ApiConstants.BASE_DE = server.url();
        ApiConstants.BASE_HOST = server.url();
        // Robolectric gives every test a new application and files; drop what the last one held.
        BaseInterceptor.getInstance().clearToken();
        Field db = GreenDaoManager.class.getDeclaredField("instance");
        db.setAccessible(true);
        db.set(null, null);
        Field screens = ActivityManager.class.getDeclaredField("instance");
        screens.setAccessible(true);
        screens.set(null, null);
    }

    /** Ends the screens a test opened, so their EventBus and receiver registrations end with them. */
    @After
    public void stopServer() {
        for (ActivityController<?> screen : OPEN) {
            screen.pause().stop().destroy();
        }
        OPEN.clear();
        server.stop();
    }

    /** Runs the main looper until the condition holds (network replies arrive on other threads). */
    protected static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            Thread.sleep(20);
        }
        fail("condition not met in time");
    }

    protected static <T extends Activity> T start(Class<T> cls) {
        return start(cls, null);
    }

    protected static <T extends Activity> T start(Class<T> cls, Intent intent) {
        ActivityController<T> screen = Robolectric.buildActivity(cls, intent).setup();
        OPEN.add(screen);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        return screen.get();
    }

    protected static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Logs in through LoginActivity, as a user does; returns the screen it opens next. */
    protected static Intent signIn(String email, String password) throws Exception {
        LoginActivity login = start(LoginActivity.class);
        ((EditText) login.findViewById(R.id.account_et)).setText(email);
        ((EditText) login.findViewById(R.id.password_et)).setText(password);
        click(login, R.id.login_bt);
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = nextStarted(login)) != null);
        return next[0];
    }

    /** The stand-in server's state (stub.server.Backend); its calls run while holding its lock. */
    protected Object backend() throws Exception {
        Field backend = Server.class.getDeclaredField("backend");
        backend.setAccessible(true);
        return backend.get(server);
    }

    protected static Intent nextStarted(Activity activity) {
        return Shadows.shadowOf(activity).getNextStartedActivity();
    }
}
