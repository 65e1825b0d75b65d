/*
 * Callbacks SpecData.productOptionList uses to deliver a product's spec options or report failure.
 */
package com.obnorel.meals.ui.operation.view;

import com.obnorel.meals.bean.OptionBean;

import java.util.List;

public interface SpecView {

    /**
     * 获取规格信息成功回调
     */
   void getProductOptionListSuccess(List<OptionBean> data);


    /**
     * 获取规格信息失败回调
     */
    void getProductOptionListError();
}
