/*
 * Edits one product through a single string map: the extras fill it, the five number inputs write
 * their trimmed text into it on every change, SetProductNameActivity returns names or descriptions
 * into it, the category dialog sets its category_id and a successful upload sets its image. The
 * save tap passes the map to EditProductData.saveProduct as it stands at that moment, so a value
 * reaches the save only once its step has finished; the EditProductView callbacks then close the
 * screen or show a network error.
 */
package com.obnorel.meals.ui.operation.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.obnorel.meals.R;
import com.obnorel.meals.bean.CategoryBean;
import com.obnorel.meals.bean.UploadImageBean;
import com.obnorel.meals.ui.operation.dialog.ChoseCategoryDialog;
import com.obnorel.meals.ui.operation.repository.EditProductData;
import com.obnorel.meals.ui.operation.view.EditProductListeners;
import com.obnorel.meals.ui.operation.view.EditProductView;
import com.obnorel.meals.util.ImageUtils;
import com.obnorel.meals.utils.GlideImgManager;
import com.sytator.common.commonutils.LanguageUtil;
import com.sytator.common.commonutils.ToastUitl;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

/**
 * 编辑商品. Started by ManageActivity with the product's fields as extras (edit) or with none (new
 * product). All edits go into one map under the keys save-product reads, sent as it is on save.
 */
public class EditProductActivity extends OBaseActivity implements EditProductView, EditProductListeners {

    /**
     * SetProductNameActivity answers 2 for the names and 1 for the descriptions (sent with "tag").
     */
    private static final int REQUEST_NAME = 1;
    /**
     * Request code of the photo picker; onActivityResult handles it first and treats every other
     * request as a names result.
     */
    private static final int REQUEST_IMAGE = 2;
    /**
     * Wider photos are shrunk to this width before the upload.
     */
    private static final int IMAGE_WIDTH = 800;

