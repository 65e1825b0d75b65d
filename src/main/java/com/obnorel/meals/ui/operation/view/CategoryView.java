/*
 * Callbacks CategoryData uses to report whether deleting a category worked.
 */
package com.obnorel.meals.ui.operation.view;

public interface CategoryView {


    /**
     * 删除分类成功回调
     */
    void DelCategorySuccess();


    /**
     * 删除分类失败回调
     */
    void DelCategoryError();


}
