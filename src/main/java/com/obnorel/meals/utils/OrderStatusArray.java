/*
 * Declares a per-instance SparseArray of strings and a static getStatus lookup by type string.
 */
package com.obnorel.meals.utils;

import android.util.SparseArray;

public class OrderStatusArray {
    private SparseArray<String> sparseArray=new SparseArray<>();

    public static String getStatus(String type) {
        return null;
    }
}
