/*
 * Callbacks OperationData uses for category and product lists and for listing and stock changes.
 * Clearing stock has only a success callback, so implementers get no notice when it fails.
 */
package com.obnorel.meals.ui.operation.view;

import com.obnorel.meals.bean.CategoryBean;
import com.obnorel.meals.bean.CategoryProductBean;

import java.util.List;

public interface ManageView {

    /**
     * 获取分类信息成功回调
     */

    void getCategorySuccess(List<CategoryBean> data);


    /**
     * 获取分类信息失败回调
     */
    void getCategoryError();


    /**
     * 获取商品列表成功回调
     */

    void getProductSuccess(List<CategoryProductBean> data);

    /**
     * 获取商品列表失败回调
     */
    void getProductError();


    /**
     * 上下架成功回调
     */
    void changeProductSuccess();

    /**
     * 上下架失败回调
     */
    void changeProductError();


    /**
     * 清空库存成功回调
     */
    void clearProductSuccess();

}
