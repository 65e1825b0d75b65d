/*
 * Robolectric tests that drive the user tab and the screens it opens, and each signs in first so
 * the activities talk to the test server. Results are checked in three places: on screen, in the
 * stored user read by user(), and in the server's current merchant record fetched by merchant().
 * Screen loads are asynchronous, so tests poll with waitFor before asserting. Where a click
 * launches another screen, nextStarted hands back that intent, and drain first discards intents
 * queued during startup.
 */
package com.obnorel.meals.ui;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.obnorel.meals.AppTestBase;
import com.obnorel.meals.R;
import com.obnorel.meals.api.BaseInterceptor;
import com.obnorel.meals.bean.UserBean;
import com.obnorel.meals.ui.main.activity.ChainMainActivity;
import com.obnorel.meals.ui.main.activity.MainActivity;
import com.obnorel.meals.ui.user.activity.ClosedActivity;
import com.obnorel.meals.ui.user.activity.MerchantInfoActivity;
import com.obnorel.meals.ui.user.activity.NotiFicationActivity;
import com.obnorel.meals.ui.user.activity.UpdateInfoActivity;
import com.obnorel.meals.utils.GreenDaoManager;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The user tab and its screens: merchant status and info, stopping and resuming orders, the closed screen, notification settings, support. */
public class UserTest extends AppTestBase {

    @Test
    public void userTabShowsMerchantStatusButNotForChain() throws Exception {
        MainActivity main = shopMain();
        // A shop account sees the merchant block, showing the opening status and a stop-order
        // button.
        assertEquals(View.VISIBLE, main.findViewById(R.id.ll_user_info).getVisibility());
        assertEquals(str(R.string.merchant_status_opening), text(main, R.id.merchat_status));
        assertEquals(str(R.string.stop_order), text(main, R.id.stop_order));

        // A chain account signs in to a different main activity, where the same block is hidden.
        ChainMainActivity chain = start(ChainMainActivity.class, signIn(CHAIN, CHAIN_PASSWORD));
        assertEquals(View.GONE, chain.findViewById(R.id.ll_user_info).getVisibility());
    }

    @Test
    public void merchantInfoShowsAndSavesEdits() throws Exception {
        signIn(SHOP, SHOP_PASSWORD);
        MerchantInfoActivity info = start(MerchantInfoActivity.class);
        // The merchant loads asynchronously, so the test polls until the name appears before
        // checking the other fields.
        waitFor(() -> "Wang's Kitchen".equals(text(info, R.id.merchant_name_tv)));
        assertEquals("10:00-22:00", text(info, R.id.opening_time_tv));
        assertEquals("家常川菜，现点现做。", text(info, R.id.merchant_introduction_tv));
        assertEquals("021-5550-0101", text(info, R.id.contact_info_tv));
        assertEquals("88 Example Road, Xuhui, Shanghai", text(info, R.id.address_tv));

        click(info, R.id.align_right_layout);
        // The edit screen is started from the intent the right-hand click queued, so it receives
        // whatever extras MerchantInfoActivity put there.
        UpdateInfoActivity edit = start(UpdateInfoActivity.class, nextStarted(info));
        assertEquals("老王小馆", text(edit, R.id.name_edit));
        ((EditText) edit.findViewById(R.id.name_en_edit)).setText("Wang's Bistro");
        ((EditText) edit.findViewById(R.id.description_edit)).setText("新菜单");
        ((EditText) edit.findViewById(R.id.address_en_edit)).setText("9 New Road");
        ((EditText) edit.findViewById(R.id.phone_edit)).setText("021-5550-9999");
        click(edit, R.id.align_right_layout);
        // Saving finishes the edit screen, and only after that is the server record expected to be
        // updated.
        waitFor(edit::isFinishing);

        MerchantInfoActivity again = start(MerchantInfoActivity.class);
        waitFor(() -> "Wang's Bistro".equals(text(again, R.id.merchant_name_tv)));
        assertEquals("新菜单", text(again, R.id.merchant_introduction_tv));
        assertEquals("021-5550-9999", text(again, R.id.contact_info_tv));
        assertEquals("9 New Road", text(again, R.id.address_tv));
        // name_edit was left untouched, so the Chinese name must survive a save that changed the
        // other fields.
        assertEquals("老王小馆", merchant().get("name_zh_cn").getAsString());
    }

    @Test
    public void stopOrderClosesAfterConfirmAndReopens() throws Exception {
        Intent next = signIn(SHOP, SHOP_PASSWORD);
        MainActivity main;
        synchronized (backend()) { // the server answers no call meanwhile
            main = start(MainActivity.class, next);
            click(main, R.id.stop_order); // before the merchant has loaded: nothing to act on yet
        }
        // Only once the merchant has loaded does a stop-order tap open the confirmation dialog.
        waitFor(() -> "Wang's Kitchen".equals(text(main, R.id.merchant_name)));
        click(main, R.id.stop_order);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.bt_ok).performClick();
        waitFor(() -> str(R.string.merchant_status_closed).equals(text(main, R.id.merchat_status)));
        assertEquals(str(R.string.start_business), text(main, R.id.stop_order));
        // The server stores the open flag as a string, with "0" for closed and "1" for open.
        assertEquals("0", merchant().get("opened").getAsString());

