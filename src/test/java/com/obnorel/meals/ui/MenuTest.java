/*
 * Robolectric tests of the restaurant's menu management: products listed by category in
 * ManageActivity, their switches, the product editor, the category list, and option groups with
 * their values edited in SpecActivity through dialog fragments found by tag. A screen started for
 * a result runs from the intent nextStarted reports, and answer then hands its finished result
 * back to the host, standing in for the platform's result delivery. Tests depend on the server's
 * starting data: Hot dishes with Kung Pao Chicken and Mapo Tofu, then Drinks with Cola and Sour
 * plum drink. networkIdle reads the app's static OkHttp client by reflection and waits until none
 * of its calls is running.
 */
package com.obnorel.meals.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.obnorel.meals.AppTestBase;
import com.obnorel.meals.R;
import com.obnorel.meals.api.Api;
import com.obnorel.meals.ui.operation.activity.CategoryListActivity;
import com.obnorel.meals.ui.operation.activity.EditProductActivity;
import com.obnorel.meals.ui.operation.activity.ManageActivity;
import com.obnorel.meals.ui.operation.activity.SetCategoryNameActivity;
import com.obnorel.meals.ui.operation.activity.SetProductNameActivity;
import com.obnorel.meals.ui.operation.activity.SpecActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.nio.file.Files;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** Products by category, their switches, the product editor, categories, option groups and values. */
public class MenuTest extends AppTestBase {

