/*
 * Sends JPush-style broadcasts through the application, with the app's package as category, and
 * idles the main looper so that receivers run before each check. The checks read the player kept
 * in MyReceiver's static mediaPlayer, the vibrator's shadow, the new-order list's rows and the
 * activities started. The repeat and vibrate settings live on the BaseInterceptor singleton and
 * the player is static, so @Before makes media sources playable and @After clears both.
 */
package com.obnorel.meals.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Vibrator;

import com.obnorel.meals.AppTestBase;
import com.obnorel.meals.R;
import com.obnorel.meals.api.BaseInterceptor;
import com.obnorel.meals.ui.home.fragment.NewOrderFragment;
import com.obnorel.meals.ui.main.activity.MainActivity;
import com.obnorel.meals.ui.main.receiver.MyReceiver;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import static android.os.Looper.getMainLooper;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** JPush broadcasts delivered to the app as the system does (MyReceiver from the manifest, NewOrderFragment's own receiver). */
@Config(qualifiers = "h1600dp") // all rows of a list on screen
public class PushTest extends AppTestBase {

    private static final String MESSAGE = "cn.jpush.android.intent.MESSAGE_RECEIVED";
    private static final String NOTIFICATION = "cn.jpush.android.intent.NOTIFICATION_RECEIVED";
    private static final String OPENED = "cn.jpush.android.intent.NOTIFICATION_OPENED";
    /**
     * The order_state value matters: the stop push below reuses it with a different type.
     */
    private static final String NEW_ORDER = "{\"type\":\"ORDER_NEW\",\"order_state\":\"order_confirmed\"}";

    @Before
    public void soundsPlay() {
        // Gives every data source a 60000 ms duration and a 0 ms preparation delay, so shadow
        // players can be prepared and started.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
    }

    @After
    public void resetPushState() {
        MyReceiver.mediaPlayer = null;
        BaseInterceptor.getInstance().setCycle(false);
        BaseInterceptor.getInstance().setVibration(false);
    }

    @Test
    public void orderPushesPlayTheirSounds() {
        // With repeat on, the new-order sound is expected to loop.
        BaseInterceptor.getInstance().setCycle(true); // the "repeat the new-order sound" setting
        BaseInterceptor.getInstance().setVibration(true); // the "vibrate" setting
        push(MESSAGE, NEW_ORDER);
        // Kept to check that the next push stops this player.
        MediaPlayer newOrder = MyReceiver.mediaPlayer;
        assertPlaying(R.raw.order_new, true);
        Vibrator vibrator = (Vibrator) RuntimeEnvironment.getApplication().getSystemService(Context.VIBRATOR_SERVICE);
        assertTrue(shadowOf(vibrator).isVibrating());

        push(NOTIFICATION, "{\"type\":\"ORDER_REMINDER\",\"order_state\":\"reminder\"}");
        // The reminder stops the looping new-order sound before playing its own sound without
        // looping.
        assertFalse(newOrder.isPlaying());
        assertPlaying(R.raw.order_reminder, false);

        BaseInterceptor.getInstance().setCycle(false);
        BaseInterceptor.getInstance().setVibration(false);
        // Stops the earlier vibration so the check below reflects only the next push.
        vibrator.cancel();
        push(NOTIFICATION, NEW_ORDER);
        MediaPlayer once = MyReceiver.mediaPlayer;
        // With repeat off, the new-order sound plays once, without looping.
        assertPlaying(R.raw.order_new, false);
        assertFalse(shadowOf(vibrator).isVibrating());
        push(MESSAGE, "{\"type\":\"ORDER_STATUS_STOP\",\"order_state\":\"order_confirmed\"}");
        assertFalse(once.isPlaying());
        // The stop push also clears the static player.
        assertNull(MyReceiver.mediaPlayer);
    }

    @Test
    public void newOrderNotificationRefreshesTheNewOrderList() throws Exception {
        NewOrderFragment list = OrdersTest.find(OrdersTest.main(), NewOrderFragment.class);
        waitFor(() -> OrdersTest.rows(list).size() == 3);
        // The server changes state first; the notification is what makes the list fetch again.
        OrdersTest.post(server, "merchants/merchant-confirm", "{\"order_sn\":\"1001001\"}");
        push(NOTIFICATION, NEW_ORDER);
        waitFor(() -> OrdersTest.rows(list).equals(asList("1001002", "1001003")));
    }

    @Test
    public void openingAnArticleNotificationOpensTheMainScreen() {
        push(OPENED, "{\"Article\":\"1\"}");
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        int flags = Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP;
        // Masking checks that both flags are set and allows any others.
        assertEquals(flags, next.getFlags() & flags);
    }

    @Test
    public void pushesWithOtherOrBrokenExtrasAreIgnored() throws Exception {
        NewOrderFragment list = OrdersTest.find(OrdersTest.main(), NewOrderFragment.class);
        waitFor(() -> OrdersTest.rows(list).size() == 3);
        // The dialog from the initial load, compared at the end.
        Dialog lastLoad = ShadowDialog.getLatestDialog();
        for (String action : asList(MESSAGE, NOTIFICATION, OPENED)) {
            push(action, "not json");
        }
        // Only "Article" equal to "1" is expected to open the main screen; other values and a
        // missing key start nothing.
        push(OPENED, "{\"Article\":\"2\"}");
        push(OPENED, "{}");
        assertNull(MyReceiver.mediaPlayer);
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertSame(lastLoad, ShadowDialog.getLatestDialog()); // a refresh would show a new loading dialog
    }

    private static void push(String action, String extra) {
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(action).addCategory("com.obnorel.meals")
                .putExtra("cn.jpush.android.EXTRA", extra));
        // Broadcasts are delivered on the main looper, so it is idled before the caller checks.
        shadowOf(getMainLooper()).idle();
    }

    private static void assertPlaying(int sound, boolean looping) {
        MediaPlayer player = MyReceiver.mediaPlayer;
        assertTrue(player.isPlaying());
        // The source is compared as a raw resource id, not a file path.
        assertEquals(sound, shadowOf(player).getSourceResId());
        assertEquals(looping, player.isLooping());
    }
}
