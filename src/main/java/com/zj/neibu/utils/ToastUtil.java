/*
 * Shows a short toast from literal text or a string resource id, creating a new Toast on every
 * call.
 */
package com.zj.neibu.utils;

import android.content.Context;
import android.widget.Toast;

public class ToastUtil {

    public static void shortshow(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }

    public static void shortshow(Context context, int resId) {
        Toast.makeText(context, resId, Toast.LENGTH_SHORT).show();
    }
}
