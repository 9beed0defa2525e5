/*
 * Forwards to StringUtil.ifNUll, so null comes back as an empty string.
 */
package com.zj.neibu.utils;

public class ProjectUtil {

    public static String ifNUll(String str) {
        return StringUtil.ifNUll(str);
    }
}
