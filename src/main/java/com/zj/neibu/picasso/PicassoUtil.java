/*
 * Holds the image ids shown while loading and on failure; both point at the same drawable and are
 * mutable statics.
 */
package com.zj.neibu.picasso;

import com.zj.neibu.R;

public class PicassoUtil {

    /** 加载中显示的图片 */
    public static int placeholder = R.mipmap.iv_default_1;

    /** 加载失败显示的图片 */
    public static int error = R.mipmap.iv_default_1;
}
