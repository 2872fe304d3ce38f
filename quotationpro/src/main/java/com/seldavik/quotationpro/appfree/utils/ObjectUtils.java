/*
 * Holds one check, whether an array reference is null, behind a private constructor.
 */
package com.seldavik.quotationpro.appfree.utils;

public class ObjectUtils {

    private ObjectUtils() {
    }

    public static boolean isNull(Object[] objects) {
        return objects == null;
    }
}
