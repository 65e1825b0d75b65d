/*
 * String codes for requesting a verification code: the channel it is sent by, phone or email, and
 * the scenario it is for.
 */
package com.obnorel.meals.app;

/**
 * 获取验证码用
 */

public interface Constants {
    //手机或邮箱 (1手机,2邮箱)
    String SEND_TYPE_PHONE = "1";
    String SEND_TYPE_EMAIL = "2";

    //请求类型 (是指场景)
    String SEND_CODE_LOGIN = "1";
    String SEND_CODE_FORGET_PASSWORD = "2";
    String SEND_CODE_VERIFICATION = "3";
    String SEND_CODE_CHANGE_PHONE_NUM = "4";

}
