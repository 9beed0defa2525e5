/*
 * Error-level logging helpers that all end in Log.e, using either a fixed tag, the context's class
 * name or a caller-given tag.
 */
package com.zj.neibu.utils;

import android.content.Context;
import android.util.Log;

public class LogUtil {

    private static final String TAG = "neibu";

    public static void e(String msg) {
        e(TAG, msg);
    }

    public static void e(Context context, String msg) {
        e(context.getClass().getSimpleName(), msg);
    }

    public static void e(String tag, String msg) {
        // String.valueOf turns a null message into the text null before it is logged.
        Log.e(tag, String.valueOf(msg));
    }
}
