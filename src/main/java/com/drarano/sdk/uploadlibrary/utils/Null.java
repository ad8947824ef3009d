/*
 * isNull is true only for a null reference; being generic, it accepts any type.
 */
package com.drarano.sdk.uploadlibrary.utils;

public class Null {


    public static final <V> boolean isNull(V value) {
        return value == null;
    }
}
