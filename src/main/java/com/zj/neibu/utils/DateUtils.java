/*
 * Converts between date strings and Date objects using a caller-given pattern and the Chinese
 * locale. Empty input, parse failures and null dates become null or an empty string instead of
 * exceptions.
 */
package com.zj.neibu.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateUtils {

    /**
     * 按格式解析日期,为空或格式不对时返回 null
     */
    public static Date stringToDate(String str, String pattern) {
        if (StringUtil.isEmpty(str)) {
            return null;
        }
        try {
            // Each call builds a new SimpleDateFormat, so no formatter state is shared between
            // callers.
            return new SimpleDateFormat(pattern, Locale.CHINA).parse(str);
        } catch (ParseException e) {
            return null;
        }
    }

    /**
     * 按格式显示日期,date 为 null 时返回空字符串
     */
    public static String formatDate(Date date, String pattern) {
        return date == null ? "" : new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }
}
