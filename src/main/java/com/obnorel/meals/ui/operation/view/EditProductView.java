/*
 * Callbacks EditProductData uses: image upload returns its UploadImageBean on success, while
 * product saving reports only success or failure.
 */
package com.obnorel.meals.ui.operation.view;

import com.obnorel.meals.bean.UploadImageBean;

public interface EditProductView {

    /**
     * 上传图片成功回调
     */
    void uploadImageSuccess( UploadImageBean data);

    /**
     * 上传图片失败回调
     */
    void uploadImageError();

    /**
     * 保存商品成功回调
     */
    void saveProductSuccess();

    /**
     * 保存商品失败回调
     */
    void saveProductError();
}
