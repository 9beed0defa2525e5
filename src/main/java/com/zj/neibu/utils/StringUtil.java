/*
 * Null-tolerant string helpers; a string of spaces does not count as empty here.
 */
package com.zj.neibu.utils;

public class StringUtil {

    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }

    /**
     * null 显示为空字符串
     */
    public static String ifNUll(String str) {
        return str == null ? "" : str;
    }
}