    /**
     * Runs pending main-looper work, such as view updates posted after a click or a server reply.
     */
    private static void idle() {
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    /** Row i of a list, scrolled into view; null while the list is shorter. */
    private static View row(RecyclerView list, int i) {
        // Null while there is no adapter or the list is still short, so waitFor predicates keep
        // polling instead of failing.
        if (list.getAdapter() == null || i >= list.getAdapter().getItemCount()) {
            return null;
        }
        // Scrolling first binds the row; findViewHolderForAdapterPosition can only return bound
        // holders.
        list.scrollToPosition(i);
        idle();
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
        return holder == null ? null : holder.itemView;
    }

    private static String text(View root, int id) {
        // A null root gives null text, which the waits treat as not yet.
        return root == null ? null : ((TextView) root.findViewById(id)).getText().toString();
    }

    private static String text(RecyclerView list, int i, int id) {
        return text(row(list, i), id);
    }

    private static void tap(View root, int id) {
        (id == 0 ? root : root.findViewById(id)).performClick();
        idle();
    }

    private static void type(View root, int id, String value) {
        ((EditText) root.findViewById(id)).setText(value);
    }

    private static RecyclerView list(Activity activity, int id) {
        return activity.findViewById(id);
    }

    /** A list inside a row, e.g. the option values of a group card. */
    private static RecyclerView inner(RecyclerView list, int i) {
        // Assumes row i is present and throws otherwise.
        return row(list, i).findViewById(R.id.recycler_view);
    }

    private static View dialog(AppCompatActivity activity, String tag) {
        // Dialogs are fragments in the screen's support fragment manager; tags seen here are
        // "category", "op", "x" and "o".
        return activity.getSupportFragmentManager().findFragmentByTag(tag).getView();
    }

    /** Waits until no request of the app is under way and its reply has been handled. */
    private static void networkIdle() throws Exception {
        // Reads Api's private static field "client" by reflection, so it breaks if that field is
        // renamed or is not an OkHttpClient.
        Field client = Api.class.getDeclaredField("client");
        client.setAccessible(true);
        Dispatcher calls = ((OkHttpClient) client.get(null)).dispatcher();
        // runningCallsCount counts executing calls only; the idle afterwards runs reply handling
        // posted to the main thread.
        waitFor(() -> calls.runningCallsCount() == 0);
        idle();
    }

    /** Answers what the host just started for a result with the screen's own result. */
    private static void answer(Activity host, Intent asked, Activity answered) throws Exception {
        // Waits for the answering screen to finish so its shadow holds the final result code and
        // data.
        waitFor(answered::isFinishing);
        ShadowActivity result = Shadows.shadowOf(answered);
        // The asked intent is passed back so the shadow can match the result to the host's own
        // request.
        Shadows.shadowOf(host).receiveResult(asked, result.getResultCode(), result.getResultIntent());
        idle();
    }

    /** Types three names into the SetProductNameActivity that host has just started. */
    private static void names(Activity host, String zh, String en, String de) throws Exception {
        // The intent must be taken right after the host's click, before another screen is started.
        Intent asked = nextStarted(host);
        SetProductNameActivity names = start(SetProductNameActivity.class, asked);
        View root = names.getWindow().getDecorView();
        type(root, R.id.edit_zh_name, zh);
        type(root, R.id.edit_en_name, en);
        type(root, R.id.edit_de_name, de);
        click(names, R.id.bt_save);
        answer(host, asked, names);
    }

    /**
     * Kept so a test can pause and resume the screen, which is expected to reload it.
     */
    private ActivityController<ManageActivity> manageScreen;

    /** The restaurant's menu screen with the first category's products loaded. */
    private ManageActivity openManage() throws Exception {
        signIn(SHOP, SHOP_PASSWORD);
        // setup() takes the activity through create, start and resume, so it begins loading at
        // once.
        manageScreen = Robolectric.buildActivity(ManageActivity.class).setup();
        ManageActivity manage = manageScreen.get();
        // The first category's name appearing marks the initial load as finished.
        waitFor(() -> "Hot dishes".equals(text(manage, R.id.category_name)));
        return manage;
    }

    private static <T extends Activity> T follow(Activity from, Class<T> cls) {
        Intent next = nextStarted(from);
        // Checking the class before starting makes a wrong target fail clearly.
        assertEquals(cls.getName(), next.getComponent().getClassName());
        return start(cls, next);
    }

    /** Picks the category at row i in the editor's ChoseCategoryDialog. */
    private static void chooseCategory(EditProductActivity edit, int i) throws Exception {
        click(edit, R.id.bt_category);
        RecyclerView cats = dialog(edit, "category").findViewById(R.id.recycler);
        // Waits for the dialog's list to load row i before tapping it.
        waitFor(() -> text(cats, i, R.id.text_category) != null);
        tap(row(cats, i), 0);
    }

    @Test
    public void productsAreListedByCategory() throws Exception {
        ManageActivity manage = openManage();
        RecyclerView left = list(manage, R.id.recycler_left), right = list(manage, R.id.recycler_right);
        assertEquals(2, left.getAdapter().getItemCount());
        assertEquals(2, right.getAdapter().getItemCount());
        assertEquals("Kung Pao Chicken 38.00", text(right, 0, R.id.c_name) + " " + text(right, 0, R.id.c_money));

        // Tapping the second category row switches the right list to Drinks.
        tap(row(left, 1), 0);
        waitFor(() -> "Drinks".equals(text(manage, R.id.category_name)));
        assertEquals("Cola", text(right, 0, R.id.c_name));
        assertEquals("Sour plum drink", text(right, 1, R.id.c_name));
        // The second drink shows the other label of each switch than Kung Pao Chicken does in the
        // next test.
        assertEquals(manage.getString(R.string.make_online), text(right, 1, R.id.c_down));
        assertEquals(manage.getString(R.string.yiguqing), text(right, 1, R.id.tv_clear));

        // the selected category is deleted meanwhile: back here, the first one is shown
        click(manage, R.id.bt_manager);
        RecyclerView rows = list(follow(manage, CategoryListActivity.class), R.id.recycler);
        waitFor(() -> rows.getAdapter().getItemCount() == 2);
        // Tapping bottom_wrapper deletes the row's category, here Drinks, the one ManageActivity
        // has selected.
        tap(row(rows, 1), R.id.bottom_wrapper);
        waitFor(() -> rows.getAdapter().getItemCount() == 1);
        // Pausing and resuming makes the screen reload, and it must fall back to the first
        // remaining category.
        manageScreen.pause().resume();
        waitFor(() -> "Hot dishes".equals(text(manage, R.id.category_name)));
        assertEquals(1, left.getAdapter().getItemCount());
        // Hot dishes' second product, so the right list shows that category again.
        assertEquals("Mapo Tofu", text(right, 1, R.id.c_name));

        // with no category left, no products stay behind either
        tap(row(rows, 0), R.id.bottom_wrapper);
        waitFor(() -> rows.getAdapter().getItemCount() == 0);
        manageScreen.pause().resume();
        waitFor(() -> left.getAdapter().getItemCount() == 0);
        assertEquals(0, right.getAdapter().getItemCount());
    }

    @Test
    public void publishAndSoldOutSwitchesFlipOnTheServer() throws Exception {
        ManageActivity manage = openManage();
        RecyclerView right = list(manage, R.id.recycler_right);
        assertEquals(manage.getString(R.string.make_offline), text(right, 0, R.id.c_down));
        assertEquals(manage.getString(R.string.guqing), text(right, 0, R.id.tv_clear));

        // Each tap flips the state on the server, and the label follows once the reply is handled.
        tap(row(right, 0), R.id.c_down);
        waitFor(() -> manage.getString(R.string.make_online).equals(text(right, 0, R.id.c_down)));
        tap(row(right, 0), R.id.c_down);
        waitFor(() -> manage.getString(R.string.make_offline).equals(text(right, 0, R.id.c_down)));
        tap(row(right, 0), R.id.tv_clear);
        waitFor(() -> manage.getString(R.string.yiguqing).equals(text(right, 0, R.id.tv_clear)));
    }

    @Test
    public void editingAProductSavesNamePriceCategoryAndPhoto() throws Exception {
        ManageActivity manage = openManage();
        RecyclerView right = list(manage, R.id.recycler_right);
        tap(row(right, 0), 0);
        EditProductActivity edit = follow(manage, EditProductActivity.class);
        assertEquals("Kung Pao Chicken", text(edit, R.id.text_name));
        assertEquals("38.00", text(edit, R.id.edit_price));
        assertEquals("Hot dishes", text(edit, R.id.text_category));

        click(edit, R.id.bt_setname);
        // Only the English name shows in the editor.
        names(edit, "宫保鸡", "Chicken bowl", "Hähnchen");
        assertEquals("Chicken bowl", text(edit, R.id.text_name));
        type(edit.getWindow().getDecorView(), R.id.edit_price, "39.50");
        // Row 1 of the category dialog is Drinks.
        chooseCategory(edit, 1);
        assertEquals("Drinks", text(edit, R.id.text_category));

        // the picker answers with a wide image file; the editor shrinks it to 800 wide and uploads it
        click(edit, R.id.product_img);
        Intent pick = nextStarted(edit);
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        File photo = new File(edit.getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // A 1000×500 PNG, wider than the 800 width the editor scales to.
            Bitmap.createBitmap(1000, 500, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Delivered directly, as the picker's OK answer carrying the file's Uri.
        Shadows.shadowOf(edit).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        // The upload must complete before saving so the product carries the uploaded image's URL.
        networkIdle();
        click(edit, R.id.bt_save);
        waitFor(edit::isFinishing);

        // reopened: the product now lists under Drinks with what was saved
        ManageActivity again = start(ManageActivity.class);
        // The reopened screen still starts on Hot dishes, now with one product since the edited
        // one moved.
        waitFor(() -> "Hot dishes".equals(text(again, R.id.category_name)));
        RecyclerView left = list(again, R.id.recycler_left), products = list(again, R.id.recycler_right);
        assertEquals(1, products.getAdapter().getItemCount());
        tap(row(left, 1), 0);
        waitFor(() -> "Drinks".equals(text(again, R.id.category_name)));
        assertEquals("Chicken bowl 39.50", text(products, 0, R.id.c_name) + " " + text(products, 0, R.id.c_money));
        tap(row(products, 0), 0);
        // The product's tap only starts the editor; its extras show what the server stored without
        // opening it.
        Intent saved = nextStarted(again);
        assertEquals("Hähnchen", saved.getStringExtra("product_de_name"));
        String url = saved.getStringExtra("imageUrl");
        assertTrue(url, url.startsWith(server.url() + "uploads/"));
        // The cache file whose name starts with "product_" is the scaled copy the editor wrote;
        // its bytes must equal what the server returns.
        File uploaded = edit.getCacheDir().listFiles((dir, name) -> name.startsWith("product_"))[0];
        try (Response image = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
            byte[] bytes = image.body().bytes();
            assertArrayEquals(Files.readAllBytes(uploaded.toPath()), bytes);
            assertEquals(800, BitmapFactory.decodeByteArray(bytes, 0, bytes.length).getWidth());
        }
    }

    @Test
    public void newProductIsCreatedInTheChosenCategory() throws Exception {
        ManageActivity manage = openManage();
        click(manage, R.id.bt_new_c);
        EditProductActivity edit = follow(manage, EditProductActivity.class);
        // For a new product the editor shows the new-product title and hides the spec button.
        assertEquals(manage.getString(R.string.new_product_title), text(edit, R.id.text_title));
        assertEquals(View.GONE, edit.findViewById(R.id.bt_spec).getVisibility());
        click(edit, R.id.bt_setname);
        names(edit, "绿茶", "Green tea", "Grüner Tee");
        click(edit, R.id.bt_setdes);
        // The description also goes through SetProductNameActivity; English shows in text_des.
        names(edit, "清香", "Light and fresh", "Leicht");
        assertEquals("Green tea", text(edit, R.id.text_name));
        assertEquals("Light and fresh", text(edit, R.id.text_des));
        type(edit.getWindow().getDecorView(), R.id.edit_price, "6.00");
        chooseCategory(edit, 1);
        click(edit, R.id.bt_save);
        waitFor(edit::isFinishing);

        ManageActivity again = start(ManageActivity.class);
        waitFor(() -> "Hot dishes".equals(text(again, R.id.category_name)));
        tap(row(list(again, R.id.recycler_left), 1), 0);
        RecyclerView products = list(again, R.id.recycler_right);
        // Drinks goes from two products to three, the new one appended at position 2.
        waitFor(() -> products.getAdapter().getItemCount() == 3);
        assertEquals("Green tea 6.00", text(products, 2, R.id.c_name) + " " + text(products, 2, R.id.c_money));
        // The new product shows the same make_offline label as Kung Pao Chicken does at the start.
        assertEquals(manage.getString(R.string.make_offline), text(products, 2, R.id.c_down));
        tap(row(products, 2), 0);
        // The saved English description travels as the product_en_des extra.
        assertEquals("Light and fresh", nextStarted(again).getStringExtra("product_en_des"));
    }

    @Test
    public void categoriesAreRenamedCreatedAndDeleted() throws Exception {
        signIn(SHOP, SHOP_PASSWORD);
        CategoryListActivity categories = start(CategoryListActivity.class);
        RecyclerView rows = list(categories, R.id.recycler);
        waitFor(() -> rows.getAdapter().getItemCount() == 2);
        assertEquals("Hot dishes", text(rows, 0, R.id.category_name));

        // rename: the editor starts from all three names
        tap(row(rows, 0), R.id.sufce);
        Intent asked = nextStarted(categories);
        SetCategoryNameActivity editor = start(SetCategoryNameActivity.class, asked);
        // The editor starts with the stored Chinese and German names, so saving keeps them.
        assertEquals("热菜", text(editor, R.id.edit_zh_name));
        assertEquals("Warme Gerichte", text(editor, R.id.edit_de_name));
        type(editor.getWindow().getDecorView(), R.id.edit_en_name, "Mains");
        click(editor, R.id.bt_save);
        answer(categories, asked, editor);
        // Only the English name changed, and the list shows English.
        waitFor(() -> "Mains".equals(text(rows, 0, R.id.category_name)));

        // create
        click(categories, R.id.bt_new_c);
        asked = nextStarted(categories);
        editor = start(SetCategoryNameActivity.class, asked);
        View root = editor.getWindow().getDecorView();
        type(root, R.id.edit_zh_name, "汤");
        type(root, R.id.edit_en_name, "Soups");
        type(root, R.id.edit_de_name, "Suppen");
        click(editor, R.id.bt_save);
        answer(categories, asked, editor);
        // The new category is appended as the third row.
        waitFor(() -> rows.getAdapter().getItemCount() == 3);
        assertEquals("Soups", text(rows, 2, R.id.category_name));

        // delete from the row's swipe button
        tap(row(rows, 1), R.id.bottom_wrapper);
        waitFor(() -> rows.getAdapter().getItemCount() == 2);
        assertEquals("Mains", text(rows, 0, R.id.category_name));
        assertEquals("Soups", text(rows, 1, R.id.category_name));
    }

    @Test
    public void savesTheServerRefusesLeaveTheEditorsOpen() throws Exception {
        ManageActivity manage = openManage();
        // Three editors are left open on data the deletion below removes: the product editor, the
        // option group dialog "x" and the category name editor.
        tap(row(list(manage, R.id.recycler_right), 0), 0);
        EditProductActivity edit = follow(manage, EditProductActivity.class);
        click(edit, R.id.bt_spec);
        SpecActivity specs = follow(edit, SpecActivity.class);
        RecyclerView cards = list(specs, R.id.recycler);
        waitFor(() -> cards.getAdapter().getItemCount() == 2);
        tap(row(cards, 0), R.id.bt_edit_option);
        CategoryListActivity categories = start(CategoryListActivity.class);
        RecyclerView rows = list(categories, R.id.recycler);
        waitFor(() -> rows.getAdapter().getItemCount() == 2);
        tap(row(rows, 0), R.id.sufce);
        SetCategoryNameActivity names = start(SetCategoryNameActivity.class, nextStarted(categories));

        // Hot dishes, with its products and their option groups, is deleted on another device
        OrdersTest.post(server, "merchants/category-del", "{\"id\":\"11\"}");
        click(names, R.id.bt_save);
        tap(dialog(specs, "x"), R.id.bt_save);
        click(edit, R.id.bt_save);
        // Waits for all three refused saves to be answered and handled.
        networkIdle();
        assertFalse(names.isFinishing());
        assertNotNull(specs.getSupportFragmentManager().findFragmentByTag("x"));
        assertFalse(edit.isFinishing());
        // The most recent refusal shows R.string.net_error as its toast.
        assertEquals(edit.getString(R.string.net_error), ShadowToast.getTextOfLatestToast());
    }

    /** The option groups of Kung Pao Chicken, reached through its editor. */
    private SpecActivity openSpecs() throws Exception {
        ManageActivity manage = openManage();
        tap(row(list(manage, R.id.recycler_right), 0), 0);
        EditProductActivity edit = follow(manage, EditProductActivity.class);
        click(edit, R.id.bt_spec);
        SpecActivity specs = follow(edit, SpecActivity.class);
        // The spec screen's header carries the product's name from the editor.
        assertEquals("Kung Pao Chicken", text(specs, R.id.text_product_name));
        waitFor(() -> list(specs, R.id.recycler).getAdapter().getItemCount() == 2);
        return specs;
    }

    @Test
    public void optionGroupsAreCreatedEditedAndSwitched() throws Exception {
        SpecActivity specs = openSpecs();
        RecyclerView cards = list(specs, R.id.recycler);
        // The first group card's three fields, read as shown on the card.
        assertEquals("辣度 1 1", text(cards, 0, R.id.input_1) + " " + text(cards, 0, R.id.input_2) + " " + text(cards, 0, R.id.input_3));

        click(specs, R.id.bt_new_c);
        // The new-group dialog is the fragment tagged "op"; its name button starts
        // SetProductNameActivity from the spec screen.
        View dialog = dialog(specs, "op");
        tap(dialog, R.id.bt_setname);
        names(specs, "份量", "Size", "Größe");
        // The dialog shows the English name, while the card below shows the Chinese one typed.
        assertEquals("Size", text(dialog, R.id.input_1));
        type(dialog, R.id.input_2, "1");
        type(dialog, R.id.input_3, "1");
        tap(dialog, R.id.bt_save);
        // The new group is appended as the third card.
        waitFor(() -> cards.getAdapter().getItemCount() == 3);
        assertEquals("份量 1 1", text(cards, 2, R.id.input_1) + " " + text(cards, 2, R.id.input_2) + " " + text(cards, 2, R.id.input_3));

        tap(row(cards, 2), R.id.bt_edit_option);
        // Editing opens the dialog tagged "x", filled from the card's group.
        View edit = dialog(specs, "x");
        assertEquals("Size", text(edit, R.id.input_1));
        type(edit, R.id.input_3, "2");
        tap(edit, R.id.bt_save);
        // Only the changed third field needs checking on the card.
        waitFor(() -> "2".equals(text(cards, 2, R.id.input_3)));

        String online = specs.getString(R.string.make_online), offline = specs.getString(R.string.make_offline);
        // The first group starts with the make_offline label; each tap flips it on the server.
        assertEquals(offline, text(cards, 0, R.id.change_option));
        tap(row(cards, 0), R.id.change_option);
        waitFor(() -> online.equals(text(cards, 0, R.id.change_option)));
        tap(row(cards, 0), R.id.change_option);
        waitFor(() -> offline.equals(text(cards, 0, R.id.change_option)));
    }

    @Test
    public void optionValuesAreAddedEditedAndSwitched() throws Exception {
        SpecActivity specs = openSpecs();
        RecyclerView cards = list(specs, R.id.recycler);
        // inner reads the value list inside card 1; its row 1 is the egg option.
        assertEquals("加蛋 3.00", text(inner(cards, 1), 1, R.id.input_1) + " " + text(inner(cards, 1), 1, R.id.input_2));

        tap(row(cards, 1), R.id.bt_add);
        // Adding and editing a value both use the dialog tagged "o".
        View dialog = dialog(specs, "o");
        tap(dialog, R.id.bt_setname);
        names(specs, "加辣油", "Chili oil", "Chiliöl");
        type(dialog, R.id.input_2, "1.50");
        tap(dialog, R.id.bt_save);
        // The new value is appended at position 2 of the card's inner list.
        waitFor(() -> inner(cards, 1).getAdapter().getItemCount() == 3);
        assertEquals("加辣油 1.50", text(inner(cards, 1), 2, R.id.input_1) + " " + text(inner(cards, 1), 2, R.id.input_2));

        tap(row(inner(cards, 1), 2), R.id.bt_edit_spec);
        View edit = dialog(specs, "o");
        assertEquals("Chili oil", text(edit, R.id.input_1));
        assertEquals("1.50", text(edit, R.id.input_2));
        type(edit, R.id.input_2, "2.00");
        tap(edit, R.id.bt_save);
        waitFor(() -> "2.00".equals(text(inner(cards, 1), 2, R.id.input_2)));

        // the egg is off the menu: switching puts it back on, and off again
        String online = specs.getString(R.string.make_online), offline = specs.getString(R.string.make_offline);
        // The egg row starts with the make_online label, the reverse of the first group above.
        assertEquals(online, text(inner(cards, 1), 1, R.id.change_option));
        tap(row(inner(cards, 1), 1), R.id.change_option);
        waitFor(() -> offline.equals(text(inner(cards, 1), 1, R.id.change_option)));
        tap(row(inner(cards, 1), 1), R.id.change_option);
        waitFor(() -> online.equals(text(inner(cards, 1), 1, R.id.change_option)));
    }
}
