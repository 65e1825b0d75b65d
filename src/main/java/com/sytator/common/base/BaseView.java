package com.sytator.common.base;

/**
 *  @描述: 基类的View接口
 */
public interface BaseView {

    //显示加载
    void showLoading(String msg);

    //停止加载
    void stopLoading();

    //显示错误信息
    void showErrorTip(String msg);
}
