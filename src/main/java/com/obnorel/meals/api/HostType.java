/*
 * Integer host identifiers passed to ApiConstants.getHost, which returns the same host for each.
 */
package com.obnorel.meals.api;

/**
 * @des 网络请求host常量的定义存放类
 */

public class HostType {

    public static final int JSS = 1;
    public static final int AUT_JSS = 2;
    public static final int TYPE_COUNT = 1;
}
