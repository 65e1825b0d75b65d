package com.sytator.common.commonutils;

import java.util.Collection;

public class CollectionUtils {

    /**
     * 判断集合是否为null或空 null return true ; empty collection return true else return false
     */
    public static boolean isNullOrEmpty(Collection c) {
        // Returns true for null or empty input. A collection holding only nulls counts as
        // non-empty.
        if (c == null || c.isEmpty()) {
            return true;
        } else {
            return false;
        }
    }
}
