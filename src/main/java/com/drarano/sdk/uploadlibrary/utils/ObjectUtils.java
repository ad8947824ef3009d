/*
 * Static null-safe helpers for comparing and converting objects, plus boxing and unboxing of int
 * and long arrays.
 */
package com.drarano.sdk.uploadlibrary.utils;

public class ObjectUtils {
    /**
     * Throwing here stops creation even through reflection, keeping the class static-only.
     */
    private ObjectUtils() {
        throw new AssertionError();
    }

    public static <V> int compare(V object1, V object2) {
        // Nulls sort first: compare(null, null) is 0, compare(null, x) is -1 and compare(x, null)
        // is 1.
        if (object1 == null) {
            return object2 == null ? 0 : -1;
        }
        if (object2 == null) {
            return 1;
        }
        // object1 must be Comparable, otherwise a ClassCastException is thrown.
        return ((Comparable<V>) object1).compareTo(object2);
    }

    public static boolean isEquals(Object actual, Object expected) {
        // The same-reference check comes first; after it, null equals only null.
        return actual == expected || (actual == null ? expected == null : actual.equals(expected));
    }

    public static String nullStrToEmpty(Object str) {
        if (str == null) {
            return "";
        }
        return str instanceof String ? (String) str : str.toString();
    }

    public static int[] transformIntArray(Integer[] intArray) {
        int[] intArray2 = new int[intArray.length];
        for (int i = 0; i < intArray.length; i++)
            intArray2[i] = intArray[i];
        return intArray2;
    }

    public static Integer[] transformIntArray(int[] intArray) {
        Integer[] intArray2 = new Integer[intArray.length];
        for (int i = 0; i < intArray.length; i++)
            intArray2[i] = intArray[i];
        return intArray2;
    }

    public static long[] transformLongArray(Long[] longArray) {
        long[] longArray2 = new long[longArray.length];
        for (int i = 0; i < longArray.length; i++)
            longArray2[i] = longArray[i];
        return longArray2;
    }

    public static Long[] transformLongArray(long[] longArray) {
        Long[] longArray2 = new Long[longArray.length];
        for (int i = 0; i < longArray.length; i++)
            longArray2[i] = longArray[i];
        return longArray2;
    }
}