    /**
     * Shows the stored image url at start and the picked bitmap once one is chosen, before its
     * upload returns.
     */
    ImageView product_img;
    TextView text_name;
    TextView text_des;
    TextView text_category;
    /**
     * id (absent for a new product), category_id, names, descriptions, image url, prices,
     * min/max select and published.
     */
    Map<String, String> product = new HashMap<>();
    /**
     * The three category names are for display only; the map holds just category_id.
     */
    String category_zh_cn_name;
    String category_en_name;
    String category_de_name;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_product);
        Intent intent = getIntent();
        // ManageActivity spells the Chinese name key "product_zh_ch_name".
        product.put("id", intent.getStringExtra("productID"));
        product.put("name_zh_cn", intent.getStringExtra("product_zh_ch_name"));
        product.put("name_en", intent.getStringExtra("product_en_name"));
        product.put("name_de", intent.getStringExtra("product_de_name"));
        product.put("description_zh_cn", intent.getStringExtra("product_zh_cn_des"));
        product.put("description_en", intent.getStringExtra("product_en_des"));
        product.put("description_de", intent.getStringExtra("product_de_des"));
        product.put("image", intent.getStringExtra("imageUrl"));
        product.put("category_id", intent.getStringExtra("categoryID"));
        // A new product goes online at once.
        product.put("published", intent.hasExtra("published") ? intent.getStringExtra("published") : "1");
        category_zh_cn_name = intent.getStringExtra("category_zh_cn_Name");
        category_en_name = intent.getStringExtra("category_en_Name");
        category_de_name = intent.getStringExtra("category_de_Name");

        ((TextView) findViewById(R.id.text_title)).setText(intent.hasExtra("productID") ? R.string.edit_product_title : R.string.new_product_title);
        product_img = findViewById(R.id.product_img);
        text_name = findViewById(R.id.text_name);
        text_des = findViewById(R.id.text_des);
        text_category = findViewById(R.id.text_category);
        GlideImgManager.glideLoader(product.get("image"), product_img);
        showNames();
        text_category.setText(LanguageUtil.getZhEn(this, category_zh_cn_name, category_en_name, category_de_name));
        initEdit(R.id.edit_price, "price", intent.getStringExtra("price"));
        initEdit(R.id.edit_promotion_price, "promotion_price", intent.getStringExtra("promotion_price"));
        initEdit(R.id.edit_packing_fee, "packing_fee", intent.getStringExtra("packing_fee"));
        initEdit(R.id.edit_min_select, "min_select", intent.getStringExtra("min_select"));
        initEdit(R.id.edit_max_select, "max_select", intent.getStringExtra("max_select"));
        // Options hang on a saved product, so a new one has no options row yet.
        findViewById(R.id.bt_spec).setVisibility(TextUtils.isEmpty(product.get("id")) ? View.GONE : View.VISIBLE);

        // One listener, this activity, serves all seven views and onClick tells them apart by id;
        // bt_spec gets it even when hidden, but a GONE view takes no taps.
        for (int id : new int[]{R.id.back_bt, R.id.bt_save, R.id.product_img, R.id.bt_setname,
                R.id.bt_setdes, R.id.bt_category, R.id.bt_spec}) {
            findViewById(id).setOnClickListener(this);
        }
    }

    /**
     * Fills one input and keeps its value in the map under key, which is also the view's tag.
     */
    private void initEdit(int id, String key, String value) {
        final EditText edit = findViewById(id);
        // The raw extra is stored as it is, untrimmed and possibly null; only later typing
        // replaces it with trimmed text.
        product.put(key, value);
        edit.setText(value);
        // The tag carries the map key to afterTextChanged, so the one handler knows which entry to
        // update.
        edit.setTag(key);
        // Added after setText, so filling the input does not fire it; an extra " 3.5" stays " 3.5"
        // in the map until the user edits the field.
        edit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                EditProductActivity.this.afterTextChanged(edit, s);
            }
        });
    }

    @Override
    public void afterTextChanged(View view, Editable editable) {
        // Trimmed on every change: typing " 4 " stores "4", and clearing the field stores an empty
        // string, not null.
        product.put((String) view.getTag(), editable.toString().trim());
    }

    private void showNames() {
        // Reads the map, not the extras, so it also shows values returned by
        // SetProductNameActivity.
        text_name.setText(LanguageUtil.getZhEn(this, product.get("name_zh_cn"), product.get("name_en"), product.get("name_de")));
        text_des.setText(LanguageUtil.getZhEn(this, product.get("description_zh_cn"), product.get("description_en"), product.get("description_de")));
    }

    /**
     * Opens SetProductNameActivity on the three texts of prefix; a "tag" marks the descriptions.
     */
    private void editNames(String prefix, String tag) {
        Intent intent = new Intent(this, SetProductNameActivity.class);
        // Keys are prefix plus language: "name_" gives name_zh_cn, name_en and name_de,
        // "description_" gives description_zh_cn and so on; all three are sent under the name_
        // extras either way.
        intent.putExtra("name_zh_cn", product.get(prefix + "zh_cn"));
        intent.putExtra("name_en", product.get(prefix + "en"));
        intent.putExtra("name_de", product.get(prefix + "de"));
        intent.putExtra("tag", tag);
        // Names and descriptions share REQUEST_NAME, so onActivityResult picks the block to update
        // by result code.
        startActivityForResult(intent, REQUEST_NAME);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_bt:
                // Leaves without saving; edits held only in the map are dropped.
                this.finish();
                break;
            case R.id.bt_save:
                // Sends the map as it is now; if an image upload has not returned yet, image still
                // holds the previous url or null.
                EditProductData.saveProduct(product, this);
                break;
            case R.id.product_img:
                // ACTION_GET_CONTENT with an image type asks a picker for one image; its uri comes
                // back under REQUEST_IMAGE.
                Intent pick = new Intent(Intent.ACTION_GET_CONTENT);
                pick.setType("image/*");
                startActivityForResult(pick, REQUEST_IMAGE);
                break;
            case R.id.bt_setname:
                editNames("name_", null);
                break;
            case R.id.bt_setdes:
                editNames("description_", "des");
                break;
            case R.id.bt_category:
                ChoseCategoryDialog dialog = new ChoseCategoryDialog();
                dialog.setContext(this);
                dialog.setListeners(new ChoseCategoryDialog.ChoseCategoryListeners() {
                    @Override
                    public void onItemClick(CategoryBean bean) {
                        // Replaces category_id in the map at once, so a later save moves the
                        // product to this category.
                        product.put("category_id", bean.getId());
                        category_zh_cn_name = bean.getName_zh_cn();
                        category_en_name = bean.getName_en();
                        category_de_name = bean.getName_de();
                        text_category.setText(LanguageUtil.getZhEn(EditProductActivity.this, category_zh_cn_name, category_en_name, category_de_name));
                    }
                });
                dialog.show(getSupportFragmentManager(), "category");
                break;
            case R.id.bt_spec:
                // SpecActivity reads the Chinese name as "product_zh_cn_name".
                Intent spec = new Intent(this, SpecActivity.class);
                // Only reachable for a saved product, since bt_spec is hidden when id is empty.
                spec.putExtra("productID", product.get("id"));
                spec.putExtra("product_zh_cn_name", product.get("name_zh_cn"));
                spec.putExtra("product_en_name", product.get("name_en"));
                spec.putExtra("product_de_name", product.get("name_de"));
                startActivity(spec);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_IMAGE) {
            if (resultCode == RESULT_OK) {
                // getData is the uri of the picked image; a pick that does not end in RESULT_OK
                // changes nothing.
                uploadImage(data.getData());
            }
            // Returning here keeps picker results out of the name handling below.
            return;
        }
        // Result 2 carries the names, result 1 the descriptions; anything else is a cancel.
        String prefix = resultCode == 2 ? "name_" : resultCode == 1 ? "description_" : null;
        if (prefix != null) {
            // The reply always uses the name_ extra keys, and prefix decides whether they land on
            // the names or the descriptions.
            product.put(prefix + "zh_cn", data.getStringExtra("name_zh_cn"));
            product.put(prefix + "en", data.getStringExtra("name_en"));
            product.put(prefix + "de", data.getStringExtra("name_de"));
            showNames();
        }
    }

    /**
     * Copies the picked image into the cache dir as a JPEG, shrunk to IMAGE_WIDTH when wider, shows
     * it and uploads it. The url comes back in uploadImageSuccess.
     */
    private void uploadImage(Uri uri) {
        try {
            // The whole image is decoded at full size before any shrinking.
            InputStream in = getContentResolver().openInputStream(uri);
            Bitmap bitmap = BitmapFactory.decodeStream(in);
            in.close();
            // Example: a 1200-pixel-wide photo goes to zoomBitmapByWidth with 800, while a
            // 640-pixel-wide one is kept as it is.
            if (bitmap.getWidth() > IMAGE_WIDTH) {
                bitmap = ImageUtils.zoomBitmapByWidth(bitmap, IMAGE_WIDTH);
            }
            // The millisecond timestamp gives each picked image its own file in the cache dir.
            File file = new File(getCacheDir(), "product_" + System.currentTimeMillis() + ".jpg");
            FileOutputStream out = new FileOutputStream(file);
            // The JPEG at quality 90 is what gets uploaded; the preview below shows the in-memory
            // bitmap, not the compressed file.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            out.close();
            product_img.setImageBitmap(bitmap);
            // The upload result arrives through uploadImageSuccess or uploadImageError on this
            // activity.
            EditProductData.uploadImage(file, this);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void uploadImageSuccess(UploadImageBean data) {
        // From here on a save sends the server url instead of the previous value.
        product.put("image", data.getUrl());
    }

    @Override
    public void uploadImageError() {
        // The preview keeps the picked bitmap, but the map still holds the earlier url.
        ToastUitl.showShort(R.string.net_error);
    }

    @Override
    public void saveProductSuccess() {
        // ManageActivity reloads both panes in onResume.
        finish();
    }

    @Override
    public void saveProductError() {
        ToastUitl.showShort(R.string.net_error);
    }
}
