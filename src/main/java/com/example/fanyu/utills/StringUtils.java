/*
 * Treats null and zero-length strings alike as empty.
 */
package com.example.fanyu.utills;

public class StringUtils {
    public static boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }
}