        // The second tap on the button, now labelled start business, reopens the shop; no dialog
        // is confirmed here.
        click(main, R.id.stop_order);
        waitFor(() -> str(R.string.merchant_status_opening).equals(text(main, R.id.merchat_status)));
        assertEquals("1", merchant().get("opened").getAsString());
    }

    @Test
    public void closedScreenNeedsReasonAndDate() throws Exception {
        MainActivity main = shopMain();
        // The intents queued while the main screen started are discarded, so nextStarted below
        // returns the one the status click starts.
        drain(main);
        click(main, R.id.merchat_status);
        ClosedActivity earlier = start(ClosedActivity.class, nextStarted(main));
        pick(earlier, LocalDate.now().plusDays(1)); // then left without submitting
        click(earlier, R.id.top_menu_left);
        click(main, R.id.merchat_status);
        ClosedActivity closed = start(ClosedActivity.class, nextStarted(main));
        RecyclerView reasons = closed.findViewById(R.id.recycler);
        // The close reasons load asynchronously, and four rows are expected.
        waitFor(() -> reasons.getChildCount() == 4);

        // Submitting with neither a reason nor a date reports the missing reason first, so the
        // reason is checked before the date.
        click(closed, R.id.sure_bt);
        assertEquals(str(R.string.please_reason), ShadowToast.getTextOfLatestToast());
        reasons.getChildAt(1).performClick();  // "节假日休息", id 2
        // The main looper is idled so the row click is handled before the next submit.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        click(closed, R.id.sure_bt);
        assertEquals(str(R.string.please_business), ShadowToast.getTextOfLatestToast());
        assertFalse(closed.isFinishing());

        LocalDate day = LocalDate.now().plusDays(2);
        pick(closed, day);
        click(closed, R.id.sure_bt);
        waitFor(closed::isFinishing);
        JsonObject shop = merchant();
        assertEquals("0", shop.get("opened").getAsString());
        assertEquals("2", shop.get("close_reason").getAsString());
        // The date is sent unpadded as year-month-day, so month 3 and day 5 end in "-3-5".
        assertEquals(day.getYear() + "-" + day.getMonthValue() + "-" + day.getDayOfMonth(), shop.get("close_time").getAsString());
    }

    @Test
    public void notificationTogglesAreStored() throws Exception {
        signIn(SHOP, SHOP_PASSWORD);  // stores isCycle=true
        NotiFicationActivity screen = start(NotiFicationActivity.class);
        // Sign-in left repeat on, so this tap turns it off, while the vibration tap turns
        // vibration on.
        click(screen, R.id.cycle_bt);
        click(screen, R.id.vibration_bt);
        // Each toggle is checked both in the interceptor singleton and in the stored user row.
        assertFalse(BaseInterceptor.getInstance().isCycle());
        assertTrue(BaseInterceptor.getInstance().isVibration());
        assertFalse(user().getIsCycle());
        assertTrue(user().getIsVibration());

        // Reopened, the screen shows repeat off and vibration on, so one tap turns each over.
        NotiFicationActivity reopened = start(NotiFicationActivity.class);
        click(reopened, R.id.cycle_bt);
        click(reopened, R.id.vibration_bt);
        assertTrue(BaseInterceptor.getInstance().isCycle());
        assertTrue(user().getIsCycle());
        assertFalse(user().getIsVibration());
    }

    @Test
    public void supportNumberDialsOnlyWithCallPermission() throws Exception {
        MainActivity main = shopMain();
        drain(main);
        // Without CALL_PHONE, the tap starts the system permission request instead of the dialer.
        click(main, R.id.jss_phone2);
        // The system asks for CALL_PHONE; the user refuses and no dialer opens.
        Intent ask = nextStarted(main);
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, ask.getAction());
        // This feeds back a denial for CALL_PHONE, as the permission dialog would.
        Shadows.shadowOf(main).receiveResult(ask, Activity.RESULT_OK, new Intent()
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, new String[]{Manifest.permission.CALL_PHONE})
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, new int[]{PackageManager.PERMISSION_DENIED}));
        // The looper is idled so the denial reaches the permission callback before checking that
        // nothing was started.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertNull(nextStarted(main));

        // With the permission already granted, the next tap skips the request and dials directly.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        click(main, R.id.jss_phone2);
        Intent dial = nextStarted(main);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals(Uri.parse("tel:13800000001"), dial.getData());
    }

    /** The shop's main screen once the user tab has loaded the merchant. */
    private MainActivity shopMain() throws Exception {
        MainActivity main = start(MainActivity.class, signIn(SHOP, SHOP_PASSWORD));
        waitFor(() -> "Wang's Kitchen".equals(text(main, R.id.merchant_name)));
        return main;
    }

    /**
     * Opens the close-date picker, sets the day and confirms it. DatePicker months are zero-based,
     * hence the minus one; idling lets the confirm callback update the screen.
     */
    private static void pick(ClosedActivity closed, LocalDate day) {
        click(closed, R.id.time_layout);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(day.getYear(), day.getMonthValue() - 1, day.getDayOfMonth());
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    private static void drain(Activity activity) {
        // Each call takes one queued intent, so the loop ends with the queue empty.
        while (nextStarted(activity) != null) {
            // drop the screens started so far
        }
    }

    private static String str(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    private static UserBean user() {
        // Reads the first stored user row; unique() gives null if no row exists.
        return GreenDaoManager.getInstance().getNewSession().getUserBeanDao().queryBuilder().limit(1).unique();
    }

    /** The signed-in restaurant as the server now answers for it. */
    private JsonObject merchant() throws Exception {
        // Posts an empty JSON body to the restaurant-info endpoint with the stored uid and token,
        // the same headers the app sends, and returns the "data" object of the reply.
        Request request = new Request.Builder().url(server.url() + "store_v1/merchants/restaurant-info")
                .header("uid", user().getUid()).header("token", user().getToken()).header("language", "en")
                .post(RequestBody.create(MediaType.parse("application/json"), "{}")).build();
        String body = new OkHttpClient().newCall(request).execute().body().string();
        return new JsonParser().parse(body).getAsJsonObject().getAsJsonObject("data");
    }
}
