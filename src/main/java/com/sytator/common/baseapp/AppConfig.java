package com.sytator.common.baseapp;

/**
 *   @描述: app相关配置注册地
 */
public class AppConfig {

    // 全局变量
    public static String APP_ID = "";


    /*以下常量不可修改*/
    public static final String DEBUG_TAG = "logger";
}
