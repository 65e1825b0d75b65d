/*
 * Callbacks CategoryData uses to report whether updating a category worked.
 */
package com.obnorel.meals.ui.operation.view;

public interface UpdateCategoryView {

    /**
     * 修改分类成功回调
     */
    void updateCategorySuccess();


    /**
     * 修改分类失败回调
     */
    void updateCategoryError();

}
